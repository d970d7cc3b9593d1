/*
 * Reads the theme's elevation overlay flag and three colors from a context once, at construction,
 * along with the display density. Any color attribute that is missing falls back to transparent.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;

import util.PreferencesDataStoreKt;

/** Holds the elevation overlay settings resolved from the theme of a context. */
public final class ElevationOverlayProvider {

    /**
     * Two percent of full alpha: 255 × 0.02 = 5.1, which rounds to 5.
     */
    public static final int ELEVATION_STEP = (int) Math.round(255 * 0.02);

    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;

    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // The overlay stays off unless the theme sets the attribute to true.
        this.elevationEnabled =
                PreferencesDataStoreKt.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, false);
        Integer overlayColor = h4_2.l(context, R.attr.elevationOverlayColor);
        this.overlayColor = overlayColor != null ? overlayColor : Color.TRANSPARENT;

        Integer accentColor = h4_2.l(context, R.attr.elevationOverlayAccentColor);
        this.accentColor = accentColor != null ? accentColor : Color.TRANSPARENT;

        Integer surfaceColor = h4_2.l(context, R.attr.colorSurface);
        this.surfaceColor = surfaceColor != null ? surfaceColor : Color.TRANSPARENT;
        // The density is read from the context's display metrics at construction and is not
        // refreshed later.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
