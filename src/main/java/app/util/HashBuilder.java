package app.util;

import app.util2.ToastUtils;

/**
 * Steps of the generated hashCode() and toString() methods of the data classes. A hash step adds
 * the field's hash to the running value and multiplies the sum: (base + hash(field)) * multiplier.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    public static int hashString(int base, int multiplier, String value) {
        return (base + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashLong(int base, int multiplier, long value) {
        return (base + Long.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int base, int multiplier, boolean value) {
        return (base + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int base, int multiplier, boolean value) {
        return hashBoolean(base, multiplier, value);
    }

    /** A builder holding prefix, first, label and second, for the caller to continue. */
    public static StringBuilder newBuilder(String prefix, Object first, String label, Object second, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    public static void appendFields(StringBuilder builder, String label, Object first, String label2, Object second) {
        builder.append(label);
        builder.append(first);
        builder.append(label2);
        builder.append(second);
    }

    public static void appendLong(StringBuilder builder, String label, long value, String next) {
        builder.append(label);
        builder.append(value);
        builder.append(next);
    }

    /** Shows the string resource as a toast. */
    public static void toast(int resId) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, resId);
    }
}
