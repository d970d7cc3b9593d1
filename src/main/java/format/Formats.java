package format;

/**
 * Text shown for tags: a tag that is missing, blank or MediaStore's "<unknown>" placeholder has
 * nothing to show, so callers put their own placeholder in its place.
 */
public final class Formats {

    private Formats() {
    }

    /** The trimmed tag, or null when there is nothing to show. */
    public static String prepare(String tag) {
        if (tag == null) {
            return null;
        }
        String trimmed = tag.trim();
        if (trimmed.isEmpty() || trimmed.equalsIgnoreCase("<unknown>")) {
            return null;
        }
        return trimmed;
    }
}
