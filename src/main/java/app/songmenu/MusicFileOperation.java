/*
 * Runs one of three song-file tasks as a coroutine body, with the type field choosing the task.
 * Three untyped slots carry the operands, and their meaning changes with the kind. invoke clones
 * the object through create, then starts the clone's invokeSuspend. Each kind catches any
 * Throwable into a Failure and reports it to AnalyticsLogger with a detail object. It then turns
 * that failure into Boolean.FALSE, so a caller only ever gets a Boolean.
 */
package app.songmenu;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.db.model.SongEntity;
import kotlin.jvm.functions.Function2;
import app.runtime.CoroutineUtils;
import kotlin.Result.Failure;
import app.lang.ResultUtils;
import kotlin.Unit;
import app.analytics.AnalyticsLogger;
import app.playback.PlaybackTask;
import app.songdelete2.SongDeleteTarget;
import app.util2.MediaStoreUris;

import kotlin.io.CloseableKt;

import java.io.File;

/**
 * Background work behind the song menu: kind 0 sets a song as ringtone, kind 1 deletes a file,
 * kind 2 deletes a content row. Each returns {@code true} on success and {@code false} otherwise.
 */
public final class MusicFileOperation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; each copy made there stores it.
     */
    public Object receiver;
    /**
     * 0 is ringtone, 1 is file delete, and any other value is content-row delete; it is fixed at
     * construction and carried into copies by create.
     */
    public final int type;
    /**
     * The slot meanings follow type. Kind 0: sample is the SongEntity, context a Context, command
     * the RingtoneType. Kind 1: sample is the file path, context a label string, command a
     * SongDeleteTarget. Other kinds: context is a Context, sample the content Uri, command a label
     * string.
     */
    public final Object context;
    public final Object sample;
    public final Object command;

    /**
     * Builds the content-row delete kind; note the argument order (context, uri, label) differs
     * from the five-argument constructor's (sample, context, command).
     */
    public MusicFileOperation(Context context, Uri uri, String label, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.type = 2;
        this.context = context;
        this.sample = uri;
        this.command = label;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int type = this.type;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        // Every branch does the same thing: copy this object bound to the given continuation, then
        // start the copy's body with Unit as the resumed value.
        switch (type) {
            case 0:
                return ((MusicFileOperation) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MusicFileOperation) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MusicFileOperation) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Any type other than 0 or 1 goes to the four-argument constructor, which fixes type at 2,
        // so a type-5 object yields a type-2 copy.
        switch (type) {
            case 0: {
                MusicFileOperation musicFileOperation = new MusicFileOperation((SongEntity) sample, (Context) context,
                        (RingtoneType) command, continuation, 0);
                musicFileOperation.receiver = receiver;
                return musicFileOperation;
            }
            case 1: {
                MusicFileOperation musicFileOperation2 = new MusicFileOperation((String) sample, (String) context,
                        (SongDeleteTarget) command, continuation, 1);
                musicFileOperation2.receiver = receiver;
                return musicFileOperation2;
            }
            default: {
                MusicFileOperation musicFileOperation3 = new MusicFileOperation((Context) context, (Uri) sample,
                        (String) command, continuation);
                musicFileOperation3.receiver = receiver;
                return musicFileOperation3;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.type) {
            case 0: {
                RingtoneType ringtoneType = (RingtoneType) command;
                CoroutineUtils.throwOnFailure(result);
                SongEntity song = (SongEntity) sample;
                // Every path below replaces this with a Boolean before it is returned.
                Object outcome = song;
                Long storedId = song.mediaStoreId;
                // A song without a MediaStore id can't be turned into a content Uri, so it returns
                // FALSE and nothing is logged.
                if (storedId != null) {
                    long mediaStoreId = storedId;
                    // File.isFile is false for a missing path and for a directory, and either case
                    // returns FALSE without querying the resolver.
                    if (!new File(song.path).isFile()) {
                        outcome = Boolean.FALSE;
                    } else {
                        Context applicationContext = ((Context) context).getApplicationContext();
                        // ContentUris.withAppendedId adds the id as the last path segment, so id
                        // 42 becomes audioUri/42.
                        Uri uri = ContentUris.withAppendedId(MediaStoreUris.audioUri, mediaStoreId);
                        Object attempt;
                        try {
                            // Opening the row read-only checks that the Uri resolves to readable
                            // content before the system setting is changed.
                            AssetFileDescriptor descriptor = applicationContext.getContentResolver()
                                    .openAssetFileDescriptor(uri, "r");
                            if (descriptor == null) {
                                return Boolean.FALSE;
                            }
                            boolean empty;
                            try {
                                // Only an exact zero length counts as empty;
                                // AssetFileDescriptor.UNKNOWN_LENGTH (-1) passes and the ringtone
                                // is still set.
                                empty = descriptor.getLength() == 0L;
                            } catch (Throwable e) {
                                // close the descriptor, keeping the original error
                                CloseableKt.closeFinally(descriptor, e);
                                throw e;
                            }
                            // Closed on the normal path before the empty check, so the descriptor
                            // is released whether the song is accepted or rejected.
                            descriptor.close();
                            if (empty) {
                                return Boolean.FALSE;
                            }
                            // Sets the system default for this type code (1 for Phone, 4 for
                            // Alarm); an exception here lands in the catch below as a Failure.
                            RingtoneManager.setActualDefaultRingtoneUri(applicationContext, ringtoneType.code, uri);
                            attempt = Boolean.TRUE;
                        } catch (Throwable e) {
                            attempt = new Failure(e);
                        }
                        Throwable throwable = ResultUtils.exceptionOrNull(attempt);
                        if (throwable != null) {
                            // The SetRingtoneFailure supplier carries the song, its MediaStore id
                            // and the ringtone type for the report.
                            AnalyticsLogger.recordExceptionDefaults(throwable, "AM-MusicRingtone", null,
                                    new SetRingtoneFailure(song, mediaStoreId, ringtoneType), 4);
                        }
                        if (attempt instanceof Failure) {
                            return Boolean.FALSE;
                        }
                        outcome = attempt;
                    }
                } else {
                    outcome = Boolean.FALSE;
                }
                return outcome;
            }
            case 1: {
                CoroutineUtils.throwOnFailure(result);
                String path = (String) sample;
                Object outcome;
                try {
                    File file = new File(path);
                    // A path that no longer exists counts as deleted, so deleting the same file
                    // twice gives TRUE both times; otherwise File.delete decides.
                    outcome = !file.exists() || file.delete();
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                String label = (String) context;
                Throwable throwable = ResultUtils.exceptionOrNull(outcome);
                if (throwable != null) {
                    // Reports the label, the path and 24 to PlaybackTask as the detail for the
                    // delete failure.
                    AnalyticsLogger.recordExceptionDefaults(throwable, "AM-MusicDelete", null, new PlaybackTask(label, path, 24), 4);
                }
                Boolean fallback = Boolean.FALSE;
                // A caught error becomes FALSE; otherwise the Boolean from the delete is returned.
                return outcome instanceof Failure ? fallback : outcome;
            }
            default: {
                CoroutineUtils.throwOnFailure(result);
                Context context = (Context) this.context;
                Uri uri = (Uri) sample;
                Object outcome;
                try {
                    // TRUE only when at least one row was removed; a Uri that matches nothing
                    // gives 0 and therefore FALSE.
                    outcome = context.getContentResolver().delete(uri, null, null) > 0;
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                String label = (String) command;
                Throwable throwable = ResultUtils.exceptionOrNull(outcome);
                if (throwable != null) {
                    // Reported the same way as a file delete, but with the Uri and 25 as the
                    // detail.
                    AnalyticsLogger.recordExceptionDefaults(throwable, "AM-MusicDelete", null, new PlaybackTask(label, uri, 25), 4);
                }
                Boolean fallback = Boolean.FALSE;
                return outcome instanceof Failure ? fallback : outcome;
            }
        }
    }

    /**
     * Shared constructor for kinds 0 and 1, and the one create uses for them; type is whatever the
     * caller passes.
     */
    public MusicFileOperation(Object sample, Object context, Object command, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.sample = sample;
        this.context = context;
        this.command = command;
    }
}
