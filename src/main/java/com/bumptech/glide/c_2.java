/*
 * Builds app-level values from stored data: album identity keys with lowercase match forms,
 * ordered artwork source lists for albums and songs, and the collection a screen shows, rebuilt
 * from SavedStateHandle keys. Both artwork builders share c, which turns a blank path into null,
 * and pass song paths to d_2.c to get a Uri. The rest are general helpers: a coroutine start that
 * runs its block in the caller's frame, a saturating conversion of a duration to milliseconds, a
 * comparator that puts nulls first, a feedback email launcher that adds device and memory details,
 * and an ActivityResult lookup in a Bundle.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.SavedStateHandle;

import app.collection.AlbumCollectionItem;
import app.collection.ArtistCollectionItem;
import app.collection.CollectionKind;
import app.collection.FolderCollection;
import app.collection.MostPlayedCollection;
import app.collection.MusicCollection;
import app.collection.PlaylistIdCollection;
import app.collection.RecentlyAddedCollection;
import app.collection.RecentlyPlayedCollection;

import app.artwork.AlbumArtworkSeed;
import app.artwork.AlbumCacheKey;
import app.artwork.ArtworkRequest;
import app.artwork.EmbeddedAudioSource;
import app.artwork.LocalFileSource;
import app.artwork.MediaStoreAlbumSource;
import app.artwork.SongArtworkSeed;
import app.artwork.SongCacheKey;

import app.billing.PremiumBillingHelper;
import java.util.List;
import androidx.core.os.BundleCompat;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.sync.AlbumKey;
import app.util2.MediaStoreUris;

import kotlin.Result.Failure;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import com.pelnotra.arcmusic.R;

import kotlin.time.DurationUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;

import text.StringUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Subclasses supply the abstract instance hooks below; the static helpers need no instance.
 */
public abstract class c_2 {
    public abstract void B(boolean z);

    public abstract boolean C(View view, float f);

    public abstract int d(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void F(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract float e(int i);

    public abstract int l(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int m();

    public abstract int n();

    public abstract int o();

    public abstract void E(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract int p();

    public abstract int q(View view);

    public abstract int s(CoordinatorLayout coordinatorLayout);

    public abstract int t();

    public abstract boolean u();

    public abstract boolean x(float f, float f2);

    public abstract boolean v(float f);

    public abstract boolean w(View view);

    /**
     * No-op default that subclasses may override.
     */
    public void A(boolean z) {
    }

    // Runs the block directly in the caller's frame and completes the coroutine with its result.
    public static final Object D(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) {
        // The outer catch hands any throwable, checked or not, to rethrow$ so it leaves this
        // method unchanged and undeclared.
        try {
            Object result;
            try {
                // Fails fast if block is not a two-argument function, before it is invoked with
                // the receiver first and the coroutine as continuation.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                // A throw from the block is not thrown here; it is wrapped so it flows through the
                // same completion path as a normal result.
                result = new CompletedExceptionally(th, false);
            }
            // If the block suspended, COROUTINE_SUSPENDED is returned as is and the coroutine
            // completes later through its continuation.
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != state) {
                Object completion = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                // When the job must still wait for children, the method also reports
                // COROUTINE_SUSPENDED rather than a value.
                if (completion != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    // An exceptional completion becomes a throw of its original cause, so callers
                    // see the block's own exception.
                    if (completion instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) completion).cause;
                    }
                    state = JobSupportKt.unboxState(completion);
                }
            }
            return state;
        } catch (Throwable th2) {
            // Any failure inside, including the rethrown cause above, propagates unchanged.
            throw rethrow$(th2);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so a checked exception can be thrown from a method that
     * declares none; it always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Album identity for a song comes only from its album and album-artist tags; see b for the
     * null and blank rules.
     */
    public static AlbumKey a(SongEntity songEntity) {
        songEntity.getClass();
        return b(songEntity.album, songEntity.albumArtist);
    }

    /**
     * Returns null when the album name is null or blank after trimming, so songs without an album
     * never get a key. The artist may be missing and becomes "". Example: ("  Blue Hour ", null)
     * gives AlbumKey("Blue Hour", "blue hour", "", ""); the second and fourth fields come from y
     * for case-insensitive matching.
     */
    public static AlbumKey b(String album, String albumArtist) {
        String albumName;
        String artistName;
        if (album != null) {
            albumName = StringUtils.trim(album).toString();
        } else {
            albumName = null;
        }
        if (albumName == null) {
            albumName = "";
        }
        if (albumName.length() == 0) {
            return null;
        }
        if (albumArtist != null) {
            artistName = StringUtils.trim(albumArtist).toString();
        } else {
            artistName = "";
        }
        return new AlbumKey(albumName, y(albumName), artistName, y(artistName));
    }

    /**
     * Lists artwork sources for an album in this order: its custom artwork file, its MediaStore
     * album id, then the embedded art of a representative song. Each one is added only when its
     * input is usable: a non-blank custom path, an id above 0, a non-blank song path. The result
     * can therefore hold no sources at all, and it is keyed by the album entity id.
     */
    public static ArtworkRequest i(AlbumArtworkSeed albumArtworkSeed) {
        AlbumCacheKey albumCacheKey = new AlbumCacheKey(albumArtworkSeed.getAlbumEntityId());
        List sources = CollectionsKt.createListBuilder();
        LocalFileSource artworkSource = c(albumArtworkSeed.getCustomArtworkPath());
        if (artworkSource != null) {
            sources.add(artworkSource);
        }
        Number number = albumArtworkSeed.getRepresentativeMediaStoreAlbumId();
        String songPath = null;
        if (number != null) {
            // Zero and negative MediaStore album ids are treated as absent.
            if (number.longValue() <= 0L) {
                number = null;
            }
            if (number != null) {
                sources.add(new MediaStoreAlbumSource(number.longValue()));
            }
        }
        String firstSongPath = albumArtworkSeed.getRepresentativeSongPath();
        if (firstSongPath != null && !StringUtils.isBlank(firstSongPath)) {
            songPath = firstSongPath;
        }
        if (songPath != null) {
            // The song path is turned into a Uri by d_2.c, so a plain file path becomes a file
            // Uri.
            sources.add(new EmbeddedAudioSource(d_2.c(songPath), songPath, albumArtworkSeed.getRepresentativeSongSize()));
        }
        List built = CollectionsKt.build(sources);
        return new ArtworkRequest(albumCacheKey, built);
    }

    /**
     * Lists artwork sources for one song in this order: the song's custom artwork file, the
     * album's artwork file, the MediaStore album id when above 0, and last the song's embedded
     * art. The embedded source is added unconditionally, so every request built here has at least
     * one source.
     */
    public static ArtworkRequest j(SongArtworkSeed songArtworkSeed) {
        songArtworkSeed.getClass();
        String path = songArtworkSeed.path;
        SongCacheKey songCacheKey = new SongCacheKey(songArtworkSeed.songId);
        List sources = CollectionsKt.createListBuilder();
        LocalFileSource customSource = c(songArtworkSeed.customArtworkPath);
        if (customSource != null) {
            sources.add(customSource);
        }
        LocalFileSource albumSource = c(songArtworkSeed.albumArtworkPath);
        if (albumSource != null) {
            sources.add(albumSource);
        }
        long albumId = songArtworkSeed.mediaStoreAlbumId;
        Number number = albumId;
        Number validMediaStoreId = null;
        if (albumId <= 0L) {
            number = null;
        }
        if (number != null) {
            sources.add(new MediaStoreAlbumSource(number.longValue()));
        }
        // The embedded source's Uri is a MediaStore content Uri when the song has an id above 0
        // (the id appended to MediaStoreUris.audioUri); in every other case it falls back to
        // d_2.c(path).
        Number mediaStoreId = songArtworkSeed.mediaStoreId;
        Uri uri;
        if (mediaStoreId != null) {
            if (mediaStoreId.longValue() > 0L) {
                validMediaStoreId = mediaStoreId;
            }
            if (validMediaStoreId != null) {
                uri = ContentUris.withAppendedId(MediaStoreUris.audioUri, validMediaStoreId.longValue());
                if (uri == null) {
                    uri = d_2.c(path);
                }
            } else {
                uri = d_2.c(path);
            }
        } else {
            uri = d_2.c(path);
        }
        sources.add(new EmbeddedAudioSource(uri, path, songArtworkSeed.size));
        List built = CollectionsKt.build(sources);
        return new ArtworkRequest(songCacheKey, built);
    }

    /**
     * Rebuilds the collection a screen shows from its saved state. It returns null when
     * collection_type is missing or not a CollectionKind name, when a folder path is blank, or
     * when a playlist type is missing or unknown. A missing album, artist or playlist id becomes 0
     * rather than null.
     */
    public static MusicCollection k(SavedStateHandle savedStateHandle) {
        String type = (String) savedStateHandle.get("collection_type");
        FolderCollection emptyFolder = null;
        if (type != null) {
            Object kindResult;
            try {
                kindResult = CollectionKind.valueOf(type);
            } catch (Throwable th) {
                kindResult = new Failure(th);
            }
            // A bad enum name is caught and mapped to null instead of crashing the restore.
            CollectionKind kind = (CollectionKind) (kindResult instanceof Failure ? null : kindResult);
            if (kind != null) {
                // Cases follow CollectionKind declaration order, so reordering that enum changes
                // which branch each saved name reaches.
                int ordinal = kind.ordinal();
                long id = 0L;
                MusicCollection collection;
                switch (ordinal) {
                    case 0: {
                        Long albumId = (Long) savedStateHandle.get("collection_album_id");
                        long value = albumId != null ? albumId.longValue() : id;
                        collection = new AlbumCollectionItem(value);
                        break;
                    }
                    case 1: {
                        Long artistId = (Long) savedStateHandle.get("collection_artist_id");
                        long value = artistId != null ? artistId.longValue() : id;
                        collection = new ArtistCollectionItem(value);
                        break;
                    }
                    case 2: {
                        String str = (String) savedStateHandle.get("collection_folder_path");
                        if (str == null) {
                            str = "";
                        }
                        collection = !StringUtils.isBlank(str) ? new FolderCollection(str) : emptyFolder;
                        break;
                    }
                    case 3: {
                        Long playlistId = (Long) savedStateHandle.get("collection_playlist_id");
                        if (playlistId != null) {
                            id = playlistId;
                        }
                        String typeName = (String) savedStateHandle.get("collection_playlist_type");
                        PlaylistType playlistType;
                        if (typeName != null) {
                            Object typeResult;
                            try {
                                // Only the two exact names USER_CREATED and FAVORITES are
                                // accepted; any other text throws here and is caught just below,
                                // which makes the whole result null.
                                if (typeName.equals("USER_CREATED")) {
                                    typeResult = PlaylistType.USER_CREATED;
                                } else {
                                    if (!typeName.equals("FAVORITES")) {
                                        throw new IllegalArgumentException("Unknown PlaylistType value: ".concat(typeName));
                                    }
                                    typeResult = PlaylistType.FAVORITES;
                                }
                            } catch (Throwable th) {
                                typeResult = new Failure(th);
                            }
                            playlistType = (PlaylistType) (typeResult instanceof Failure ? null : typeResult);
                        } else {
                            playlistType = null;
                        }
                        if (playlistType == null) {
                            return null;
                        }
                        collection = new PlaylistIdCollection(id, playlistType);
                        break;
                    }
                    case 4:
                        collection = RecentlyAddedCollection.INSTANCE;
                        break;
                    case 5:
                        collection = RecentlyPlayedCollection.INSTANCE;
                        break;
                    case 6:
                        collection = MostPlayedCollection.INSTANCE;
                        break;
                    // Any ordinal beyond 6 goes to PremiumBillingHelper.throwInternalError.
                    default:
                        PremiumBillingHelper.throwInternalError();
                        return null;
                }
                return collection;
            }
        }
        return null;
    }

    /**
     * Null-safe comparison that orders null before any value. Two identical references, including
     * two nulls, compare as 0 without calling compareTo; for example (null, "a") gives -1 and
     * ("a", null) gives 1.
     */
    public static int f(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Returns null for a null or blank path. Any other path is wrapped as given, with no trimming.
     */
    public static LocalFileSource c(String str) {
        if (str != null) {
            if (StringUtils.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                return new LocalFileSource(str);
            }
            return null;
        }
        return null;
    }

    // Converts an amount in the given unit to milliseconds, saturating on overflow.
    public static final long g(long j, DurationUnit durationUnit) {
        // The factor is the number of milliseconds per unit, chosen by DurationUnit ordinal: 2 is
        // milliseconds through 6 for days. Nanoseconds and microseconds (ordinals 0 and 1) have no
        // whole factor and are rejected.
        long j2;
        int ordinal = durationUnit.ordinal();
        switch (ordinal) {
            case 2:
                j2 = 1L;
                break;
            case 3:
                j2 = 1_000L;
                break;
            case 4:
                j2 = 60_000L;
                break;
            case 5:
                j2 = 3_600_000L;
                break;
            case 6:
                j2 = 86_400_000L;
                break;
            default:
                PremiumBillingHelper.throwIllegalStateWithMessage(durationUnit, "Wrong unit for millisMultiplier: ");
                return 0L;
        }
        // Results are capped at 4611686018427387903 (2^62 - 1), and any larger product is returned
        // as this cap.
        long limit = 4611686018427387903L;
        if (j == 0L) {
            return 0L;
        }
        // Multiplying by 1 cannot overflow, so one operand equal to 1 returns the other directly,
        // still subject to the cap.
        if (j == 1L) {
            if (j2 <= limit) {
                return j2;
            }
        } else if (j2 == 1L) {
            if (j <= limit) {
                return j;
            }
        } else {
            // bits is the sum of the two operands' bit lengths. Below 63, the product is under
            // 2^62 and fits. At exactly 63 it fits in a long but may pass the cap. Above 63 it is
            // at least 2^62. Example: 3 hours gives 2 + 22 = 24 bits, so 3 × 3,600,000 =
            // 10,800,000 is returned.
            int bits = 128 - Long.numberOfLeadingZeros(j) - Long.numberOfLeadingZeros(j2);
            if (bits < 63) {
                return j * j2;
            }
            if (bits <= 63) {
                long product = j * j2;
                if (product <= limit) {
                    return product;
                }
            }
        }
        return limit;
    }

    /**
     * Builds a mail intent; the mailto: data with no address makes only mail apps match, and the
     * recipient goes in EXTRA_EMAIL.
     */
    public static Intent h(String str, String str2) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        Uri parse = Uri.parse("mailto:");
        parse.getClass();
        intent.setData(parse);
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", str);
        intent.putExtra("android.intent.extra.TEXT", str2);
        return intent;
    }

    /**
     * Opens a feedback email prefilled with app version, device model, OS release, screen size and
     * JVM memory use, followed by the user's text when that is not blank. It returns true when
     * some activity was started and false only when no mail handler exists at all.
     */
    public static boolean z(Context context, String str) {
        String str2 = context.getString(R.string.feedback_email_subject);
        str2.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Object[] totalArgs = new Object[1];
        Object[] usedArgs = new Object[1];
        Runtime runtime = Runtime.getRuntime();
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        long totalMemory = runtime.totalMemory();
        // The three leading newlines leave blank lines at the top of the body for the user to
        // write above the details.
        StringBuilder builder = new StringBuilder("\n\n\n");
        builder.append(context.getString(R.string.feedback_email_app_version) + ": 1.2.0.108");
        builder.append('\n');
        builder.append(context.getString(R.string.feedback_email_device_model) + ": " + Build.MANUFACTURER + " "
                + Build.MODEL);
        builder.append('\n');
        builder.append(context.getString(R.string.feedback_email_os) + ": Android " + Build.VERSION.RELEASE);
        builder.append('\n');
        builder.append(context.getString(R.string.feedback_email_screen_resolution) + ": " + displayMetrics.widthPixels
                + "x" + displayMetrics.heightPixels);
        builder.append('\n');
        String memoryLabel = context.getString(R.string.feedback_email_memory);
        Locale locale = Locale.US;
        // Byte counts are divided by 1,048,576 and formatted with Locale.US, so the decimal
        // separator is always a dot; for example 52,428,800 bytes shows as "50.00 MB".
        usedArgs[0] = usedMemory / 1.048576E06F;
        String usedText = String.format(locale, "%.2f MB", Arrays.copyOf(usedArgs, 1));
        totalArgs[0] = totalMemory / 1.048576E06F;
        builder.append(memoryLabel + ": " + usedText + " / " + String.format(locale, "%.2f MB", Arrays.copyOf(totalArgs, 1)));
        builder.append('\n');
        if (!StringUtils.isBlank(str)) {
            builder.append(str);
            builder.append('\n');
        }
        String message = builder.toString();
        Intent createFeedbackIntent = h(str2, message);
        // The first attempt is pinned to one mail app package. The second intent is built
        // separately with no package, so the fallback is not limited to that app.
        createFeedbackIntent.setPackage("com.google.android.gm");
        Intent createFeedbackIntent2 = h(str2, message);
        try {
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs the new-task flag, or
                // startActivity throws.
                createFeedbackIntent.addFlags(268435456);
            }
            context.startActivity(createFeedbackIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            // When the pinned app is not installed, a chooser over all mail handlers is shown
            // instead.
            createFeedbackIntent2 = Intent.createChooser(createFeedbackIntent2, str2);
            createFeedbackIntent2.getClass();
            try {
                if (!(context instanceof Activity)) {
                    createFeedbackIntent2.addFlags(268435456);
                }
                context.startActivity(createFeedbackIntent2);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }

    /**
     * Normal form used for matching: trimmed and lowercased with Locale.ROOT, so results do not
     * depend on the device language. Null input gives "".
     */
    public static String y(String str) {
        String trimmed;
        String lower;
        if (str != null && (trimmed = StringUtils.trim(str).toString()) != null) {
            lower = trimmed.toLowerCase(Locale.ROOT);
            lower.getClass();
        } else {
            lower = null;
        }
        return lower == null ? "" : lower;
    }

    /**
     * Reads an ActivityResult stored under the key, or null if absent. API 34 and up uses the
     * typed BundleCompat lookup. Older versions read the raw Parcelable and return null when it is
     * some other type, not throwing a ClassCastException.
     */
    public static Object r(String str, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, str, ActivityResult.class);
        }
        Class<ActivityResult> resultClass = ActivityResult.class;
        Parcelable parcelable = bundle.getParcelable(str);
        if (resultClass.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }
}
