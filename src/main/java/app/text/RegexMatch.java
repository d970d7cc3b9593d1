package app.text;

import java.util.AbstractList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.MatchResult;

/** One match of a RegexPattern in an input, able to find the match after it. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    private final MatchResult result;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.result = matcher.toMatchResult();
    }

    static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }

    /** Group values: index 0 is the whole match, an unmatched group is "". */
    public final List<String> groups() {
        return new AbstractList<String>() {
            @Override
            public String get(int index) {
                String value = result.group(index);
                return value != null ? value : "";
            }

            @Override
            public int size() {
                return result.groupCount() + 1;
            }
        };
    }

    /** The next match after this one, or null; an empty match moves on by one character. */
    public final RegexMatch next() {
        int end = result.end();
        int nextIndex = end + (end == result.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        return find(matcher.pattern().matcher(input), nextIndex, input);
    }
}
