/*
 * Queue operation that carries a speed float. It is never equal to a SetSpeed with the same value,
 * because equals accepts only Speed.
 */
package app.playback3;

public final class Speed implements QueueOperation {
    public final float value;

    public Speed(float f) {
        value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Speed)) return false;
        // Compares with Float.compare, matching Float.hashCode.
        return Float.compare(value, ((Speed) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Speed(value=" + value + ")";
    }
}
