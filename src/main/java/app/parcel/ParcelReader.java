/*
 * Static helpers for the library and theme screens, sharing no state. applyThemeColors resolves
 * theme colour attributes, with fixed fallbacks, for a theme preview binding and uses
 * styleTextChip to paint its tab chips. The other methods test for MediaStore URIs, open an online
 * cover search dialog, turn resource ids into text, place datastore files and build cover search
 * text. open and buildArgs only delegate to showOnlineCoverSearch and joinNonBlank.
 */
package app.parcel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.background.BackgroundStyle;
import app.background.ImageWithFallback;



import com.google.android.material.color.MaterialColors;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.background.AppBackgroundView;


import app.ui.binding.ThemePreviewBinding;

import app.artwork.ArtworkLoaderFactory2;

import app.library2.LabelProvider;
import app.library2.PlaylistSheets;


import app.util2.ToastUtils;
import androidx.fragment.app.Fragment;


import kotlin.collections.CollectionsKt;
import app.collections.CollectionUtils;

import app.text.StringUtils;






import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ParcelReader {
    public static void applyThemeColors(ThemePreviewBinding themePreviewBinding, ContextThemeWrapper contextThemeWrapper, BackgroundStyle backgroundStyle) {
        // Each colour is read from a theme attribute on the themed context. When an attribute
        // doesn't resolve, a fixed literal is used instead, so every chip still gets a colour.
        Integer primary = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorPrimary);
        int primaryColor;
        if (primary != null) {
            primaryColor = primary;
        } else {
            primaryColor = -16739841;
        }
        Integer surface = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorSurface);
        int chipColor = surface != null ? surface.intValue() : -15461356;
        // The background view stores the style in its field and gets a drawable built from that
        // style. For any style other than ImageWithFallback, clearBackground is also called, and
        // invalidate then requests a redraw.
        AppBackgroundView appBackgroundView = themePreviewBinding.appBackground;
        appBackgroundView.backgroundStyle = backgroundStyle;
        appBackgroundView.setBackground(AppBackgroundView.createDrawable(backgroundStyle));
        if (!(backgroundStyle instanceof ImageWithFallback)) {
            appBackgroundView.clearBackground();
        }
        appBackgroundView.invalidate();
        // Primary is read again after the background is set, and only a resolved value replaces
        // the earlier one.
        Integer primaryAgain = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorPrimary);
        if (primaryAgain != null) {
            primaryColor = primaryAgain;
        }
        Integer onPrimary = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorOnPrimary);
        int onPrimaryColor = onPrimary != null ? onPrimary.intValue() : -1;
        // Unselected chips use the surface container colour when it resolves; otherwise they keep
        // the surface colour, or its fallback, from above.
        Integer surfaceContainer = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorSurfaceContainer);
        if (surfaceContainer != null) {
            chipColor = surfaceContainer;
        }
        Integer onSurfaceVariant = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorOnSurfaceVariant);
        int chipTextColor = onSurfaceVariant != null ? onSurfaceVariant.intValue() : -1711276033;
        Integer outline = MaterialColors.getColorOrNull(contextThemeWrapper, R.attr.appColorOutline);
        int outlineColor = outline != null ? outline.intValue() : 452984831;
        // Songs is drawn as the selected tab, with primary fill and stroke and on-primary text.
        // The four other tabs share the unselected fill, text colour and outline stroke.
        styleTextChip(themePreviewBinding.tabSongs, true, primaryColor, onPrimaryColor, primaryColor);
        for (AppCompatTextView appCompatTextView2 : (List<AppCompatTextView>) CollectionUtils.asList(new AppCompatTextView[]{themePreviewBinding.tabPlaylists, themePreviewBinding.tabFolders, themePreviewBinding.tabAlbums, themePreviewBinding.tabArtists})) {
            styleTextChip(appCompatTextView2, false, chipColor, chipTextColor, outlineColor);
        }
        // Clipping to the outline makes each of the seven covers and the mini cover draw only
        // inside its view outline.
        Iterator iterator = CollectionUtils.asList(new AppCompatImageView[]{themePreviewBinding.coverOne, themePreviewBinding.coverTwo, themePreviewBinding.coverThree, themePreviewBinding.coverFour, themePreviewBinding.coverFive, themePreviewBinding.coverSix, themePreviewBinding.coverSeven, themePreviewBinding.miniCover}).iterator();
        while (iterator.hasNext()) {
            ((AppCompatImageView) iterator.next()).setClipToOutline(true);
        }
    }

    /**
     * Gives the text view a rounded rectangle background. z picks the selected style, i is the
     * fill, i2 the text colour and i3 the stroke colour. The corner radius scales with density: at
     * density 3.0 it is 14.6667 × 3.0 = 44 px.
     */
    public static void styleTextChip(AppCompatTextView appCompatTextView, boolean z, int i, int i2, int i3) {
        appCompatTextView.setTextColor(i2);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(appCompatTextView.getResources().getDisplayMetrics().density * 14.6667F);
        gradientDrawable.setColor(i);
        if (!z) {
            // The unselected stroke is density × 0.3333, truncated and never below 1 px. Density
            // 2.0 gives 0.67, which truncates to 0 and is raised to 1; density 4.0 gives 1.33, so
            // 1 px.
            int applyDimension = (int) (appCompatTextView.getResources().getDisplayMetrics().density * 0.3333F);
            if (applyDimension < 1) {
                applyDimension = 1;
            }
            gradientDrawable.setStroke(applyDimension, i3);
        } else {
            // Selected chips always get a 1 px stroke, whatever the density.
            gradientDrawable.setStroke(1, i3);
        }
        appCompatTextView.setBackground(gradientDrawable);
    }

    /**
     * True only when the scheme is content and the authority is media. A null URI, a file URI or a
     * content URI from any other provider gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Acts only when j is positive, str2 is not blank and the fragment is attached; otherwise it
     * does nothing. j, str, str2 and the provider's label go to PlaylistSheets.newSearchSheet.
     */
    public static void showOnlineCoverSearch(long j, LabelProvider labelProvider, String str, String str2, Fragment albumFragmentHost) {
        if (j > 0 && !StringUtils.isBlank(str2) && albumFragmentHost.isAdded()) {
            Object outcome;
            try {
                // If a fragment tagged OnlineCoverSearchDialog is already in the parent manager,
                // no second one is stacked on top. This early return also skips the toast.
                if (albumFragmentHost.getParentFragmentManager().findFragmentByTag("OnlineCoverSearchDialog") != null) {
                    return;
                }
                String label = labelProvider.getLabel();
                PlaylistSheets.INSTANCE.newSearchSheet(j, str, str2, label).show(albumFragmentHost.getParentFragmentManager(), "OnlineCoverSearchDialog");
                outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                outcome = kotlin.ResultKt.createFailure(th);
            }
            if (outcome instanceof kotlin.Result.Failure) {
                ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_open_online_search);
            }
        }
    }

    /**
     * Ids up to 16777215 are returned as decimal text without a lookup, so 42 gives "42". Larger
     * ids are resolved to a resource name through the loader's context and fall back to the
     * decimal text when the resource is not found.
     */
    public static String getResourceNameOrId(ArtworkLoaderFactory2 artworkLoader, int i) {
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            return artworkLoader.context.getResources().getResourceName(i);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }

    /**
     * Resolves under the application's files directory, so the result doesn't depend on which
     * context is passed. The name "prefs.pb" gives <filesDir>/datastore/prefs.pb.
     */
    public static final File datastoreFile(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
    }

    public static String joinNonBlank(String str, List list) {
        // The candidate words are str, then each list element, then the fixed suffix album cover,
        // in that order.
        ArrayList parts = new ArrayList(CollectionsKt.plus((java.util.Collection) CollectionsKt.plus((java.util.Collection) CollectionUtils.listOfOne(str), (Iterable) list), "album cover"));
        ArrayList arrayList = new ArrayList();
        int size = parts.size();
        int i = 0;
        while (i < size) {
            String next = (String) parts.get(i);
            i++;
            String trimmed = null;
            // Null entries, and entries left empty after StringUtils.trim, are dropped.
            if (next != null) {
                String value = StringUtils.trim(next).toString();
                if (value.length() > 0) {
                    trimmed = value;
                }
            }
            if (trimmed != null) {
                arrayList.add(trimmed);
            }
        }
        // A LinkedHashSet removes repeats while keeping first-seen order, and the words are joined
        // with single spaces, with no prefix, postfix or length limit. For example, "Abbey Road"
        // with ["The Beatles", null, "Abbey Road"] gives "Abbey Road The Beatles album cover".
        return CollectionsKt.joinToString(CollectionsKt.toList(CollectionsKt.toCollection(arrayList, new java.util.LinkedHashSet())), " ", "", "", -1, "...", null);
    }

    /** The online cover search under the name the library screens call it by (showOnlineCoverSearch). */
    public static void open(long j, LabelProvider labelProvider, String str, String str2, Fragment albumFragmentHost) {
        showOnlineCoverSearch(j, labelProvider, str, str2, albumFragmentHost);
    }

    /** The search text under the name the library screens call it by (joinNonBlank). */
    public static String buildArgs(String str, List list) {
        return joinNonBlank(str, list);
    }
}
