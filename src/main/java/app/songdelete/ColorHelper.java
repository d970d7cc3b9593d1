package app.songdelete;

import com.bumptech.glide.Registry;

/**
 * Code fragments shared by the data classes' hashCode and toString methods and by the failing
 * model loader. Every int step is (acc + value) * multiplier, the way a data class folds one int
 * field into its hash.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int addIntHash(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int appendInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combine(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combineHash(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int mix(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    /** Appends first, firstSuffix, second and secondSuffix, in that order. */
    public static void appendInts(StringBuilder sb, int first, String firstSuffix, int second, String secondSuffix) {
        sb.append(first);
        sb.append(firstSuffix);
        sb.append(second);
        sb.append(secondSuffix);
    }

    /** The error a loader throws for a model it cannot load. */
    public static RuntimeException newException(Object model) {
        return new Registry.NoModelLoaderAvailableException(model);
    }
}
