/*
 * BackendState marking a ready backend, tagged with its PlayerType. Two Ready values are equal
 * exactly when backendKind is the same reference, and hashCode delegates to that field.
 */
package app.playback3;

import app.player.PlayerType;

public final class Ready implements BackendState {
    public final PlayerType backendKind;

    public Ready(PlayerType backendKind) {
        // A null backendKind throws NullPointerException here.
        backendKind.getClass();
        this.backendKind = backendKind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ready)) return false;
        Ready that = (Ready) other;
        return backendKind == that.backendKind;
    }

    @Override
    public int hashCode() {
        return backendKind.hashCode();
    }

    @Override
    public String toString() {
        return "Ready(" +
                "backendKind=" + backendKind + ")";
    }

}
