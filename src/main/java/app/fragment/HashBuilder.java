package app.fragment;

import app.coroutines.AppGlobals;
import app.util2.ToastUtils;

/**
 * Code fragments shared by data classes' hashCode and toString methods, and the resource toast.
 * Each hash step is (acc + hash of the value) * multiplier.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    /** A null string adds 0, as a nullable field does in a data class hash. */
    public static int addString(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(int acc, int multiplier, String value) {
        return addString(acc, multiplier, value);
    }

    public static int addBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix). */
    public static StringBuilder startString(String prefix, String first, String separator, String second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    /** Appends first, separator, second and suffix to sb. */
    public static void appendPairs(StringBuilder sb, String first, String separator, String second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /** new StringBuilder(prefix).append(value).append(separator). */
    public static StringBuilder startBuilder(long value, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }

    /** Shows the string resource as the app's single toast. */
    public static void toast(int resId) {
        ToastUtils.showToast(AppGlobals.getAppContext().getText(resId));
    }
}
