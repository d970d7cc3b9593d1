package app.lang;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank: empty or only whitespace. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
