package f0;

/**
 * Base of the sleep timer's armed requests. kind tells the requests apart; flag is true for a
 * request that waits for the end of the current song instead of counting down.
 */
public abstract class FlowBuilder {
    public final int kind;
    public final boolean flag;

    public FlowBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
