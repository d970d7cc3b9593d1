/*
 * Immutable QueueInput that pairs a QueueCommand with the CompletableDeferred that receives its
 * outcome and an acceptIf Supplier. equals and hashCode cover all three fields, so two Commands
 * match only when command, result and acceptIf all match.
 */
package app.playback3;

import kotlinx.coroutines.CompletableDeferred;
import functions.Supplier;
import app.lang.NullSafeEquals;

public final class Command implements QueueInput {
    public final QueueCommand command;
    public final CompletableDeferred result;
    public final Supplier acceptIf;

    public Command(QueueCommand command, CompletableDeferred result, Supplier acceptIf) {
        // Only acceptIf is null-checked here, but command and result must also be non-null because
        // equals and hashCode call methods on them directly.
        acceptIf.getClass();
        this.command = command;
        this.result = result;
        this.acceptIf = acceptIf;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Command)) return false;
        Command that = (Command) other;
        return command.equals(that.command)
                && result.equals(that.result)
                && NullSafeEquals.areEqual(acceptIf, that.acceptIf);
    }

    @Override
    public int hashCode() {
        int result1 = command.hashCode();
        result1 = 31 * result1 + result.hashCode();
        return 31 * result1 + acceptIf.hashCode();
    }

    @Override
    public String toString() {
        return "Command(" +
                "command=" + command +
                ", result=" + result +
                ", acceptIf=" + acceptIf + ")";
    }

}
