package strings;

/**
 * String matching helpers of the Kotlin standard library.
 */
public final class StringMatcher {

    private StringMatcher() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
