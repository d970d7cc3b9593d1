package util;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookups. */
public final class PreferencesDataStoreKt {
    private PreferencesDataStoreKt() {
    }

    /** The boolean theme attribute, or defaultValue when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
