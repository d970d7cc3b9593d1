package app.library2;

/** Two values kept together (kotlin's Pair): p is the first, q the second. */
public final class i_2 {
    public final Object p;
    public final Object q;

    public i_2(Object p, Object q) {
        this.p = p;
        this.q = q;
    }
}
