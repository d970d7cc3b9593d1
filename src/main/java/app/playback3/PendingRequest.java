package app.playback3;

import app.async.CommandResult;
import functions.Supplier;

/**
 * Command and acceptIf can be reassigned; result stays fixed. Equality is by instance.
 */
public final class PendingRequest {
    public QueueCommand command;
    public final CommandResult result;
    public Supplier acceptIf;

    public PendingRequest(QueueCommand command, CommandResult result, Supplier acceptIf) {
        acceptIf.getClass();
        this.command = command;
        this.result = result;
        this.acceptIf = acceptIf;
    }

}
