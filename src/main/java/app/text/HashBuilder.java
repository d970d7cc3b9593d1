package app.text;

/** Start of a generated toString(): prefix, a long field, the next label and its value. */
public final class HashBuilder {
    private HashBuilder() {
    }

    public static StringBuilder concat(long value, String prefix, String label, Object next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(label);
        builder.append(next);
        return builder;
    }
}
