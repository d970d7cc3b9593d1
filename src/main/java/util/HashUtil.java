/*
 * Joins a prefix, a value and a suffix into one string.
 */
package util;

public final class HashUtil {
    private HashUtil() {
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
