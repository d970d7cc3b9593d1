/*
 * Static wrappers that let Java code call Kotlin's string functions. Each method passes its
 * arguments straight through and fixes Kotlin's optional ones, such as case-sensitive matching and
 * no split limit.
 */
package zb;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text string functions under their minified holder name, each handing on to StringsKt.
 */
public final class m_2 {
    private m_2() {
    }

    public static boolean G(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String M(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String N(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /**
     * Splits the text at any of the given characters, case-sensitive, and a limit of 0 puts no cap
     * on the number of parts.
     */
    public static List<String> Q(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Splits the text at the string delimiters, and a positive limit caps the parts, so "a,b,c"
     * with limit 2 gives "a" and "b,c".
     */
    public static List<String> R(CharSequence text, String[] delimiters, int limit) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static boolean S(CharSequence text, char first) {
        return StringsKt.startsWith(text, first, false);
    }

    public static String T(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String U(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /**
     * Keeps the text before the last delimiter, so "song.mp3" with '.' gives "song".
     */
    public static String W(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    public static CharSequence Y(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String Z(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }
}
