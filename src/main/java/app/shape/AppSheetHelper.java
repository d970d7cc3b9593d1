/*
 * Turns stored enum names back into `PlaylistType` and `SongState`, and opens list and play-queue
 * bottom sheets. Before showing a new sheet, it reuses or dismisses the sheet already registered
 * under the same fragment tag. A sheet is reused only when the theme ids saved in its arguments
 * match the requested ones. Instances also serve as a Glide `ModelLoaderFactory`.
 */
package app.shape;

import android.content.Context;
import android.os.BaseBundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.artwork.FailingDecoder;

import app.db.model.PlaylistType;
import app.db.model.SongState;


import app.listsheet.ListBottomSheet;
import app.listsheet.ListSheetContent;

import app.musicqueue.PlayQueueBottomSheet;

import app.util.Logger;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.List;

import kotlin.Pair;

/**
 * Sheet helpers and companions; kind tells the merged instances apart. The library callbacks R8
 * merged in here are kept apart (README, library code kept out of the build).
 */
public class AppSheetHelper implements ModelLoaderFactory {
    public static AppSheetHelper instance = null;
    public final int kind;

    /**
     * Only "USER_CREATED" and "FAVORITES" are recognised; any other string is logged and returns
     * null, so callers must handle a null type.
     */
    public static PlaylistType parsePlaylistType(String str) {
        // Throws `NullPointerException` on a null name before any comparison.
        str.getClass();
        if (str.equals("USER_CREATED")) {
            return PlaylistType.USER_CREATED;
        }
        if (str.equals("FAVORITES")) {
            return PlaylistType.FAVORITES;
        }
        Logger.g("Unknown PlaylistType value: ".concat(str));
        return null;
    }

    /**
     * Unlike `parsePlaylistType`, an unknown name is not caught: `valueOf` throws
     * `IllegalArgumentException`.
     */
    public static SongState parseEnumValue(String str) {
        str.getClass();
        return SongState.valueOf(str);
    }

    /**
     * Finds the fragment under sheetTag. A `ListBottomSheet` with the same theme and context theme
     * ids is kept, gets new content and is returned without being shown again. Any other case
     * dismisses a mismatched list sheet and shows a new one under the tag. A fragment of another
     * type holding the tag is left in place.
     */
    public static ListBottomSheet showThemedSheet(FragmentManager fragmentManager, Object binding, List list, String str, String sheetTag, int themeResId, int contextThemeResId) {
        Fragment existing = fragmentManager.findFragmentByTag(sheetTag);
        Pair[] pairs = new Pair[2];
        int contextTheme = 0;
        if (existing instanceof ListBottomSheet) {
            ListBottomSheet sheet = (ListBottomSheet) existing;
            BaseBundle bundle = sheet.getArguments();
            // Missing arguments read as 0, so a sheet without arguments matches only a request
            // where both ids are 0.
            int theme = bundle != null ? bundle.getInt("themeResId") : 0;
            BaseBundle bundle2 = sheet.getArguments();
            if (bundle2 != null) {
                contextTheme = bundle2.getInt("contextThemeResId");
            }
            if (theme == themeResId && contextTheme == contextThemeResId) {
                sheet.content = new ListSheetContent(str, binding, list);
                // bind runs only when the view is already there.
                if (sheet.getView() != null) {
                    sheet.bind();
                }
                return sheet;
            }
            // Theme ids are fixed in the arguments, so a mismatched sheet is closed and replaced
            // rather than restyled.
            sheet.dismiss();
        }
        ListBottomSheet newSheet = new ListBottomSheet();
        Integer num = themeResId;
        Integer num2 = contextThemeResId;
        pairs[0] = new Pair("themeResId", num);
        pairs[1] = new Pair("contextThemeResId", num2);
        // The ids are stored here so the next call can compare them with its request.
        newSheet.setArguments(BundleKt.bundleOf(pairs));
        newSheet.content = new ListSheetContent(str, binding, list);
        // A freshly constructed fragment has no view yet, so `bind` is skipped here and the
        // content stays in the field.
        if (newSheet.getView() != null) {
            newSheet.bind();
        }
        newSheet.show(fragmentManager, sheetTag);
        return newSheet;
    }

    /**
     * Works like `showThemedSheet` with a fixed tag, but a matching sheet is left untouched and
     * nothing is returned. A different fragment type under the tag stops the call, so no queue
     * sheet is shown.
     */
    public static void showMusicPlayQueue(FragmentManager fragmentManager, int themeResId, int contextThemeResId) {
        Fragment existing = fragmentManager.findFragmentByTag("AM-MusicPlayQueueBottomSheet");
        if (!(existing instanceof PlayQueueBottomSheet)) {
            if (existing != null) {
                return;
            }
        } else {
            PlayQueueBottomSheet playQueueBottomSheet = (PlayQueueBottomSheet) existing;
            BaseBundle bundle = playQueueBottomSheet.getArguments();
            int contextTheme = 0;
            int theme = bundle != null ? bundle.getInt("arg_theme_res_id") : 0;
            BaseBundle bundle2 = playQueueBottomSheet.getArguments();
            if (bundle2 != null) {
                contextTheme = bundle2.getInt("arg_context_theme_res_id");
            }
            if (theme == themeResId && contextTheme == contextThemeResId) {
                // Same themes: the open queue sheet already fits the request.
                return;
            }
            playQueueBottomSheet.dismiss();
        }
        PlayQueueBottomSheet playQueueBottomSheet2 = new PlayQueueBottomSheet();
        Integer num = themeResId;
        Integer num2 = contextThemeResId;
        playQueueBottomSheet2.setArguments(BundleKt.bundleOf(new Pair("arg_theme_res_id", num), new Pair("arg_context_theme_res_id", num2)));
        playQueueBottomSheet2.show(fragmentManager, "AM-MusicPlayQueueBottomSheet");
    }

    public AppSheetHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The context is not read; this constructor always sets kind to 16.
     */
    public AppSheetHelper(Context context) {
        this.kind = 16;
    }

    /** Glide's loader factory for the model this instance is registered for: a loader that fails every load. */
    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        return new FailingDecoder(0);
    }

    /**
     * The factory holds nothing, so there is nothing to release.
     */
    @Override
    public void teardown() {
    }
}
