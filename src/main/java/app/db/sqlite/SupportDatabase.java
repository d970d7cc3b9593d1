package app.db.sqlite;

/** The connection under the name the collection code uses for it. */
public interface SupportDatabase extends q2.a_2 {
    @Override
    SqlStatement prepare(String sql);
}
