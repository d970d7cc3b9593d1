/*
 * Builds default artwork colors for one of two surfaces, chosen by mode. Each mode resolves a
 * background from the surface-container attribute and an icon color from the on-surface-variant
 * attribute, each with its own fallback color. It then passes the pair and a mode-specific int to
 * host.wrap. Mode 0 uses the activity, black-tinted fallbacks and 4. Any other mode uses the host
 * context, white-tinted fallbacks and 12.
 */
package app.main;

import android.content.Context;

import app.placeholder.PlaceholderDrawables;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import kotlin.jvm.functions.Function0;

public final class SurfaceColorsFactory implements Function0 {
    public final int mode;
    public final PlaceholderDrawables host;

    public SurfaceColorsFactory(PlaceholderDrawables host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        PlaceholderDrawables host = this.host;
        switch (mode) {
            case 0: {
                MainActivity activity = host.activity;
                return host.wrap(new DefaultArtworkColors(PlaceholderDrawables.resolveColor(activity, R.attr.appColorSurfaceContainer, R.color.pure_black_alpha06), PlaceholderDrawables.resolveColor(activity, R.attr.appColorOnSurfaceVariant, R.color.pure_black_alpha60)), 4);
            }
            default: {
                Context context = host.context;
                return host.wrap(new DefaultArtworkColors(PlaceholderDrawables.resolveColor(context, R.attr.appColorSurfaceContainer, R.color.pure_white_alpha10), PlaceholderDrawables.resolveColor(context, R.attr.appColorOnSurfaceVariant, R.color.pure_white_alpha60)), 12);
            }
        }
    }
}
