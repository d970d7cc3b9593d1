package database;

/** The connection under the name the library query code uses for it. */
public interface SupportDatabase extends q2.a_2 {
    @Override
    SqlStatement prepare(String sql);
}
