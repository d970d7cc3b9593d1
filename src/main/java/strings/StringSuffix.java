package strings;

/** String concatenation, as the compiled code calls it. */
public final class StringSuffix {
    private StringSuffix() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
