package app.text;

import kotlin.text.StringsKt;

/** Decimal text to a number, null when the text is not one (kotlin.text.toLongOrNull). */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
