/*
 * UI event that shows a message given by a string resource id. Equality and hashing use only that
 * id, and toString reads Message(messageRes=N).
 */
package app.lyrics;

import app.util.HashUtil;

public final class ShowMessage implements UiEvent {
    /**
     * String resource id of the message text.
     */
    public final int messageRes;

    public ShowMessage(int i4) {
        this.messageRes = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowMessage && this.messageRes == ((ShowMessage) obj).messageRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        return HashUtil.formatInt(this.messageRes, "Message(messageRes=", ")");
    }
}
