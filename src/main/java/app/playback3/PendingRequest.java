/*
 * Holds the same three values as Command, but command and acceptIf can be reassigned after
 * construction. It does not override equals, so instances compare by identity.
 */
package app.playback3;

import kotlinx.coroutines.CompletableDeferred;
import functions.Supplier;

public final class PendingRequest {
    public QueueCommand command;
    public final CompletableDeferred result;
    public Supplier acceptIf;

    public PendingRequest(QueueCommand command, CompletableDeferred result, Supplier acceptIf) {
        acceptIf.getClass();
        this.command = command;
        this.result = result;
        this.acceptIf = acceptIf;
    }

}
