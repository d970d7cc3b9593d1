/*
 * Queue command that carries a focus gain float and compares by its value.
 */
package app.playback3;

public final class SetFocusGain implements QueueCommand {
    public final float gain;

    public SetFocusGain(float gain) {
        this.gain = gain;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetFocusGain)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(gain, ((SetFocusGain) obj).gain) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(gain);
    }

    @Override
    public final String toString() {
        return "SetFocusGain(gain=" + gain + ")";
    }
}
