package app.text;

import kotlin.text.StringsKt;

/**
 * Tag values as shown to the user: a value that is null, blank, or MediaStore's "<unknown>"
 * placeholder (in any case) has no usable text and gives null; any other value is trimmed.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static String usableOrNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = StringsKt.trim(value).toString();
        if (trimmed.length() == 0 || trimmed.equalsIgnoreCase("<unknown>")) {
            return null;
        }
        return trimmed;
    }

    public static String nullIfBlank(String value) {
        return usableOrNull(value);
    }

    public static String normalizeOrNull(String value) {
        return usableOrNull(value);
    }

    public static String lookup(String value) {
        return usableOrNull(value);
    }

    public static String nonBlankOrNull(String value) {
        return usableOrNull(value);
    }
}
