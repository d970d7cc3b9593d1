package app.songdelete2;

/**
 * A media-store delete's outcome: the row is gone (the provider deleted at least one row).
 */
public final class Deleted implements ApprovalState {
    public static final Deleted INSTANCE = new Deleted();

    private Deleted() {
    }

    @Override
    public String toString() {
        return "Deleted";
    }
}
