/*
 * Runs one of several short media jobs as a Kotlin suspend lambda, with caseIndex choosing the
 * body: probing an external audio URI, saving cover files, loading notification artwork, scanning
 * a folder tree, matching a search query, importing and parsing lyrics, building share intents,
 * looking up a MediaStore id and deleting songs through document trees. A caller builds an
 * instance holding the receiver, target and input that its body needs. invoke then asks create for
 * a fresh copy carrying the same fields, plus the invoke argument for some bodies, and runs that
 * copy's invokeSuspend with Unit. None of the bodies suspends: each runs straight through and
 * returns its value directly. Many bodies catch failures and turn them into null, false or a
 * marker object, while others let errors propagate to the caller.
 */
package app.audio;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import kotlin.io.CloseableKt;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.playback.MusicPlayService;

import app.analytics.AnalyticsLogger;
import app.artwork.ArtworkRequest;
import app.artwork.CoverBigConfig;
import app.billing.PremiumBillingHelper;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.qualedor.EmptyLyricsResult;
import app.qualedor.LoadedLyrics;
import app.qualedor.LyricsContentLine;
import app.qualedor.LyricsErrorReason;
import app.qualedor.LyricsErrorResult;
import app.qualedor.LyricsFileReader;
import app.qualedor.LyricsFormats;
import app.qualedor.LyricsReadFailed;
import app.qualedor.LyricsReadResult;
import app.qualedor.LyricsSource;
import app.qualedor.LyricsSuccess;
import app.qualedor.LyricsTooLarge;
import app.qualedor.LyricsTooLargeMarker;
import app.qualedor.LyricsWithName;
import app.qualedor.SongLyricsTarget;
import app.qualedor.UnsupportedLyricsFormat;
import kotlin.jvm.functions.Function2;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import app.library2.AlbumCoverDialog;
import app.library2.OnlineCoverSearchFragment;
import app.library2.PlaylistCoverDialog;
import app.library2.SongCoverCropFragment;
import app.lyrics2.EmptyLyrics;
import app.lyrics2.InvalidLyrics;
import app.lyrics2.Lyrics;
import app.lyrics2.LyricsParser;
import app.lyrics2.PlainLyrics;
import app.lyrics2.TimedLyrics;
import app.lyrics2.TimedLyricsLine;
import app.messages.LogMessageFactory;
import state.PlayerSnapshot;
import app.util2.MediaPathUtils;
import app.util2.MediaStoreUris;
import app.playback4.MediaController;
import app.player.CrossfadeManager;
import app.player.PlaybackSession;
import androidx.core.content.FileProvider;
import app.resource.SuccessResult;
import app.runtime.CoroutineUtils;
import kotlin.Result.Failure;
import app.runtime.ResultUtils;
import kotlin.Unit;
import app.search.LazyProviderFactory;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.songdelete2.DocumentFileHelper;
import app.songdelete2.SongDeleteTarget;
import app.songmenu.ShareItem;
import app.songmenu.ShareRequest;
import app.norverio.NorveRioViewModel;
import app.sync.ExcludingFileFilter;
import app.sync.FavoriteToggleResult;
import app.sync.FileAcceptor;
import app.text.NumberParsing;
import text.StringUtils;
import app.text.TextCharsets;

import notification.MediaSessionController;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Suspend lambda shared by several media tasks; {@code caseIndex} selects which body runs.
 */
public final class MediaWorkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once at construction and copied by create, so a task and every copy made from it run the
     * same body. Values 0 to 6 and 9 to 16 have their own branches in all three switches. Any
     * other value, including 17, takes the default branch in each switch, and the default branch
     * of create always builds an instance with index 17.
     */
    public final int caseIndex;
    /**
     * For some bodies this holds the receiver passed to the constructor. For bodies 0 and 10
     * to 13, 15 and 16, it holds the argument create received, which is a scope or, for 12, a
     * SongArtworkItem.
     */
    public Object L$0;
    /**
     * Second per-body argument, cast differently by each body: a Uri for 0, 1 and 13, a
     * PlayerSnapshot for 2, a File for 3 to 6, an Exception for 9, an ArtworkRequest for 10, an
     * ExcludingFileFilter for 11, the search query for 12, a LyricsSource for 14, a Context for 15
     * and 16, and the list of tree URIs for the default body.
     */
    public final Object input;
    /**
     * First per-body argument: the UriPathResolver for 0, the caller's MIME type hint for 1, a
     * SuccessResult for 2, the dialog or fragment for 3, 5 and 6, a Context for 4 and 13, the
     * PlaybackSession for 9, the MediaSessionController for 10, the root folder for 11, a
     * NorveRioViewModel for 12, the SongLyricsTarget for 14, the song list for 15, a path for 16
     * and the delete targets for the default body.
     */
    public final Object target;

    /**
     * Only constructor that fixes caseIndex itself, always to 1. The MediaProbe goes into L$0, the
     * URI into input and the MIME hint into target, the same places create reads them from when it
     * rebuilds a body-1 copy.
     */
    public MediaWorkTask(MediaProbe helper, Uri uri, String mimeType, Continuation continuation) {
        // Arity 2 matches invoke, which receives the scope or item argument and the continuation.
        super(2, continuation);
        this.caseIndex = 1;
        this.L$0 = helper;
        this.input = uri;
        this.target = mimeType;
    }

    /**
     * create uses this form for bodies 0, 10 to 13, 15 and 16, then stores the invoke argument
     * into L$0 on the new instance; until that assignment L$0 is null.
     */
    public MediaWorkTask(Object target, Object input, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.target = target;
        this.input = input;
    }

    /**
     * create uses this form for bodies 2 to 6, 9, 14 and the default body, passing the current L$0
     * through so each copy keeps the same receiver; the invoke argument is not stored for these
     * bodies.
     */
    public MediaWorkTask(Object receiver, Object target, Object input, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.L$0 = receiver;
        this.target = target;
        this.input = input;
    }

    /**
     * Entry point for calling the lambda with its argument and a continuation. Each branch casts
     * the argument, asks create for a fresh copy and runs that copy with Unit as the resume value,
     * so this instance only serves as a template and can be invoked again. A wrongly typed
     * argument fails with ClassCastException before any body runs.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope3 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope3)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope4 = (CoroutineScope) coroutineScope;
                MediaWorkTask mediaWorkTask = (MediaWorkTask) create((Continuation) continuation, coroutineScope4);
                Unit unit = Unit.INSTANCE;
                // The body's result is discarded and Unit returned; body 2 itself ends by
                // returning Unit, so callers see the same value.
                mediaWorkTask.invokeSuspend(unit);
                return unit;
            case 3:
                CoroutineScope coroutineScope5 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope5)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope6 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope6)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope coroutineScope7 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope7)).invokeSuspend(Unit.INSTANCE);
            case 6:
                CoroutineScope coroutineScope8 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope8)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineScope coroutineScope11 = (CoroutineScope) coroutineScope;
                MediaWorkTask mediaWorkTask3 = (MediaWorkTask) create((Continuation) continuation, coroutineScope11);
                Unit unit3 = Unit.INSTANCE;
                // As for body 2, the result is dropped; body 9 also ends with Unit.
                mediaWorkTask3.invokeSuspend(unit3);
                return unit3;
            case 10:
                CoroutineScope coroutineScope12 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope12)).invokeSuspend(Unit.INSTANCE);
            case 11:
                CoroutineScope coroutineScope13 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope13)).invokeSuspend(Unit.INSTANCE);
            case 12:
                // Body 12 takes a SongArtworkItem instead of a scope, because create stores this
                // argument in L$0 and the body reads the song from it.
                SongArtworkItem songArtworkItem = (SongArtworkItem) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, songArtworkItem)).invokeSuspend(Unit.INSTANCE);
            case 13:
                CoroutineScope coroutineScope14 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope14)).invokeSuspend(Unit.INSTANCE);
            case 14:
                CoroutineScope coroutineScope15 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope15)).invokeSuspend(Unit.INSTANCE);
            case 15:
                CoroutineScope coroutineScope16 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope16)).invokeSuspend(Unit.INSTANCE);
            case 16:
                CoroutineScope coroutineScope17 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope17)).invokeSuspend(Unit.INSTANCE);
            default:
                // Indices without their own branch, including 17, cast the argument to a
                // CoroutineScope and run the same way as the listed cases.
                CoroutineScope coroutineScope18 = (CoroutineScope) coroutineScope;
                return ((MediaWorkTask) create((Continuation) continuation, coroutineScope18)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Overload with the library's parameter order; it swaps the two arguments and delegates, so
     * both entry points build identical copies.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * Builds a new instance for the given continuation from this instance's fields. Bodies 0, 10
     * to 13, 15 and 16 store the argument in L$0 of the copy; all other bodies ignore it and carry
     * their own L$0 forward instead.
     */
    public final Continuation create(Continuation continuation, Object coroutineScope) {
        switch (this.caseIndex) {
            case 0:
                MediaWorkTask mediaWorkTask = new MediaWorkTask((UriPathResolver) this.target, (Uri) this.input, continuation, 0);
                mediaWorkTask.L$0 = coroutineScope;
                return mediaWorkTask;
            case 1:
                // Rebuilds through the dedicated body-1 constructor, which keeps the URI in input
                // and the MIME hint in target.
                return new MediaWorkTask((MediaProbe) this.L$0, (Uri) this.input, (String) this.target, continuation);
            case 2:
                return new MediaWorkTask((MusicPlayService) this.L$0, (SuccessResult) this.target, (PlayerSnapshot) this.input, continuation, 2);
            case 3:
                return new MediaWorkTask((Context) this.L$0, (AlbumCoverDialog) this.target, (File) this.input, continuation, 3);
            case 4:
                return new MediaWorkTask((OnlineCoverSearchFragment) this.L$0, (Context) this.target, (File) this.input, continuation, 4);
            case 5:
                return new MediaWorkTask((Context) this.L$0, (PlaylistCoverDialog) this.target, (File) this.input, continuation, 5);
            case 6:
                return new MediaWorkTask((Context) this.L$0, (SongCoverCropFragment) this.target, (File) this.input, continuation, 6);
            case 9:
                return new MediaWorkTask((CrossfadeManager) this.L$0, (PlaybackSession) this.target, (Exception) this.input, continuation, 9);
            case 10:
                MediaWorkTask mediaWorkTask6 = new MediaWorkTask((MediaSessionController) this.target, (ArtworkRequest) this.input, continuation, 10);
                mediaWorkTask6.L$0 = coroutineScope;
                return mediaWorkTask6;
            case 11:
                MediaWorkTask mediaWorkTask7 = new MediaWorkTask((File) this.target, (ExcludingFileFilter) this.input, continuation, 11);
                mediaWorkTask7.L$0 = coroutineScope;
                return mediaWorkTask7;
            case 12:
                MediaWorkTask mediaWorkTask8 = new MediaWorkTask((NorveRioViewModel) this.target, (String) this.input, continuation, 12);
                mediaWorkTask8.L$0 = coroutineScope;
                return mediaWorkTask8;
            case 13:
                MediaWorkTask mediaWorkTask9 = new MediaWorkTask((Context) this.target, (Uri) this.input, continuation, 13);
                mediaWorkTask9.L$0 = coroutineScope;
                return mediaWorkTask9;
            case 14:
                // For body 14, L$0 holds the raw lyrics text, cast to String here and parsed when
                // the body runs.
                return new MediaWorkTask((String) this.L$0, (SongLyricsTarget) this.target, (LyricsSource) this.input, continuation, 14);
            case 15:
                MediaWorkTask mediaWorkTask10 = new MediaWorkTask((List) this.target, (Context) this.input, continuation, 15);
                mediaWorkTask10.L$0 = coroutineScope;
                return mediaWorkTask10;
            case 16:
                MediaWorkTask mediaWorkTask11 = new MediaWorkTask((String) this.target, (Context) this.input, continuation, 16);
                mediaWorkTask11.L$0 = coroutineScope;
                return mediaWorkTask11;
            default:
                // Every index without its own branch becomes index 17 here, so the copy runs the
                // delete body.
                return new MediaWorkTask((Context) this.L$0, (List) this.target, (List) this.input, continuation, 17);
        }
    }

    /**
     * Runs the body chosen by caseIndex and returns its result. The outer catch hands every
     * throwable to sneakyThrow, so checked exceptions from cursors, streams or file copies reach
     * the caller unchanged rather than wrapped.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Shared scratch values: i is used as a loop index in some bodies and as a 0 or 1 flag
            // in others, and value is the fallback result, so a body that never assigns it returns
            // null.
            int i = 0;
            Object value = null;
            switch (this.caseIndex) {
                case 0: {
                    // Every body makes this resume check before its work; bodies 2, 4, 12 and 14
                    // read some fields just before it.
                    CoroutineUtils.throwOnFailure(obj);
                    UriPathResolver resolver = (UriPathResolver) this.target;
                    Uri uri = (Uri) this.input;
                    // The pattern used throughout: a block's value, or a Failure wrapping the
                    // caught throwable, is kept in one Object, and a later instanceof or
                    // exceptionOrNull check turns a Failure into null, false or a marker.
                    Object resolved;
                    try {
                        String path = UriPathResolver.resolvePath(resolver, uri);
                        // A null path from the resolver skips MediaSourceResolver and gives null
                        // directly.
                        if (path != null) {
                            resolved = MediaSourceResolver.resolveLocalPath(path);
                        } else {
                            resolved = null;
                        }
                    } catch (Throwable th) {
                        resolved = new Failure(th);
                    }
                    // A failed resolution also returns null, so callers see the same result for an
                    // error and for a URI with no path.
                    return !(resolved instanceof Failure) ? resolved : value;
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(obj);
                    // Probes an external audio URI in four steps that each tolerate failure: a
                    // display name, a MIME type, a readability check and retriever tags, all
                    // returned in one ExternalAudioProbeResult.
                    MediaProbe helper = (MediaProbe) this.L$0;
                    ContentResolver contentResolver = helper.contentResolver;
                    Uri uri = (Uri) this.input;
                    String name;
                    if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                        String path = uri.getPath();
                        if (path != null) {
                            name = new File(path).getName();
                            if (name == null || StringUtils.isBlank(name)) {
                                name = null;
                            }
                        } else {
                            name = null;
                        }
                    } else {
                        Object queried;
                        try {
                            // Other schemes ask the content resolver for the _display_name column
                            // only. A null cursor, a missing column, an empty cursor or a blank
                            // value each give null, and a thrown error is caught below and also
                            // gives null.
                            Cursor cursor = helper.contentResolver
                                    .query(uri, new String[]{"_display_name"}, null, null, null);
                            if (cursor == null) {
                                queried = null;
                            } else {
                                try {
                                    int columnIndex = cursor.getColumnIndex("_display_name");
                                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                                        String string = cursor.getString(columnIndex);
                                        queried = string;
                                        if (string == null || StringUtils.isBlank(string)) {
                                            queried = null;
                                        }
                                    } else {
                                        queried = null;
                                    }
                                } catch (Throwable th) {
                                    // On an error the cursor is passed to closeFinally with the
                                    // throwable before rethrowing. The close call below runs only
                                    // on the normal path.
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th;
                                }
                                cursor.close();
                            }
                        } catch (Throwable th) {
                            queried = new Failure(th);
                        }
                        name = (String) (queried instanceof Failure ? null : queried);
                    }
                    // The MIME type comes from the first source that yields non-null: the caller's
                    // hint through acceptedMimeType, then the resolver's reported type through
                    // acceptedMimeType, then the file URI's file name through mimeTypeFromName,
                    // then the display name found above.
                    String mimeType = MediaProbe.acceptedMimeType((String) this.target);
                    if (mimeType == null) {
                        Object type;
                        try {
                            // An exception from getType is treated like a null type and the search
                            // moves on to the name-based steps.
                            type = contentResolver.getType(uri);
                        } catch (Throwable th) {
                            type = new Failure(th);
                        }
                        mimeType = MediaProbe.acceptedMimeType(
                                (String) (type instanceof Failure ? null : type));
                        if (mimeType == null) {
                            String path;
                            String fileName;
                            // Only file URIs with a path reach mimeTypeFromName here; every other
                            // scheme goes straight to the display-name step.
                            if (Intrinsics.areEqual(uri.getScheme(), "file") && (path = uri.getPath()) != null
                                    && (fileName = new File(path).getName()) != null) {
                                mimeType = MediaProbe.mimeTypeFromName(fileName);
                            } else {
                                mimeType = null;
                            }
                            if (mimeType == null) {
                                if (name == null) {
                                    mimeType = null;
                                } else {
                                    mimeType = MediaProbe.mimeTypeFromName(name);
                                }
                            }
                        }
                    }
                    Object readable;
                    try {
                        // For file URIs, readable means the path names an existing regular file
                        // the process can read. For other schemes it means the resolver can open a
                        // read descriptor, which is closed again at once. Any exception on either
                        // path counts as unreadable.
                        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                            String path = uri.getPath();
                            File file;
                            if (path != null) {
                                file = new File(path);
                            } else {
                                file = null;
                            }
                            if (file != null && file.exists() && file.isFile() && file.canRead()) {
                                i = 1;
                            }
                        } else {
                            Closeable descriptor = contentResolver.openFileDescriptor(uri, "r");
                            if (descriptor != null) {
                                descriptor.close();
                                i = 1;
                            }
                        }
                        readable = i != 0;
                    } catch (Throwable th) {
                        readable = new Failure(th);
                    }
                    boolean canRead = (Boolean) (readable instanceof Failure ? Boolean.FALSE : readable);
                    RetrieverMetadata metadata;
                    // The retriever runs only for readable sources; an unreadable one gets four
                    // null tag values without touching the retriever.
                    if (canRead) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            try {
                                retriever.setDataSource(helper.context, uri);
                                // Keys 7, 2, 9 and 12 are MediaMetadataRetriever's title, artist,
                                // duration and MIME type keys. Duration arrives as text, for
                                // example "215000", and is turned into a Long through
                                // NumberParsing.toLongOrNull.
                                String title = MediaProbe.extract(retriever, 7);
                                String artist = MediaProbe.extract(retriever, 2);
                                String duration = MediaProbe.extract(retriever, 9);
                                Long durationMs = duration != null ? NumberParsing.toLongOrNull(duration) : null;
                                String retrievedMimeType = MediaProbe.extract(retriever, 12);
                                metadata = new RetrieverMetadata(title, artist, durationMs, retrievedMimeType);
                            } catch (Throwable th) {
                                metadata = new RetrieverMetadata(null, null, null, null);
                            }
                        } finally {
                            // release is attempted after every retriever use, and its own failure
                            // is swallowed so it cannot replace the metadata already built.
                            try {
                                retriever.release();
                            } catch (Throwable th) {
                            }
                        }
                    } else {
                        metadata = new RetrieverMetadata(null, null, null, null);
                    }
                    // A MIME type found in the earlier steps always wins; the retriever's value is
                    // used only when every one of them gave null.
                    String resolvedMimeType = mimeType == null ? metadata.mimeType : mimeType;
                    ExternalAudioMetadata audioMetadata = new ExternalAudioMetadata(name, resolvedMimeType,
                            metadata.title, metadata.artist, metadata.durationMs, 32);
                    // canRead is returned next to the metadata, so an unreadable source is
                    // reported with all tag fields null rather than as an error.
                    return new ExternalAudioProbeResult(canRead, audioMetadata);
                }
                case 2: {
                    // The payload is read before the resume check and cast to FavoriteToggleResult
                    // at each use; a SuccessResult holding another type fails with
                    // ClassCastException.
                    Object payload = ((SuccessResult) this.target).value;
                    CoroutineUtils.throwOnFailure(obj);
                    MusicPlayService musicPlayService = (MusicPlayService) this.L$0;
                    MediaSessionController mediaSessionController = musicPlayService.sessionManager;
                    // sessionManager must be set before this body runs; if it is not, Intrinsics
                    // throws for the uninitialized property and the throw null is never reached.
                    if (mediaSessionController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    // The session's favorite action is updated first, then the notification is
                    // redrawn from the snapshot, both with the same isFavorite value.
                    mediaSessionController.updateFavoriteAction(((FavoriteToggleResult) payload).isFavorite);
                    musicPlayService.updateNotification((PlayerSnapshot) this.input, ((FavoriteToggleResult) payload).isFavorite);
                    return Unit.INSTANCE;
                }
                case 3:
                    CoroutineUtils.throwOnFailure(obj);
                    // Passes the dialog's album id and the file to a_2.n and returns its result
                    // unchanged.
                    return android.support.v4.media.a_2.n((Context) this.L$0, ((AlbumCoverDialog) this.target).getAlbumId(), (File) this.input);
                case 4: {
                    File file = (File) this.input;
                    Context context = (Context) this.target;
                    CoroutineUtils.throwOnFailure(obj);
                    OnlineCoverSearchFragment fragment = (OnlineCoverSearchFragment) this.L$0;
                    String coverTarget = fragment.getTitle();
                    // Branches on the exact string from getTitle: "song" goes to saveSongCover,
                    // "album" goes to a_2.n, and anything else, null included, throws
                    // IllegalStateException naming the value. getTimeoutMillis fills the second
                    // argument, the slot that takes the song id in body 6 and the album id in body
                    // 3.
                    if (Intrinsics.areEqual(coverTarget, "song")) {
                        value = CollectionUtils.saveSongCover(context, fragment.getTimeoutMillis(), file);
                    } else if (Intrinsics.areEqual(coverTarget, "album")) {
                        value = android.support.v4.media.a_2.n(context, fragment.getTimeoutMillis(), file);
                    } else {
                        throw new IllegalStateException("Unknown online cover target: " + fragment.getTitle());
                    }
                    return value;
                }
                case 5: {
                    CoroutineUtils.throwOnFailure(obj);
                    Context context = (Context) this.L$0;
                    // The playlist id is read from the dialog's lazyPlaylist and unboxed through
                    // Number.
                    long longValue = ((Number) ((PlaylistCoverDialog) this.target).lazyPlaylist.getValue()).longValue();
                    File source = (File) this.input;
                    File filesDir = context.getFilesDir();
                    File coversDir = new File(filesDir, "playlist_covers");
                    // The result of mkdirs is not checked; an existing folder is fine, and a
                    // folder that cannot be created makes the FileOutputStream constructor fail,
                    // with the error propagating.
                    coversDir.mkdirs();
                    // For playlist 42 the name is playlist_42_ followed by a random UUID and .jpg,
                    // so every save writes a new file instead of replacing an earlier one.
                    String fileName = "playlist_" + longValue + "_" + UUID.randomUUID() + ".jpg";
                    File cover = new File(coversDir, fileName);
                    FileInputStream inputStream = new FileInputStream(source);
                    try {
                        FileOutputStream outputStream = new FileOutputStream(cover);
                        try {
                            CollectionUtils.copyStream(inputStream, outputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        // The output stream is closed before the input stream. On an error each
                        // stream is passed to closeFinally with the throwable and the error is rethrown.
                        // The source file is left in place.
                        outputStream.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(inputStream, th);
                        throw th;
                    }
                    inputStream.close();
                    // Returns the new copy in the app's private files folder; the caller gets this
                    // file, not the source.
                    return cover;
                }
                case 6:
                    CoroutineUtils.throwOnFailure(obj);
                    // Same call as the song branch of body 4, with the id taken from the
                    // fragment's getSongId.
                    return CollectionUtils.saveSongCover((Context) this.L$0, ((SongCoverCropFragment) this.target).getSongId(), (File) this.input);
                case 9:
                    CoroutineUtils.throwOnFailure(obj);
                    // Hands the session and exception to CrossfadeManager.handleFailure; this body
                    // does nothing else.
                    CrossfadeManager.handleFailure((CrossfadeManager) this.L$0, (PlaybackSession) this.target, (Exception) this.input);
                    return Unit.INSTANCE;
                case 10: {
                    CoroutineUtils.throwOnFailure(obj);
                    // Starts a Glide bitmap load of the artwork request with
                    // CoverBigConfig.options and stores the pending target in artJob before
                    // waiting on it.
                    FutureTarget futureTarget = Glide.with(((MediaSessionController) this.target).appContext).asBitmap()
                            .load((ArtworkRequest) this.input).apply(CoverBigConfig.options).submit();
                    ((MediaSessionController) this.target).artJob = futureTarget;
                    try {
                        Object fetched;
                        try {
                            // Waits at most 5000 ms; a timeout, an interruption or a failed load
                            // leaves a Failure, which becomes null and leads to the fallback
                            // below.
                            fetched = (Bitmap) futureTarget.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (Throwable th) {
                            fetched = new Failure(th);
                        }
                        Bitmap loaded = (Bitmap) (fetched instanceof Failure ? null : fetched);
                        if (loaded == null || loaded.isRecycled()) {
                            loaded = null;
                        }
                        Bitmap bitmap;
                        if (loaded == null) {
                            bitmap = null;
                        } else {
                            Object copied;
                            try {
                                Bitmap.Config config = loaded.getConfig();
                                // The bitmap is copied as an immutable bitmap in its own config,
                                // or ARGB_8888 when getConfig returns null, so the returned bitmap
                                // is separate from the Glide target that the finally block
                                // cancels.
                                copied = loaded.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
                            } catch (Throwable th) {
                                copied = new Failure(th);
                            }
                            bitmap = (Bitmap) (copied instanceof Failure ? null : copied);
                        }
                        // A null or recycled copy is dropped, and lazyArtwork's value is returned
                        // instead, so a failed or timed-out load still yields that fallback
                        // artwork.
                        if (bitmap == null || bitmap.isRecycled()) {
                            bitmap = null;
                        }
                        if (bitmap == null) {
                            bitmap = (Bitmap) ((MediaSessionController) this.target).lazyArtwork.getValue();
                        }
                        return bitmap;
                    } finally {
                        // The target is cancelled after success as well as failure. artJob is
                        // cleared only while it still holds this target, leaving untouched any
                        // newer request another call stored there meanwhile.
                        futureTarget.cancel(true);
                        if (((MediaSessionController) this.target).artJob == futureTarget) {
                            ((MediaSessionController) this.target).artJob = null;
                        }
                    }
                }
                case 11: {
                    CoroutineUtils.throwOnFailure(obj);
                    File root = (File) this.target;
                    Map map;
                    // A missing or unreadable root returns an empty map without walking the tree.
                    if (root.exists() && root.canRead()) {
                        map = new LinkedHashMap<>();
                        ExcludingFileFilter filter = (ExcludingFileFilter) this.input;
                        // An error during the walk ends the scan silently, and the map keeps every
                        // path collected before it.
                        try {
                            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
                            // The acceptor built with 0 goes to onEnter, so it decides which
                            // directories the top-down walk descends into; the one built with 1
                            // filters the walked entries, and only entries it accepts become keys.
                            FileAcceptor enterFilter = new FileAcceptor(filter, 0);
                            FileTreeWalk walk = FilesKt.walk(root, direction).onEnter(enterFilter);
                            FileAcceptor fileFilter = new FileAcceptor(filter, 1);
                            Sequence files = SequencesKt.filter(walk, fileFilter);
                            Iterator iterator = files.iterator();
                            while (iterator.hasNext()) {
                                // Keys are absolute paths in walk order, kept by the
                                // LinkedHashMap, and every value is 0.
                                map.put(((File) iterator.next()).getAbsolutePath(), new Long(0L));
                            }
                        } catch (Throwable th) {
                        }
                    } else {
                        map = MapsKt.emptyMap();
                    }
                    return map;
                }
                case 12: {
                    // L$0 holds the SongArtworkItem passed to invoke, and input holds the query
                    // text.
                    SongArtworkItem songArtworkItem = (SongArtworkItem) this.L$0;
                    CoroutineUtils.throwOnFailure(obj);
                    SongEntity song = songArtworkItem.song;
                    String query = (String) this.input;
                    // Returns true when either StringUtils.contains call on the title or the
                    // artist succeeds; the artist is checked only when the title fails, and
                    // otherwise the result is false because i is still 0.
                    return StringUtils.contains(song.title, query, true) || StringUtils.contains(song.artist, query, true) ? true : i != 0;
                }
                case 13: {
                    CoroutineUtils.throwOnFailure(obj);
                    // Imports a lyrics file picked by URI: looks up its display name, rejects an
                    // unsupported extension, reads at most 262144 bytes, and returns the text with
                    // its name or a marker for the failure.
                    Context context = (Context) this.target;
                    Uri uri = (Uri) this.input;
                    Object queried;
                    try {
                        Cursor cursor = context.getContentResolver()
                                .query(uri, new String[]{"_display_name"}, null, null, null);
                        if (cursor == null) {
                            queried = null;
                        } else {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_display_name");
                                    if (columnIndex >= 0) {
                                        queried = cursor.getString(columnIndex);
                                    } else {
                                        queried = null;
                                    }
                                } else {
                                    queried = null;
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(cursor, th);
                                throw th;
                            }
                            cursor.close();
                        }
                    } catch (Throwable th) {
                        queried = new Failure(th);
                    }
                    String displayName = (String) (queried instanceof Failure ? null : queried);
                    boolean unsupported;
                    if (displayName != null && !StringUtils.isBlank(displayName)) {
                        // The extension is lowercased with Locale.ROOT so the comparison does not
                        // depend on the device language. A blank extension, a blank display name
                        // or no name at all never counts as unsupported, so such files are read
                        // anyway.
                        String extension = StringUtils.substringAfterLast(displayName, '.', "").toLowerCase(Locale.ROOT);
                        if (StringUtils.isBlank(extension)) {
                            extension = null;
                        }
                        if (extension != null) {
                            // Only a present extension outside LyricsFormats.supportedExtensions
                            // rejects the file, and it does so before any bytes are read.
                            unsupported = !LyricsFormats.supportedExtensions.contains(extension);
                        } else {
                            unsupported = false;
                        }
                    } else {
                        unsupported = false;
                    }
                    if (unsupported) {
                        value = UnsupportedLyricsFormat.INSTANCE;
                    } else {
                        Uri lyricsUri = (Uri) this.input;
                        Object readResult;
                        try {
                            InputStream openInputStream = context.getContentResolver().openInputStream(lyricsUri);
                            try {
                                if (openInputStream == null) {
                                    // A null stream is turned into an exception here; the catch
                                    // passes it on, the outer catch stores a Failure, and the
                                    // result becomes LyricsReadFailed.
                                    throw new IllegalArgumentException("Unable to open selected lyrics file.");
                                }
                                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[8192];
                                // Bytes are counted before each chunk is written, and reading
                                // stops once the total exceeds 262144. If every read fills the
                                // 8192-byte buffer, 32 reads reach exactly 262144 and are kept,
                                // while the 33rd makes 270336, so LyricsTooLarge(270336) is
                                // returned and the rest of the stream is never read. The size
                                // reported is the count at that moment, not the file length.
                                int total = 0;
                                while (true) {
                                    int read = openInputStream.read(buffer);
                                    if (read == -1) {
                                        // The collected bytes are decoded only once the end is
                                        // reached, using the charset that TextCharsets.DEFAULT
                                        // names.
                                        String text = byteStream.toString(TextCharsets.DEFAULT.name());
                                        readResult = new LyricsSuccess(text);
                                        break;
                                    }
                                    total += read;
                                    if (total > 262144) {
                                        readResult = new LyricsTooLarge(total);
                                        break;
                                    }
                                    byteStream.write(buffer, 0, read);
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream, th);
                                throw th;
                            }
                            // The stream is closed on the normal path, which includes the early
                            // break for size.
                            openInputStream.close();
                        } catch (Throwable th) {
                            readResult = new Failure(th);
                        }
                        // Any error from opening or reading becomes LyricsReadFailed; a successful
                        // read is then handled by result type.
                        if (ResultUtils.exceptionOrNull(readResult) == null) {
                            LyricsReadResult lyricsReadResult = (LyricsReadResult) readResult;
                            if (lyricsReadResult instanceof LyricsSuccess) {
                                String rawText = ((LyricsSuccess) lyricsReadResult).rawText;
                                // The display name travels with the text and may be null when the
                                // lookup found none or failed.
                                value = new LyricsWithName(rawText, displayName);
                            } else if (lyricsReadResult instanceof LyricsTooLarge) {
                                int byteSize = ((LyricsTooLarge) lyricsReadResult).byteSize;
                                String extension;
                                if (displayName != null && !StringUtils.isBlank(displayName)) {
                                    extension = StringUtils.substringAfterLast(displayName, '.', "").toLowerCase(Locale.ROOT);
                                    if (StringUtils.isBlank(extension)) {
                                        extension = null;
                                    }
                                } else {
                                    extension = null;
                                }
                                // The oversized byte count is reported together with the extension
                                // worked out again from the display name, or null, before
                                // LyricsTooLargeMarker is returned.
                                LyricsFileReader.reportOversizedLyrics(byteSize, 12, null, "import", extension);
                                value = LyricsTooLargeMarker.INSTANCE;
                            } else {
                                // Reached only for a read result that is neither LyricsSuccess nor
                                // LyricsTooLarge; the read loop above produces only those two.
                                PremiumBillingHelper.throwInternalError();
                            }
                        } else {
                            value = LyricsReadFailed.INSTANCE;
                        }
                    }
                    return value;
                }
                case 14: {
                    LyricsSource lyricsSource = (LyricsSource) this.input;
                    SongLyricsTarget songLyricsTarget = (SongLyricsTarget) this.target;
                    CoroutineUtils.throwOnFailure(obj);
                    // L$0 carries the raw lyrics text. A parse exception becomes InvalidLyrics
                    // with the exception's message, or a default message when it has none, so the
                    // branch below reports INVALID_FORMAT instead of throwing.
                    String rawLyrics = (String) this.L$0;
                    Object parsed;
                    try {
                        parsed = LyricsParser.parse(rawLyrics);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    Throwable parseError = ResultUtils.exceptionOrNull(parsed);
                    if (parseError != null) {
                        String message = parseError.getMessage();
                        String errorMessage = message == null ? "Failed to parse lyrics." : message;
                        parsed = new InvalidLyrics(errorMessage);
                    }
                    Lyrics lyrics = (Lyrics) parsed;
                    // Maps the parsed kind to a result: empty gives EmptyLyricsResult, invalid
                    // gives LyricsErrorResult, and plain or timed lyrics become a list of
                    // LyricsContentLine that gives LoadedLyrics, or EmptyLyricsResult when that
                    // list has no lines.
                    if (lyrics instanceof EmptyLyrics) {
                        value = new EmptyLyricsResult(songLyricsTarget);
                    } else if (lyrics instanceof InvalidLyrics) {
                        LyricsErrorReason reason = LyricsErrorReason.INVALID_FORMAT;
                        value = new LyricsErrorResult(songLyricsTarget, reason);
                    } else if (lyrics instanceof PlainLyrics) {
                        ArrayList lines = ((PlainLyrics) lyrics).lines;
                        int capacity = CollectionsKt.collectionSizeOrDefault(lines, 10);
                        ArrayList arrayList = new ArrayList<>(capacity);
                        int size = lines.size();
                        while (i < size) {
                            Object line = lines.get(i);
                            i++;
                            String text = (String) line;
                            // Plain lines use 0 for both times and false for the last argument;
                            // the timed branch below passes their real times and true.
                            arrayList.add(new LyricsContentLine(0L, 0L, text, false));
                        }
                        value = arrayList.isEmpty() ? new EmptyLyricsResult(songLyricsTarget) : new LoadedLyrics(songLyricsTarget, lyricsSource, arrayList);
                    } else if (lyrics instanceof TimedLyrics) {
                        ArrayList lines = ((TimedLyrics) lyrics).lines;
                        int capacity = CollectionsKt.collectionSizeOrDefault(lines, 10);
                        ArrayList arrayList = new ArrayList<>(capacity);
                        int size = lines.size();
                        while (i < size) {
                            Object line = lines.get(i);
                            i++;
                            TimedLyricsLine timedLyricsLine = (TimedLyricsLine) line;
                            long startMs = timedLyricsLine.startMs;
                            Long end = timedLyricsLine.endMs;
                            // A line with no end time gets Long.MAX_VALUE, so a start of 12000
                            // with no end gives the range 12000 to Long.MAX_VALUE.
                            long endMs = end != null ? end.longValue() : Long.MAX_VALUE;
                            String text = timedLyricsLine.text;
                            arrayList.add(new LyricsContentLine(startMs, endMs, text, true));
                        }
                        value = arrayList.isEmpty() ? new EmptyLyricsResult(songLyricsTarget) : new LoadedLyrics(songLyricsTarget, lyricsSource, arrayList);
                    } else {
                        // Any Lyrics subtype other than the four handled above reaches this call.
                        PremiumBillingHelper.throwInternalError();
                    }
                    return value;
                }
                case 15: {
                    CoroutineUtils.throwOnFailure(obj);
                    Iterable songs = (List) this.target;
                    Context context = (Context) this.input;
                    // Builds a share request for the songs: each song whose file exists and gets a
                    // FileProvider URI becomes a ShareItem, the rest are skipped, and the number
                    // of items decides between no request, a SEND intent and a SEND_MULTIPLE
                    // intent.
                    ArrayList shareItems = new ArrayList<>();
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        // Reset for every song, so one song's MIME type never carries over to the
                        // next.
                        String mimeType = "audio/*";
                        SongEntity songEntity = (SongEntity) iterator.next();
                        String path = songEntity.path;
                        File file = new File(path);
                        ShareItem shareItem;
                        if (file.exists()) {
                            Object uriResult;
                            try {
                                // The authority must match the app's declared FileProvider. A
                                // thrown error, such as for a file outside the provider's
                                // configured roots, is logged under AM-MusicShare and the song is
                                // skipped.
                                uriResult = FileProvider.getUriForFile(context, "com.pelnotra.arcmusic.provider", file);
                            } catch (Throwable th) {
                                uriResult = new Failure(th);
                            }
                            Throwable error = ResultUtils.exceptionOrNull(uriResult);
                            if (error != null) {
                                AnalyticsLogger.recordExceptionDefaults(error, "AM-MusicShare", null, new LazyProviderFactory(13, songEntity), 4);
                            }
                            if (uriResult instanceof Failure) {
                                uriResult = null;
                            }
                            Uri uri = (Uri) uriResult;
                            if (uri != null) {
                                String displayName = songEntity.displayName;
                                String songMimeType = songEntity.mimeType;
                                if (songMimeType != null) {
                                    if (StringUtils.isBlank(songMimeType)) {
                                        songMimeType = null;
                                    }
                                    if (songMimeType != null) {
                                        mimeType = songMimeType;
                                    }
                                }
                                shareItem = new ShareItem(uri, displayName, mimeType);
                            } else {
                                shareItem = null;
                            }
                        } else {
                            shareItem = null;
                        }
                        if (shareItem != null) {
                            shareItems.add(shareItem);
                        }
                    }
                    int size = shareItems.size();
                    // With no items, value stays null and the caller gets no share request.
                    if (size != 0) {
                        if (size != 1) {
                            int capacity = shareItems.size();
                            ArrayList uris = new ArrayList<>(capacity);
                            int count = shareItems.size();
                            while (i < count) {
                                Object item = shareItems.get(i);
                                i++;
                                uris.add(((ShareItem) item).uri);
                            }
                            String quantityString = context.getResources()
                                    .getQuantityString(R.plurals.file_quantity, shareItems.size(),
                                    Integer.valueOf(shareItems.size()));
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent.setType("audio/*");
                            intent.putExtra("android.intent.extra.SUBJECT", quantityString);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            // newUri takes a single URI, so the clip starts with the first and the
                            // rest are added in order. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION,
                            // and with the URIs in the clip that read grant covers each of them.
                            ClipData clipData = ClipData.newUri(context.getContentResolver(), quantityString,
                                    (Uri) CollectionsKt.first(uris));
                            for (Uri uri : (List<Uri>) CollectionsKt.drop(uris, 1)) {
                                clipData.addItem(new ClipData.Item(uri));
                            }
                            intent.setClipData(clipData);
                            intent.addFlags(1);
                            String string = context.getString(R.string.share_file, quantityString);
                            value = new ShareRequest(intent, string);
                        } else {
                            // A single item uses SEND with that item's own MIME type, its display
                            // name as the subject and as the text passed to share_file.
                            ShareItem shareItem = (ShareItem) CollectionsKt.first(shareItems);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(shareItem.mimeType);
                            String title = shareItem.title;
                            intent.putExtra("android.intent.extra.SUBJECT", title);
                            Uri uri = shareItem.uri;
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.setClipData(ClipData.newUri(context.getContentResolver(), title, uri));
                            intent.addFlags(1);
                            String string = context.getString(R.string.share_file, title);
                            value = new ShareRequest(intent, string);
                        }
                    }
                    return value;
                }
                case 16: {
                    CoroutineUtils.throwOnFailure(obj);
                    // Looks up the MediaStore audio _id whose _data equals the normalized path; a
                    // blank path returns null without a query.
                    String path = MediaPathUtils.normalizePath((String) this.target);
                    if (!StringUtils.isBlank(path)) {
                        Context context = (Context) this.input;
                        Object queried;
                        try {
                            Cursor cursor = context.getContentResolver()
                                    .query(MediaStoreUris.audioUri, new String[]{"_id"}, "_data = ?", new String[]{path},
                                    null);
                            if (cursor == null) {
                                queried = null;
                            } else {
                                try {
                                    if (cursor.moveToFirst()) {
                                        // Column 0 is _id, the only column requested, and only the
                                        // first matching row is used.
                                        long id = cursor.getLong(0);
                                        queried = new Long(id);
                                    } else {
                                        queried = null;
                                    }
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th;
                                }
                                cursor.close();
                            }
                        } catch (Throwable th) {
                            queried = new Failure(th);
                        }
                        Throwable error = ResultUtils.exceptionOrNull(queried);
                        if (error != null) {
                            // Query errors are logged under AM-MusicDelete with the path and give
                            // null, the same result as no matching row.
                            AnalyticsLogger.recordExceptionDefaults(error, "AM-MusicDelete", null, new LogMessageFactory(1, path), 4);
                        }
                        if (!(queried instanceof Failure)) {
                            value = queried;
                        }
                    }
                    return value;
                }
                default: {
                    CoroutineUtils.throwOnFailure(obj);
                    // Deletes each target through the granted document trees and returns the
                    // targets that were deleted.
                    Context context = (Context) this.L$0;
                    MediaController mediaController = new MediaController(context, 25);
                    ArrayList deleted = new ArrayList<>();
                    Iterable targets = (List) this.target;
                    List treeUris = (List) this.input;
                    for (SongDeleteTarget songDeleteTarget : (Iterable<SongDeleteTarget>) targets) {
                        // With no tree URIs no deletion is tried, so the returned list stays
                        // empty.
                        if (treeUris.isEmpty()) {
                            continue;
                        }
                        for (Uri treeUri : (List<Uri>) treeUris) {
                            Object outcome;
                            try {
                                // Trees are tried in list order. A null document URI counts as
                                // false; a thrown error is logged under AM-MusicDelete and also
                                // counts as false, so the next tree is tried.
                                Uri documentUri = DocumentFileHelper.resolveDocumentUri(treeUri, songDeleteTarget, context);
                                outcome = documentUri == null ? false
                                        : DocumentsContract.deleteDocument(context.getContentResolver(), documentUri);
                            } catch (Throwable th) {
                                outcome = new Failure(th);
                            }
                            Throwable error = ResultUtils.exceptionOrNull(outcome);
                            if (error != null) {
                                AnalyticsLogger.recordExceptionDefaults(error, "AM-MusicDelete", null, new LazyProviderFactory(20, songDeleteTarget), 4);
                            }
                            if (outcome instanceof Failure) {
                                outcome = Boolean.FALSE;
                            }
                            if ((Boolean) outcome) {
                                deleted.add(songDeleteTarget);
                                // The first successful tree ends the inner loop, so each entry in
                                // targets is added at most once, in input order.
                                break;
                            }
                        }
                    }
                    return deleted;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is, whether checked or not.
        throw (T) thrown;
    }
}
