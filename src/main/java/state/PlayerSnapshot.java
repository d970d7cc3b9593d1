package state;

/**
 * One reading of the player for the media session and the notification: the state with its item,
 * the position in milliseconds and the playback speed.
 */
public final class PlayerSnapshot {
    public final PlaybackState state;
    public final long position;
    public final float speed;

    public PlayerSnapshot(PlaybackState state, long position, float speed) {
        state.getClass();
        this.state = state;
        this.position = position;
        this.speed = speed;
    }

    /** The state; the name the service uses for it. */
    public PlaybackState getStatus() {
        return state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerSnapshot)) return false;
        PlayerSnapshot that = (PlayerSnapshot) other;
        return state.equals(that.state) && position == that.position && Float.compare(speed, that.speed) == 0;
    }

    @Override
    public int hashCode() {
        return (state.hashCode() * 31 + Long.hashCode(position)) * 31 + Float.hashCode(speed);
    }

    @Override
    public String toString() {
        return "PlayerSnapshot(state=" + state + ", position=" + position + ", speed=" + speed + ")";
    }
}
