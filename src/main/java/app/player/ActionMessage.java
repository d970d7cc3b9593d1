/*
 * Value holder pairing a queue action with the emit callback for its results. equals and hashCode
 * both use the two fields, so two messages match only when the actions are equal and the callbacks
 * are equal.
 */
package app.player;

import app.playback3.QueueExecutionAction;

public final class ActionMessage {
    public final QueueExecutionAction action;
    public final kotlin.jvm.functions.Function1 emit;

    public ActionMessage(QueueExecutionAction action, kotlin.jvm.functions.Function1 emit) {
        this.action = action;
        this.emit = emit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionMessage)) {
            return false;
        }
        ActionMessage message = (ActionMessage) other;
        if (!this.action.equals(message.action)) {
            return false;
        }
        return this.emit.equals(message.emit);
    }

    @Override
    public final int hashCode() {
        int result = this.action.hashCode();
        // Uses the usual 31-based combination: action.hashCode() * 31 + emit.hashCode().
        return this.emit.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "Message(action=" + this.action + ", emit=" + this.emit + ")";
    }
}
