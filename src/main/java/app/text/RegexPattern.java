package app.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression with Kotlin Regex's find, matchEntire and replace. */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** The match of the whole input, or null when the input as a whole does not match. */
    public final RegexMatch matchWhole(CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        return matcher.matches() ? new RegexMatch(matcher, input) : null;
    }

    /** The first match in input, or null when there is none. */
    public static RegexMatch findFirst(RegexPattern pattern, CharSequence input) {
        return RegexMatch.find(pattern.nativePattern.matcher(input), 0, input);
    }

    /** Every match replaced by replacement ($n refers to group n). */
    public final String replaceAll(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }
}
