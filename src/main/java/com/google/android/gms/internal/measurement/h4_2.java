package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Unrelated static functions that the minifier gathered under one holder name: theme colour
 * lookups (MaterialColors) and set building (kotlin.collections), each handing on to the library.
 */
public final class h4_2 {
    private h4_2() {
    }

    /** The colour of the theme attribute, or null when the theme does not set it. */
    public static Integer l(Context context, int attr) {
        return MaterialColors.getColorOrNull(context, attr);
    }

    /** The colour of the theme attribute in the view's context; throws when it is not set. */
    public static int k(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The colour of the theme attribute, or defaultColor when the theme does not set it. */
    public static int j(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static <T> Set<T> z(T element) {
        return SetsKt.setOf(element);
    }

    /** Finishes a set filled through a set builder. */
    public static <E> Set<E> e(Set<E> builder) {
        return SetsKt.build(builder);
    }
}
