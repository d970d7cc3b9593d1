package app.text;

import kotlin.text.StringsKt;

public final class TextHelper {
    private TextHelper() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
