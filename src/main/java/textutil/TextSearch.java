package textutil;

import text.TextCleaner;

/**
 * Tag text as shown: trimmed, with blank text or MediaStore's "<unknown>" read as no value.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static String normalizeOrNull(String value) {
        return TextCleaner.clean(value);
    }
}
