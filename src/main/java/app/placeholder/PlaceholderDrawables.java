package app.placeholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.main.DefaultArtworkColors;
import app.main.SurfaceColorsFactory;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The artwork shown while a song has none: a music note on a plain square, in the colors of the
 * collapsed player (the activity's theme) or the expanded one (the dark player surface's context).
 * Each is made on first use.
 */
public final class PlaceholderDrawables {
    public final MainActivity activity;
    public final Context context;
    public final Lazy collapsedPlaceholder;
    public final Lazy expandedPlaceholder;

    public PlaceholderDrawables(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.collapsedPlaceholder = LazyKt.lazy(new SurfaceColorsFactory(this, 0));
        this.expandedPlaceholder = LazyKt.lazy(new SurfaceColorsFactory(this, 1));
    }

    /** The theme's color for attr in context, or the fallback color resource. */
    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        Integer themed = h4_2.l(context, attr);
        return themed != null ? themed : ContextCompat.getColor(context, fallbackColorRes);
    }

    /** colors.background filled square with the note in colors.icon, the note insetDp from each edge. */
    public Drawable wrap(DefaultArtworkColors colors, int insetDp) {
        Drawable note = ContextCompat.getDrawable(context, R.drawable.ic_music_note_a1).mutate();
        note.setTint(colors.icon);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(colors.background), note});
        int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, context.getResources().getDisplayMetrics());
        layers.setLayerInset(1, inset, inset, inset, inset);
        return layers;
    }
}
