/*
 * Queue operation that carries a volume float and compares by its value; its text form is labelled
 * Volume.
 */
package app.playback3;

public final class SetVolume implements QueueOperation {
    public final float value;

    public SetVolume(float f) {
        value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetVolume)) return false;
        // Float.compare treats NaN as equal and separates 0.0 from -0.0, which matches
        // Float.hashCode.
        return Float.compare(value, ((SetVolume) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Volume(value=" + value + ")";
    }
}
