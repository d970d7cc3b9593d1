/*
 * Lets Java code call Kotlin's trimIndent as a plain static method.
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's String.trimIndent. */
public final class IndentUtils {
    private IndentUtils() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
