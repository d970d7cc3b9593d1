package q2;

/** The connection under the name the q2 query code uses for it. */
public interface SupportDatabase extends a_2 {
    @Override
    SupportStatement prepare(String sql);

    @Override
    SqlStatement C(String sql);
}
