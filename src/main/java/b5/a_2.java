package b5;

/**
 * The outcome of a schema check as the generated delegate builds it (message first); f1.g_2 turns
 * it into Room's RoomOpenDelegate.ValidationResult.
 */
public final class a_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public a_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
