package strings;

/**
 * String helpers of the Kotlin standard library.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for an empty string or one of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
