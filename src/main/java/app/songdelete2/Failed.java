package app.songdelete2;

/**
 * A media-store delete's outcome: nothing was deleted (no row, or the provider refused without asking the user).
 */
public final class Failed implements ApprovalState {
    public static final Failed INSTANCE = new Failed();

    private Failed() {
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
