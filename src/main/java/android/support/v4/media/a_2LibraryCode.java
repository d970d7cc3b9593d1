/*
 * Holds independent static helpers and a few abstract members, with no state shared between them.
 * One helper prints part of an array as a bracketed list. Two apply a tint to the end-icon button
 * of a TextInputLayout, choosing the colour from the layout's and the button's drawable states
 * together. Two more set the button's focus, click, accessibility and tooltip from the listeners
 * it has. The rest look up a NavController for a view and null out part of an array.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import runtime.CoroutineUtils;
import runtime.Failure;
import runtime.ResultUtils;
import app.collection.SmartCollectionMoreSummary;
import collections.CollectionBase;
import collections.CollectionUtils;
import builders.ArrayListBuilder;
import app.billing.PremiumBillingHelper;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import app.artwork.ArtworkRequest;
import app.artwork.CoreUtils;
import app.artwork.EmbeddedAudioSource;
import app.artwork.MediaUtils;
import app.artwork.PlaybackCacheKey;
import app.artwork.SongArtworkSeed;
import app.artwork.UriSource;
import app.library2.CreatePlaylistEntry;
import app.library2.PlaylistSummaryEntry;
import app.library2.SmartCollectionEntry;
import app.library2.SummaryEntry;
import app.library2.SortMode;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import helpers.HashBuilder;
import compat.Logger;
import androidx.core.view.WindowInsetsControllerCompat;
import database.SqlStatement;
import app.media.MediaKind;
import app.media.MediaMetadata;
import systembars.LightBarHelper;
import app.menu.MultiActionHandler;
import app.library3.CounterHolder;
import flow.FlowMapper;
import flow.FlowUtils;
import flow.FlowTransformer;
import strings.StringUtils;
import strings.StringMatcher;
import v1.u_2;

/**
 * The library statics R8 merged into a_2: a collection's toString over an array range (kotlin
 * collections), the tint, long-click and content-description helpers of Material's TextInputLayout
 * end icon, finding a view's NavController (navigation), and clearing an array range. No app code
 * calls them; a_2 keeps the app's statics. Kept out of the build (README).
 */
public abstract class a_2LibraryCode {

    /**
     * Starts with capacity count * 3 + 2, room for two brackets and about three characters per
     * element, and reads count elements from offset. An element that is the collection itself
     * prints as "(this Collection)" so printing does not recurse. Example: elements {1, 2, 3},
     * offset 1, count 2 gives "[2, 3]"; count 0 gives "[]".
     */
    public static final String a(Object[] elements, int offset, int count, CollectionBase collectionBase) {
        StringBuilder sb = new StringBuilder((count * 3) + 2);
        sb.append("[");
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = elements[offset + index];
            if (element == collectionBase) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static void c(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Works on a mutated copy so the tint does not spread to other users of the same drawable;
        // with no drawable only the final identity check runs.
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            // A null or stateless list is applied as it is. A stateful list is resolved once
            // against the current states and applied as a single fixed colour, so later state
            // changes need another call.
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonDrawableState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Layout states come first, then the button's: 3 layout states and 2 button states
                // give an array of 5, with the button's at indexes 3 and 4.
                int[] combinedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
                System.arraycopy(buttonDrawableState, 0, combinedState, length, buttonDrawableState.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor())));
            }
            // A null mode leaves the drawable's current tint mode unchanged.
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // mutate() may return a new object, and only then must the button be given it; if it
        // returns the same drawable the button is left alone.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Looks up a NavController for the view and returns the first value found. When none is found
     * it logs an error naming the view and returns null. view.getClass() makes a null view fail at
     * once with a NullPointerException.
     */
    public static final u_2 i(View view) {
        view.getClass();
        u_2 navController = (u_2) FlowUtils.firstValue(new FlowMapper(new FlowTransformer(FlowUtils.flowOf(view, new MultiActionHandler(22)), new MultiActionHandler(23), 1), false, new CounterHolder(6)));
        if (navController != null) {
            return navController;
        }
        Logger.logError(view, " does not have a NavController set", "View ");
        return null;
    }

    public static void l(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing when the button has no drawable or the list is null or stateless. Unlike c
        // it never sets a tint mode, and it always hands the retinted drawable back to the button.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] buttonDrawableState = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] combinedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
        System.arraycopy(buttonDrawableState, 0, combinedState, length, buttonDrawableState.length);
        int colorForState = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
        Drawable mutatedDrawable = drawable.mutate();
        mutatedDrawable.setTintList(ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutatedDrawable);
    }

    /**
     * Sets every slot from fromIndex up to but not including toIndex to null. Example: m(a, 1, 3)
     * clears a[1] and a[2]; when fromIndex >= toIndex nothing changes. A null array throws from
     * getClass() first.
     */
    public static final void m(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    public static void r(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        // The button takes focus when it has either kind of listener, but is clickable and
        // pressable only with click listeners.
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        // Below API 26 a focusable button with no long-click listener keeps its long-clickable
        // flag as it was; otherwise the flag follows the listener.
        if (Build.VERSION.SDK_INT >= 26 || !focusable || hasLongClickListener) {
            checkableImageButton.setLongClickable(hasLongClickListener);
        }
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with no listeners
        // is hidden from accessibility services.
        checkableImageButton.setImportantForAccessibility(!focusable ? 2 : 1);
    }

    public static void u(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener, CharSequence charSequence) {
        // A button that cannot take focus gets its tooltip cleared.
        if (!checkableImageButton.isFocusable()) {
            charSequence = null;
        }
        // From API 26 the platform tooltip is used. Below that the tooltip is set through
        // MediaUtils, and only when no long-click listener is given, because the long press is
        // then free for it.
        if (Build.VERSION.SDK_INT >= 26) {
            checkableImageButton.setTooltipText(charSequence);
        } else if (onLongClickListener == null) {
            MediaUtils.setTooltipText(checkableImageButton, charSequence);
        }
    }

    /**
     * Subclasses supply these five members; none of the statics above call them.
     */
    public abstract InputFilter[] j(InputFilter[] filters);

    public abstract boolean k();

    public abstract void o(boolean value);

    public abstract void q(boolean value);

    public abstract TransformationMethod v(TransformationMethod transformationMethod);
}
