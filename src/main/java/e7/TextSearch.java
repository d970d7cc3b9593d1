package e7;

/** Search text as the online searches send it. */
public final class TextSearch {
    private TextSearch() {
    }

    /**
     * The text trimmed, with each run of whitespace made one space; null when nothing is left
     * (or for null).
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String normalized = text.trim().replaceAll("\\s+", " ");
        return normalized.isEmpty() ? null : normalized;
    }
}
