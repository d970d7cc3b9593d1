/*
 * Each hash step returns (hash + field hash) * factor, so a data class threads one int through a
 * chain of calls, each result feeding the next. The five String steps use the same formula, and so
 * do the three long steps, so which one a caller picks does not change the result. Text steps
 * either start a new StringBuilder from a prefix or append to the caller's builder, and build
 * turns the builder into the final String.
 */
package app.support;

/**
 * The shared steps of the data classes' hashCode and toString: each hash step adds a field's hash
 * to the running value and multiplies by the factor given; each text step appends its pieces in
 * the order given.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    /**
     * A null field adds 0, the same as an empty string, whose hashCode is also 0.
     */
    private static int hash(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Example with factor 31: running hash 1 and value "a" (hashCode 97) give (1 + 97) * 31 =
     * 3038. Int overflow wraps without error.
     */
    public static int addStringHash(int hash, int factor, String value) {
        return (hash + hash(value)) * factor;
    }

    public static int addHash(int hash, int factor, String value) {
        return (hash + hash(value)) * factor;
    }

    public static int appendString(int hash, int factor, String value) {
        return (hash + hash(value)) * factor;
    }

    public static int combineHash(int hash, int factor, String value) {
        return (hash + hash(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + hash(value)) * factor;
    }

    /**
     * Long.hashCode XORs the high 32 bits into the low 32, so 5L adds 5.
     */
    public static int addLongHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int appendLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /**
     * Boolean.hashCode adds 1231 for true and 1237 for false.
     */
    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /**
     * The float is the second argument and the factor the third, the reverse of the other steps.
     * An int passed second widens to float without a compile error.
     */
    public static int addFloatHash(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /**
     * The prefix goes to the StringBuilder constructor, which throws NullPointerException for
     * null. A null next is appended as "null".
     */
    public static StringBuilder startWithLong(long value, String prefix, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static StringBuilder beginWithLong(long value, String prefix, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static StringBuilder concat(long value, String prefix, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static StringBuilder startWithLongAndString(long value, String prefix, String next, String text) {
        return new StringBuilder(prefix).append(value).append(next).append(text);
    }

    public static StringBuilder beginWithLongAndValue(long value, String prefix, String next, Object text) {
        return new StringBuilder(prefix).append(value).append(next).append(text);
    }

    /**
     * Concatenation writes a null prefix, next or text as "null" instead of throwing.
     */
    public static String concatWithLong(long value, String prefix, String next, String text) {
        return prefix + value + next + text;
    }

    public static StringBuilder startWithStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendLong(StringBuilder builder, String label, long value, String next) {
        builder.append(label).append(value).append(next);
    }

    public static void appendLongField(StringBuilder builder, String label, long value, String next) {
        builder.append(label).append(value).append(next);
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String build(StringBuilder builder, int value, String end) {
        // The int is appended in decimal. The builder can still be appended to after toString.
        return builder.append(value).append(end).toString();
    }
}
