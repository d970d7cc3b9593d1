package fragment;

import app.util2.ToastUtils;

public final class HashBuilder {
    private HashBuilder() {
    }

    /** A builder holding prefix + value + suffix, for the text that follows. */
    public static StringBuilder concat(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** One boolean field of a data-class hashCode: adds its hash, then multiplies by the factor. */
    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A log message: the prefix followed by the count, e.g. "Share music failed count=3". */
    public static String withCount(int count, String prefix) {
        return prefix + count;
    }

    /** Shows the string resource as the one current toast. */
    public static void showMessage(int resId) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, resId);
    }
}
