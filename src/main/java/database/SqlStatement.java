package database;

/** The statement under the name the library query code uses for it. */
public interface SqlStatement extends q2.c_2 {
}
