package util;

/** Hash and interpolation steps shared by the player's value classes and panel animation. */
public final class HashBuilder {
    private HashBuilder() {
    }

    /** One hashCode() step: (base + hash(value)) * multiplier. */
    public static int mix(int base, int multiplier, boolean value) {
        return (base + Boolean.hashCode(value)) * multiplier;
    }

    /** From start (fraction 0) to end (fraction 1): (start - stop) * (1 - fraction) + end. */
    public static float lerp(float start, float stop, float fraction, float end) {
        return (start - stop) * (1.0f - fraction) + end;
    }
}
