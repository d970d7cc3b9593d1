/*
 * Builds a Context whose theme layers a Material theme overlay, optional extra overlays and the
 * view's own theme, from a view's attributes and default style. wrap passes no extra overlays.
 * wrapWithThemeOverlays does the work and returns the input context unchanged when there is
 * nothing to apply.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelnotra.arcmusic.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS;
    public static final int[] THEME_OVERLAY_ATTRS;

    static {
        // Index 0 is android:theme and index 1 the app's theme attribute; the getResourceId calls
        // below rely on this order.
        THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
        THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
    }


    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithThemeOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithThemeOverlays(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] overlayAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Skips wrapping when the context already uses this exact overlay, so nested views do not
        // stack it twice.
        boolean wrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        // This return also skips overlayAttrs and the view theme, so with overlay id 0 no extra
        // overlay is applied.
        if ((themeOverlayId == 0) || wrapped) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
        int expectedThemes = overlayAttrs.length;
        int[] themeIds = new int[expectedThemes];
        if (overlayAttrs.length > 0) {
            TypedArray customAttrs = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < overlayAttrs.length; i++) {
                themeIds[i] = customAttrs.getResourceId(i, 0);
            }
            customAttrs.recycle();
        }
        // Overlays are applied in array order with force true, so later ones override earlier
        // ones; ids of 0 mean unset and are skipped.
        for (int i2 = 0; i2 < expectedThemes; i2++) {
            if (themeIds[i2] != 0) {
                contextThemeWrapper.getTheme().applyStyle(themeIds[i2], true);
            }
        }
        // Read without defStyleAttr or defStyleRes, and applied last so the view's own theme
        // overrides every overlay.
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int androidTheme = themeAttrs.getResourceId(0, 0);
        int appTheme = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        // android:theme wins; the app's theme attribute is the fallback
        if (androidTheme == 0) {
            androidTheme = appTheme;
        }
        if (androidTheme != 0) {
            contextThemeWrapper.getTheme().applyStyle(androidTheme, true);
        }
        return contextThemeWrapper;
    }
}
