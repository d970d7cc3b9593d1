package app.function;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function. Implementations write either apply or invoke; each default hands on to
 * the other, so callers may use either name.
 */
public interface Task<P, R> extends Function1<P, R> {
    default R apply(P value) {
        return invoke(value);
    }

    @Override
    default R invoke(P value) {
        return apply(value);
    }
}
