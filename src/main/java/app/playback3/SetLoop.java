/*
 * Queue command that selects a PlayMode; two commands are equal when they hold the same enum
 * constant.
 */
package app.playback3;

import app.dispatch2.PlayMode;

public final class SetLoop implements QueueCommand {
    public final PlayMode mode;

    public SetLoop(PlayMode mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetLoop)) return false;
        return mode == ((SetLoop) obj).mode;
    }

    @Override
    public final int hashCode() {
        // An enum's hashCode is identity-based, so it can vary between runs but always agrees with
        // equals.
        return mode.hashCode();
    }

    @Override
    public final String toString() {
        return "SetLoop(mode=" + mode + ")";
    }
}
