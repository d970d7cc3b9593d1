package app.util;

import java.util.Locale;

/** Trimmed tag text (see app.text.TextSearch) and message formatting. */
public final class TextSearch {
    private TextSearch() {
    }

    public static String trimToNull(String value) {
        return app.text.TextSearch.usableOrNull(value);
    }

    /** The template with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }
}
