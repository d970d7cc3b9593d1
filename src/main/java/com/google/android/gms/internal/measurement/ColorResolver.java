package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Theme colour lookups (MaterialColors) under the name the callers use. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of the theme attribute, or null when the theme does not set it. */
    public static Integer resolve(Context context, int attr) {
        return MaterialColors.getColorOrNull(context, attr);
    }

    /** The colour of the theme attribute, or defaultColor when the theme does not set it. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** The colour of the theme attribute in the view's context; throws when it is not set. */
    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }
}
