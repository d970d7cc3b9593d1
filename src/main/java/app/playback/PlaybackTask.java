/*
 * Packs many small one-off actions into one Supplier: a constructor fixes a kind number and two
 * operands, and invoke switches on kind, casts first and second to the types that kind expects and
 * runs the action. The actions include opening shared preferences, building and preparing a media
 * player for an audio session, pausing or starting a player backend once the action is confirmed
 * current, swapping artwork bitmaps, and formatting failure messages. Any throwable from a case,
 * checked or not, leaves invoke unchanged through sneakyThrow, so callers see the original
 * exception type.
 */
package app.playback;

import lambdas.SessionListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.collection.CollectionTaskDispatcher;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;


import app.db.model.SongEntity;

import app.audio.AssetDataSource;
import app.audio.DeferredAction;
import app.audio.TemporaryAudioSession;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.library2.AlbumCoverDialog;
import app.library2.PlaylistCoverDialog;
import app.library2.SongCoverCropFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import androidx.fragment.app.Fragment;





import app.player.IjkPlayerBackend;
import app.player.IsCurrentItemCheck;
import app.player.MediaPlayerBackend;
import app.player.SupersededActionException;

import app.main.ArtworkController;
import artwork.ArtworkSlot;
import app.main.MotionHelper;

import functions.Supplier;

import diagnostics.Logger;


import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;

import playback.PlaybackListener;


import app.lang.NullSafeEquals;
import util.WebPageArgs;

import repository.LibraryRepository2;

import app.rating.RateBottomSheet;

import app.songmenu.RingtoneType;
import app.songmenu.SongActions;



import app.sync.SyncRequest;
import app.sync.SyncTrigger;


import app.text.RegexMatch;
import app.text.RegexPattern;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlaybackTask implements Supplier {

    /**
     * Chooses the branch in invoke; any value without its own case falls to the regex search in
     * the default branch.
     */
    public final int kind;
    /**
     * Operands whose runtime types depend on kind; a mismatch fails with ClassCastException at the
     * cast inside invoke, which is rethrown as is.
     */
    public final Object first;
    public final Object second;

    /** The same as invoke, under the name other callers use. */
    public final Object call() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Mode 0 is Context.MODE_PRIVATE; second is the preferences file name, and the
                    // SharedPreferences object itself is the result.
                    return ((Context) first).getSharedPreferences((String) second, 0);
                case 1:
                    // Library code merged in here (see PlaybackTaskLibraryCode); no app code builds this kind.
                    throw new UnsupportedOperationException();
                case 2: {
                    TemporaryAudioSession session = (TemporaryAudioSession) first;
                    Uri uri = (Uri) second;
                    AbstractMediaPlayer mediaPlayer;
                    // The session's enabled flag picks the player: IjkMediaPlayer when set,
                    // AndroidMediaPlayer otherwise.
                    if (session.enabled) {
                        IjkMediaPlayer ijkPlayer = new IjkMediaPlayer();
                        mediaPlayer = ijkPlayer;
                        // Setting start-on-prepared to 0 keeps the ijk player from starting
                        // playback on its own as soon as preparation finishes.
                        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L);
                    } else {
                        mediaPlayer = new AndroidMediaPlayer();
                    }
                    // The session holds the player before the listeners and data source are
                    // attached, so the session can reach it while preparation is under way.
                    session.player = mediaPlayer;
                    mediaPlayer.reset();
                    mediaPlayer.setOnPreparedListener(new CollectionTaskDispatcher(session, 1, mediaPlayer));
                    mediaPlayer.setOnCompletionListener(mp -> new DeferredAction(0, session).prime());
                    mediaPlayer.setOnErrorListener(new SessionListener(6, session));
                    // Content URIs go through an asset descriptor only for the ijk player; opening
                    // it honors the session's cancellation signal, and the wrapping
                    // AssetDataSource is kept in session.output.
                    if (session.enabled && NullSafeEquals.areEqual(uri.getScheme(), "content")) {
                        AssetFileDescriptor openAssetFileDescriptor = session.context.getContentResolver().openAssetFileDescriptor(uri, "r", session.cancellationSignal);
                        if (openAssetFileDescriptor == null) {
                            Logger.throwFailure("Provider returned no audio descriptor");
                            return null;
                        }
                        AssetDataSource assetDataSource = new AssetDataSource(openAssetFileDescriptor);
                        session.output = assetDataSource;
                        mediaPlayer.setDataSource(assetDataSource);
                    } else {
                        // Every other case, including any URI when the flag is off, lets the
                        // player resolve the URI through the session context.
                        mediaPlayer.setDataSource(session.context, uri);
                    }
                    // Preparation is skipped if the session was cancelled while the source was
                    // being set, leaving the player configured but not prepared.
                    if (!session.cancelled.get()) {
                        mediaPlayer.prepareAsync();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    AlbumCoverDialog it = (AlbumCoverDialog) first;
                    File obj = (File) second;
                    // Removing the temporary file is best effort
                    try {
                        obj.delete();
                    } catch (Throwable ignored) {
                    }
                    // The crop dialog opens after the delete attempt whether or not the file was
                    // actually removed.
                    it.showCropDialog();
                    return Unit.INSTANCE;
                }
                // Kinds 4 and 5 repeat kind 3 for a playlist cover dialog and a song cover crop
                // fragment.
                case 4: {
                    PlaylistCoverDialog it2 = (PlaylistCoverDialog) first;
                    File obj9 = (File) second;
                    try {
                        obj9.delete();
                    } catch (Throwable ignored) {
                    }
                    it2.showCropDialog();
                    return Unit.INSTANCE;
                }
                case 5: {
                    SongCoverCropFragment cropFragment = (SongCoverCropFragment) first;
                    File it3 = (File) second;
                    try {
                        it3.delete();
                    } catch (Throwable ignored) {
                    }
                    cropFragment.showCropDialog();
                    return Unit.INSTANCE;
                }
                case 6: {
                    LibraryRepository2 libraryRepository = (LibraryRepository2) first;
                    // compareAndSet(0, 1) succeeds only for the caller that finds the guard at 0;
                    // the boolean is written to the WebPageArgs holder and also returned boxed, so
                    // with the state already at 1 the result is false and the state stays 1.
                    return ((WebPageArgs) second).value = libraryRepository.syncGuard.state.compareAndSet(0, 1);
                }
                case 7: {
                    IsCurrentItemCheck currentCheck = (IsCurrentItemCheck) first;
                    IjkPlayerBackend backend = (IjkPlayerBackend) second;
                    // A stale request, where the check returns false, aborts with
                    // SupersededActionException before the player is touched.
                    if (!(Boolean) currentCheck.invoke()) {
                        throw new SupersededActionException();
                    }
                    // Only a backend marked as playing is paused; a null player in that state is
                    // reported through Logger.throwIllegalState.
                    if (backend.playing) {
                        IjkMediaPlayer ijkPlayer = backend.player;
                        if (ijkPlayer == null) {
                            Logger.throwIllegalState("Required value was null.");
                            return null;
                        }
                        ijkPlayer.pause();
                    }
                    // The flag is cleared even when no pause was needed, so the backend ends
                    // marked as not playing either way.
                    backend.playing = false;
                    return Unit.INSTANCE;
                }
                case 8: {
                    kotlin.jvm.functions.Function0 supplier13 = (kotlin.jvm.functions.Function0) first;
                    IjkPlayerBackend backend = (IjkPlayerBackend) second;
                    if (!(Boolean) supplier13.invoke()) {
                        throw new SupersededActionException();
                    }
                    IjkMediaPlayer request = backend.player;
                    Unit result;
                    if (request != null) {
                        // playing becomes true only after start returns, and the listener, when
                        // one is set, is told after the flag changes.
                        request.start();
                        backend.playing = true;
                        PlaybackListener listener = backend.listener;
                        if (listener != null) {
                            listener.onPlaybackStarted();
                        }
                        result = Unit.INSTANCE;
                    } else {
                        Logger.throwIllegalState("Required value was null.");
                        result = null;
                    }
                    return result;
                }
                // Kinds 9 and 10 follow kinds 7 and 8 for the MediaPlayer backend.
                case 9: {
                    IsCurrentItemCheck currentCheck = (IsCurrentItemCheck) first;
                    MediaPlayerBackend backend = (MediaPlayerBackend) second;
                    if (!(Boolean) currentCheck.invoke()) {
                        throw new SupersededActionException();
                    }
                    if (backend.playing) {
                        MediaPlayer pMediaPlayer6 = backend.player;
                        if (pMediaPlayer6 == null) {
                            Logger.throwIllegalState("Required value was null.");
                            return null;
                        }
                        pMediaPlayer6.pause();
                    }
                    backend.playing = false;
                    return Unit.INSTANCE;
                }
                case 10: {
                    kotlin.jvm.functions.Function0 supplier11 = (kotlin.jvm.functions.Function0) first;
                    MediaPlayerBackend backend = (MediaPlayerBackend) second;
                    if (!(Boolean) supplier11.invoke()) {
                        throw new SupersededActionException();
                    }
                    MediaPlayer pMediaPlayer5 = backend.player;
                    Unit result;
                    if (pMediaPlayer5 != null) {
                        pMediaPlayer5.start();
                        // Unlike kind 8, starting here also clears the looping flag before marking
                        // the backend as playing.
                        backend.looping = false;
                        backend.playing = true;
                        PlaybackListener listener = backend.playerQueue;
                        if (listener != null) {
                            listener.onPlaybackStarted();
                        }
                        result = Unit.INSTANCE;
                    } else {
                        Logger.throwIllegalState("Required value was null.");
                        result = null;
                    }
                    return result;
                }
                case 11: {
                    ArtworkController controller = (ArtworkController) first;
                    Bitmap updatedBitmap = (Bitmap) second;
                    // The view gets the new bitmap first; the previous bitmap from the slot is
                    // recycled only if it is a different, non-null object not yet recycled, so
                    // handing over the same bitmap again never recycles it.
                    controller.artworkView.setArtworkBitmap(updatedBitmap);
                    ArtworkSlot slot = controller.artworkSlot;
                    Bitmap bitmap = (Bitmap) slot.value;
                    slot.value = updatedBitmap;
                    if (bitmap != updatedBitmap && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    MotionHelper motionHelper = (MotionHelper) first;
                    int[] constraints = (int[]) second;
                    motionHelper.animator = null;
                    motionHelper.colors = constraints;
                    motionHelper.applyColors(motionHelper.lastState, true);
                    return Unit.INSTANCE;
                }
                case 13: {
                    RateBottomSheet sheet = (RateBottomSheet) first;
                    Supplier supplier = (Supplier) second;
                    // The sheet's animator reference is cleared before the callback runs, so the
                    // callback already sees it as null.
                    sheet.animator = null;
                    supplier.invoke();
                    return Unit.INSTANCE;
                }
                case 14: {
                    List songIds = (List) first;
                    List paths = (List) second;
                    int songIdCount = songIds.size();
                    int pathCount = paths.size();
                    // Only the list sizes go into the message, e.g. three ids and two paths give
                    // "Remove songs after physical delete failed. songIds=3, paths=2".
                    StringBuilder stringBuilder = new StringBuilder("Remove songs after physical delete failed. songIds=");
                    stringBuilder.append(songIdCount);
                    stringBuilder.append(", paths=");
                    stringBuilder.append(pathCount);
                    Object obj4 = stringBuilder.toString();
                    return obj4;
                }
                case 15:
                    ((ConcurrentHashMap.KeySetView) first).remove(second);
                    return Unit.INSTANCE;
                case 16: {
                    SyncRequest syncRequest = (SyncRequest) first;
                    Throwable throwable = (Throwable) second;
                    SyncTrigger syncTrigger = syncRequest.triggerSource;
                    // A throwable without a message puts the text "null" after the colon, since
                    // StringBuilder appends a null String that way.
                    String message = throwable.getMessage();
                    StringBuilder stringBuilder2 = new StringBuilder("Music sync failed (");
                    stringBuilder2.append(syncTrigger);
                    stringBuilder2.append("): ");
                    stringBuilder2.append(message);
                    Object obj2 = stringBuilder2.toString();
                    return obj2;
                }
                case 17:
                    // Library code merged in here (see PlaybackTaskLibraryCode); no app code builds this kind.
                    throw new UnsupportedOperationException();
                case 18:
                    // Library code merged in here (see PlaybackTaskLibraryCode); no app code builds this kind.
                    throw new UnsupportedOperationException();
                case 19:
                    // Library code merged in here (see PlaybackTaskLibraryCode); no app code builds this kind.
                    throw new UnsupportedOperationException();
                case 20:
                    // Library code merged in here (see PlaybackTaskLibraryCode); no app code builds this kind.
                    throw new UnsupportedOperationException();
                case 21:
                    ((SharedPreferences) first).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) second);
                    return Unit.INSTANCE;
                case 22:
                    ((SongActions) first).showRingtoneSheet((SongEntity) second);
                    return Unit.INSTANCE;
                case 23: {
                    SongEntity song = (SongEntity) first;
                    RingtoneType type = (RingtoneType) second;
                    // The message carries the song id and the ringtone type's string form.
                    StringBuilder stringBuilder3 = new StringBuilder("Set ringtone failed. songId=");
                    stringBuilder3.append(song.id);
                    stringBuilder3.append(", type=");
                    stringBuilder3.append(type);
                    return stringBuilder3.toString();
                }
                case 24: {
                    // Built by the String/Comparable constructor: second is the operation name and
                    // first the target appended by string concatenation, e.g. "Copy" with File
                    // "a.mp3" gives "Copy failed. path=a.mp3".
                    String str = (String) second;
                    return str + " failed. path=" + first;
                }
                case 25: {
                    String str2 = (String) second;
                    return str2 + " failed. uri=" + first;
                }
                default: {
                    // Any kind not listed above lands here and must supply a RegexPattern and a String.
                    // The search starts at index 0 and returns null when nothing matches.
                    RegexPattern regex = (RegexPattern) first;
                    String input = (String) second;
                    RegexMatch match = RegexPattern.findFirst(regex, input);
                    return match;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Puts action in second and target in first, the layout that kinds 24 and 25 read.
     */
    public PlaybackTask(String action, Comparable target, int kind) {
        this.kind = kind;
        this.second = action;
        this.first = target;
    }

    /**
     * Stores the operands in the order the case for kind casts them.
     */
    public PlaybackTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions from the media and content APIs unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
