package app.text;

import kotlin.jvm.functions.Function1;

/** Step functions for generated sequences. */
public final class Transform {
    /** From one regex match to the next one, null after the last. */
    public static final Function1<RegexMatch, RegexMatch> DEFAULT = RegexMatch::next;

    private Transform() {
    }
}
