/*
 * Queue command that carries a speed float and compares by its value.
 */
package app.playback3;

public final class SetSpeed implements QueueCommand {
    public final float speed;

    public SetSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetSpeed)) return false;
        // Float.compare treats NaN speeds as equal and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(speed, ((SetSpeed) obj).speed) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(speed);
    }

    @Override
    public final String toString() {
        return "SetSpeed(speed=" + speed + ")";
    }
}
