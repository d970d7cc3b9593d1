package v;

/** String concatenation, as the compiled code calls it. */
public final class StringSuffix {
    private StringSuffix() {
    }

    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }
}
