/*
 * Static helpers for the library screens, the main window and album cover files; they keep no
 * state of their own. Library rows get a summary entry and then a title and subtitle chosen by
 * entry kind. System bar colors and light or dark icons come from theme attributes, with separate
 * paths below and from API 26. Cover images are copied into an album_covers folder under the app's
 * files directory, and deletion is limited to files inside that folder. Also here are a close
 * helper that attaches close failures to an earlier error, a scale-type lookup and an artwork
 * request builder.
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

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import app.runtime.ResultUtils;

import app.collection.SmartCollectionMoreSummary;

import collections.CollectionUtils;

import builders.ArrayListBuilder;

import app.billing.PremiumBillingHelper;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import app.artwork.ArtworkRequest;
import app.artwork.CoreUtils;
import app.artwork.EmbeddedAudioSource;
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


import androidx.core.view.WindowInsetsControllerCompat;

import database.SqlStatement;

import app.media.MediaKind;
import app.media.MediaMetadata;

import androidx.core.view.WindowCompat;




import strings.StringUtils;
import strings.StringMatcher;


public abstract class a_2 {

    /**
     * The song count, cover path and first title come straight from the summary, and the given
     * sort mode is stored with them.
     */
    public static final SmartCollectionEntry b(SmartCollectionMoreSummary smartCollectionMoreSummary, SortMode sortMode) {
        return new SmartCollectionEntry(sortMode, smartCollectionMoreSummary.songCount, smartCollectionMoreSummary.coverArtPath, smartCollectionMoreSummary.firstSongTitle);
    }


    /**
     * Reads light-icon flags and bar colors from the activity theme and applies them to its
     * window, so the theme must be set before this runs.
     */
    public static final void d(MainActivity mainActivity) {
        WindowInsetsControllerCompat insetsController;
        Window window = mainActivity.getWindow();
        // Makes sure the decor view is installed before the bars are styled.
        mainActivity.getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        } else if (sdkInt >= 30) {
            insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        } else if (sdkInt >= 26) {
            insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        }
        TypedValue typedValue = new TypedValue();
        // Light status bar icons are used only when the attribute resolves and its data is
        // non-zero, so an unresolved attribute gives dark-on-light off.
        insetsController.setAppearanceLightStatusBars(mainActivity.getTheme().resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true) && typedValue.data != 0);
        if (Build.VERSION.SDK_INT >= 26) {
            TypedValue lightNavigationValue = new TypedValue();
            insetsController.setAppearanceLightNavigationBars(mainActivity.getTheme().resolveAttribute(android.R.attr.windowLightNavigationBar, lightNavigationValue, true) && lightNavigationValue.data != 0);
            Window navigationWindow = mainActivity.getWindow();
            TypedValue navigationValue = new TypedValue();
            int navigationColor;
            // An unresolved navigation color becomes 0, which is fully transparent; a resolved
            // value that refers to a color resource is read through getColor, otherwise the inline
            // data is used as the color.
            if (!mainActivity.getTheme().resolveAttribute(android.R.attr.navigationBarColor, navigationValue, true)) {
                navigationColor = 0;
            } else {
                int resourceId = navigationValue.resourceId;
                navigationColor = resourceId != 0 ? mainActivity.getColor(resourceId) : navigationValue.data;
            }
            navigationWindow.setNavigationBarColor(navigationColor);
        } else {
            Window navigationWindow = mainActivity.getWindow();
            // Below API 26 the app's own attribute supplies the color, and when none comes back -1
            // is used, which as ARGB is opaque white.
            Integer navigationColor = h4_2.l(mainActivity, R.attr.sysBarColorPre26);
            navigationWindow.setNavigationBarColor(navigationColor != null ? navigationColor.intValue() : -1);
        }
        Window statusWindow = mainActivity.getWindow();
        TypedValue statusValue = new TypedValue();
        int statusColor = 0;
        // Same resolution as the navigation color: unresolved gives 0, a resource reference is
        // looked up, and an inline value is used as is.
        if (mainActivity.getTheme().resolveAttribute(android.R.attr.statusBarColor, statusValue, true)) {
            int resourceId = statusValue.resourceId;
            statusColor = resourceId != 0 ? mainActivity.getColor(resourceId) : statusValue.data;
        }
        statusWindow.setStatusBarColor(statusColor);
    }

    /**
     * With a null cause the value is closed according to its runtime type, checked in this order:
     * AutoCloseable, ExecutorService, TypedArray, MediaMetadataRetriever, MediaDrm; any other type
     * throws IllegalArgumentException. With a non-null cause the same close runs, and a close
     * failure is added to the cause as suppressed instead of being thrown. A null value does
     * nothing.
     */
    public static final void e(SqlStatement sqlStatement, Throwable cause) {
        if (sqlStatement != null) {
            if (cause == null) {
                if (sqlStatement instanceof AutoCloseable) {
                    try {
                        sqlStatement.close();
                    } catch (Throwable closeError) {
                        throw sneakyThrow(closeError);
                    }
                    return;
                }
                if (sqlStatement instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) sqlStatement;
                    // The shared common pool is left running; shutting it down here would affect
                    // every other user of it.
                    if (executorService == ForkJoinPool.commonPool()) {
                        return;
                    }
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until the pool ends; the first interrupt
                                // escalates to shutdownNow, and the thread's interrupt flag is set
                                // again once the wait is over.
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException ignored) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (sqlStatement instanceof TypedArray) {
                    ((TypedArray) sqlStatement).recycle();
                    return;
                }
                if (sqlStatement instanceof MediaMetadataRetriever) {
                    try { ((MediaMetadataRetriever) sqlStatement).release(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
                    return;
                } else {
                    if ((Object) sqlStatement instanceof MediaDrm) {
                        ((MediaDrm) (Object) sqlStatement).release();
                        return;
                    }
                    throw new IllegalArgumentException();
                }
            }
            try {
                // Reuses the null-cause path so both cases close the same way; only the failure
                // handling differs.
                e(sqlStatement, null);
            } catch (Throwable closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }

    /**
     * Maps a stored integer to a scale type: 0 to 3 give the FIT variants, 5 gives CENTER_CROP, 6
     * gives CENTER_INSIDE, and 4 or any other value, for example 7 or -1, falls through to CENTER.
     */
    public static ImageView.ScaleType f(int scaleType) {
        if (scaleType == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (scaleType == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (scaleType == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (scaleType == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (scaleType == 5) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (scaleType == 6) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.CENTER;
    }

    /**
     * Null or blank paths return at once; paths that are not regular files, such as folders or
     * missing files, are left alone.
     */
    public static void g(Context context, String path) {
        Object absolutePath;
        context.getClass();
        if (path == null || StringUtils.isBlank(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            File coversDir = new File(context.getFilesDir(), "album_covers");
            coversDir.mkdirs();
            // The canonical form resolves ".." and symbolic links before the prefix test; if it
            // fails, the absolute path is used instead.
            try {
                absolutePath = coversDir.getCanonicalPath();
            } catch (Throwable error) {
                absolutePath = ResultKt.createFailure(error);
            }
            if (ResultUtils.exceptionOrNull(absolutePath) != null) {
                absolutePath = coversDir.getAbsolutePath();
            }
            absolutePath.getClass();
            String coversDirPath = (String) absolutePath;
            try {
                absolutePath = file.getCanonicalPath();
            } catch (Throwable error) {
                absolutePath = ResultKt.createFailure(error);
            }
            if (ResultUtils.exceptionOrNull(absolutePath) != null) {
                absolutePath = file.getAbsolutePath();
            }
            absolutePath.getClass();
            // Only files inside the app's own cover folder are deleted.
            if (StringMatcher.startsWith((String) absolutePath, coversDirPath + File.separator, false)) {
                try {
                    // A failed or refused delete is ignored, so the caller gets no signal either
                    // way.
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * A playlist entry gives its resolved playlist title, a smart collection gives the localized
     * label for its kind, and the create-playlist singleton gives the "new playlist" string. Any
     * other entry calls throwInternalError, and null is returned only if that call comes back.
     */
    public static final String h(SummaryEntry summaryEntry, Context context) {
        summaryEntry.getClass();
        if (summaryEntry instanceof PlaylistSummaryEntry) {
            return CoreUtils.resolveTitle(((PlaylistSummaryEntry) summaryEntry).playlist);
        }
        if (summaryEntry instanceof SmartCollectionEntry) {
            String string = context.getString(((SmartCollectionEntry) summaryEntry).kind.labelRes);
            string.getClass();
            return string;
        }
        if (!summaryEntry.equals(CreatePlaylistEntry.instance)) {
            PremiumBillingHelper.throwInternalError();
            return null;
        }
        String newPlaylistLabel = context.getString(R.string.new_playlist);
        newPlaylistLabel.getClass();
        return newPlaylistLabel;
    }




    /**
     * Copies the given file to album_covers/album_<albumId>_<random UUID>.jpg and returns that new
     * file. For albumId 42 the name is album_42_ followed by a fresh UUID, so repeated imports for
     * one album never overwrite each other.
     */
    public static File n(Context context, long albumId, File file) {
        try {
            file.getClass();
            File filesDir = context.getFilesDir();
            File coversDir = new File(filesDir, "album_covers");
            coversDir.mkdirs();
            File target = new File(coversDir, "album_" + albumId + "_" + UUID.randomUUID() + ".jpg");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(target);
                try {
                    // If the copy fails, the output stream is closed with the error attached and
                    // the error is rethrown; the outer handler then closes the input the same way.
                    CollectionUtils.copy(fileInputStream, fileOutputStream);
                } catch (Throwable copyError) {
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                    throw copyError;
                }
                fileOutputStream.close();
            } catch (Throwable error) {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, error);
                throw error;
            }
            fileInputStream.close();
            return target;
        } catch (Throwable thrown) {
            // Every failure, checked I/O errors included, leaves the method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * From API 30 the choice goes to WindowCompat; older versions instead set or clear the 0x700
     * layout flags on the decor view.
     */
    public static void p(Window window, boolean fitsSystemWindows) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
            return;
        }
        if (sdkInt >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        // The current flags are read first so that only the three layout bits change; for example,
        // fitting with flags 0x704 leaves 0x004, and not fitting with 0x004 gives 0x704.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
        decorView.setSystemUiVisibility(fitsSystemWindows ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }


    /**
     * A playlist shows its song count through the song_quantity plural, with the count passed both
     * to pick the form and as the argument. A smart collection shows its first song title, or the
     * same count text when that title is null or blank. The create-playlist row has an empty
     * subtitle, and any other entry goes to throwInternalError.
     */
    public static final String s(SummaryEntry summaryEntry, Context context) {
        summaryEntry.getClass();
        if (summaryEntry instanceof PlaylistSummaryEntry) {
            return context.getResources().getQuantityString(R.plurals.song_quantity, ((PlaylistSummaryEntry) summaryEntry).songCount, Integer.valueOf(((PlaylistSummaryEntry) summaryEntry).songCount));
        }
        if (summaryEntry instanceof SmartCollectionEntry) {
            SmartCollectionEntry smartCollectionEntry = (SmartCollectionEntry) summaryEntry;
            String firstSongTitle = smartCollectionEntry.firstSongTitle;
            if (firstSongTitle != null) {
                if (StringUtils.isBlank(firstSongTitle)) {
                    firstSongTitle = null;
                }
                if (firstSongTitle != null) {
                    return firstSongTitle;
                }
            }
            return context.getResources().getQuantityString(R.plurals.song_quantity, smartCollectionEntry.songCount, Integer.valueOf(smartCollectionEntry.songCount));
        }
        if (!summaryEntry.equals(CreatePlaylistEntry.instance)) {
            PremiumBillingHelper.throwInternalError();
            return null;
        }
        return "";
    }

    /**
     * Library items that have a seed take their sources from it. Any other item, or a library item
     * without a seed, gets its artwork URI first when one is set, followed by an embedded-audio
     * source built from the item's URI and path.
     */
    public static final ArtworkRequest t(MediaMetadata mediaMetadata, SongArtworkSeed songArtworkSeed) {
        List sources;
        mediaMetadata.getClass();
        if (mediaMetadata.kind == MediaKind.LIBRARY && songArtworkSeed != null) {
            sources = com.bumptech.glide.c_2.j(songArtworkSeed).getSources();
        } else {
            ArrayListBuilder listBuilder = CollectionUtils.createListBuilder();
            Uri artworkUri = mediaMetadata.artworkUri;
            if (artworkUri != null) {
                listBuilder.add(new UriSource(artworkUri));
            }
            listBuilder.add(new EmbeddedAudioSource(mediaMetadata.uri, mediaMetadata.path, 0L));
            sources = CollectionUtils.toList(listBuilder);
        }
        // The cache key depends only on the queue entry's playback id.
        return new ArtworkRequest(new PlaybackCacheKey(mediaMetadata.mediaId), sources);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
