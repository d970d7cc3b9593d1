package app.sqlite;

/** The statement under the name the song query code uses for it. */
public interface SqlStatement extends q2.c_2 {
}
