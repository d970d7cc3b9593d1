package app.db.sqlite;

/** The statement under the name the collection code uses for it. */
public interface SqlStatement extends q2.c_2 {
}
