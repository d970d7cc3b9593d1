package app.lyrics;

/**
 * Suspend lambda that returns true when left and right differ, with null-aware comparison. Both
 * kinds behave the same; kind is only carried over to copies.
 */
public final class LyricsChangeLambda extends hb.i_2 implements pb.p_2 {
    public final String left;
    public final String right;
    public final int kind;

    public LyricsChangeLambda(String left, String right, fb.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object g(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        cc.w_2 scope = (cc.w_2) scopeArg;
        fb.c_2 continuation = (fb.c_2) continuationArg;
        switch (kind) {
            case 0:
                return ((LyricsChangeLambda) q(continuation, scope)).s(bb.x_2.a);
            default:
                return ((LyricsChangeLambda) q(continuation, scope)).s(bb.x_2.a);
        }
    }

    /**
     * Each call gets a fresh copy holding the same two strings, so the instance is never reused
     * between runs.
     */
    @Override
    public final fb.c_2 q(fb.c_2 continuation, Object value) {
        switch (this.kind) {
            case 0:
                String rightText = right;
                return new LyricsChangeLambda(left, rightText, continuation, 0);
            default:
                String otherRightText = right;
                return new LyricsChangeLambda(left, otherRightText, continuation, 1);

        }
    }

    @Override
    public final Object s(Object result) {
        int kind = this.kind;
        String rightText = right;
        String leftText = left;
        switch (kind) {
            case 0:
                bb.a_2.d(result);
                return Boolean.valueOf(!qb.k_2.a(leftText, rightText));
            default:
                bb.a_2.d(result);
                return Boolean.valueOf(!qb.k_2.a(leftText, rightText));

        }
    }
}
