/*
 * A suspend body with four behaviours, chosen by kind. Kinds 0, 1 and 2 copy the content at uri
 * into a new, uniquely named file in a per-kind cache folder for album covers, playlist covers or
 * song artwork, and return that File. Any other kind deletes uri through the content resolver and
 * returns Deleted, NeedsApproval or Failed. invoke builds a fresh task through create (q) for each
 * call and runs its body through invokeSuspend (s), and any exception, checked ones included,
 * leaves unchanged.
 */
package app.library2;

import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;

import app.analytics.AnalyticsLogger;
import app.songdelete2.Deleted;
import app.songdelete2.Failed;
import app.songdelete2.FailureMessage;
import app.songdelete2.NeedsApproval;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

public final class PickedImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the body; create keeps 0, 1 and 2 and maps every other value to 3, which
     * invokeSuspend also treats as a delete.
     */
    public final int kind;

    public final Context context;
    public final Uri uri;

    public PickedImageTask(Context context, Uri uri, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        return switch (kind) {
            case 0 -> (
                (PickedImageTask) this.q(
                    (kotlin.coroutines.Continuation) p2,
                    (kotlinx.coroutines.CoroutineScope) p1
                )
            ).s(kotlin.Unit.INSTANCE);
            case 1 -> (
                (PickedImageTask) this.q(
                    (kotlin.coroutines.Continuation) p2,
                    (kotlinx.coroutines.CoroutineScope) p1
                )
            ).s(kotlin.Unit.INSTANCE);
            case 2 -> (
                (PickedImageTask) this.q(
                    (kotlin.coroutines.Continuation) p2,
                    (kotlinx.coroutines.CoroutineScope) p1
                )
            ).s(kotlin.Unit.INSTANCE);
            default -> (
                (PickedImageTask) this.q(
                    (kotlin.coroutines.Continuation) p2,
                    (kotlinx.coroutines.CoroutineScope) p1
                )
            ).s(kotlin.Unit.INSTANCE);
        };
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each new task copies context, uri and kind, so one instance can be started again for a
        // new continuation.
        int kind = this.kind;
        return switch (kind) {
            case 0 -> {
                PickedImageTask task = new PickedImageTask(
                    this.context,
                    this.uri,
                    continuation,
                    0
                );
                yield task;
            }
            case 1 -> {
                PickedImageTask task = new PickedImageTask(
                    this.context,
                    this.uri,
                    continuation,
                    1
                );
                yield task;
            }
            case 2 -> {
                PickedImageTask task = new PickedImageTask(
                    this.context,
                    this.uri,
                    continuation,
                    2
                );
                yield task;
            }
            default -> {
                PickedImageTask task = new PickedImageTask(
                    this.context,
                    this.uri,
                    continuation,
                    3
                );
                yield task;
            }
        };
    }

    @Override
    public Object invokeSuspend(Object obj) {
        try {
            int kind = this.kind;
            switch (kind) {
                case 0 -> {
                    // Rethrows at once if the value the coroutine resumed with is a failure.
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Throws a NullPointerException if uri is null.
                    uri.getClass();
                    Context context = this.context;
                    File dir = new File(context.getCacheDir(), "album_cover_cache");
                    // The result of mkdirs is not checked; if the folder cannot be made, opening
                    // the output file below throws.
                    dir.mkdirs();
                    // Each pick gets a random name, so a new pick does not overwrite an earlier
                    // file.
                    File file = new File(dir, "picked_" + UUID.randomUUID());
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    try {
                        // The resolver can return null for a uri it cannot open, and that case
                        // becomes an IllegalArgumentException whose message names the cover.
                        if (inputStream == null) {
                            throw new IllegalArgumentException("Unable to open selected album cover.");
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            cb.l_2.g(inputStream, fileOutputStream);
                        } catch (Throwable copyFailure) {
                            // closeFinally closes the output file and attaches any close error to
                            // copyFailure as a suppressed exception, so the copy failure stays the
                            // one thrown.
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyFailure);
                            throw copyFailure;
                        }
                        fileOutputStream.close();
                    } catch (Throwable failure) {
                        // A failure in any step above also closes the input stream this way;
                        // closeFinally skips a null stream, so the IllegalArgumentException passes
                        // through unchanged.
                        kotlin.io.CloseableKt.closeFinally(inputStream, failure);
                        throw failure;
                    }
                    inputStream.close();
                    // Both streams are closed by this point, so the returned file holds the full
                    // copy.
                    return file;
                }
                case 1 -> {
                    kotlin.ResultKt.throwOnFailure(obj);
                    uri.getClass();
                    Context context = this.context;
                    // Same steps as kind 0, with the playlist cover folder and message.
                    File dir = new File(context.getCacheDir(), "playlist_cover_cache");
                    dir.mkdirs();
                    File file = new File(dir, "picked_" + UUID.randomUUID());
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    try {
                        if (inputStream == null) {
                            throw new IllegalArgumentException("Unable to open selected playlist cover.");
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            cb.l_2.g(inputStream, fileOutputStream);
                        } catch (Throwable copyFailure) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyFailure);
                            throw copyFailure;
                        }
                        fileOutputStream.close();
                    } catch (Throwable failure) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, failure);
                        throw failure;
                    }
                    inputStream.close();
                    return file;
                }

                case 2 -> {
                    kotlin.ResultKt.throwOnFailure(obj);
                    uri.getClass();
                    Context context = this.context;
                    // Same steps again, with the song artwork folder.
                    File dir = new File(context.getCacheDir(), "song_artwork_cache");
                    dir.mkdirs();
                    File file = new File(dir, "picked_" + UUID.randomUUID());
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    try {
                        if (inputStream == null) {
                            throw new IllegalArgumentException("Unable to open selected song artwork.");
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            cb.l_2.g(inputStream, fileOutputStream);
                        } catch (Throwable copyFailure) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyFailure);
                            throw copyFailure;
                        }
                        fileOutputStream.close();
                    } catch (Throwable failure) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, failure);
                        throw failure;
                    }
                    inputStream.close();
                    return file;
                }
                default -> {
                    // The result stays Failed unless a row is deleted or the user's approval is
                    // needed.
                    Object deleteResult = Failed.INSTANCE;
                    kotlin.ResultKt.throwOnFailure(obj);
                    try {
                        int deletedRows = this.context.getContentResolver().delete(uri, null, null);
                        // delete returns the number of rows removed; 0 means nothing matched, and
                        // the result stays Failed.
                        if (deletedRows > 0) {
                            deleteResult = Deleted.INSTANCE;
                        }
                    } catch (SecurityException securityException) {
                        // A recoverable security exception carries a user action, and its intent
                        // sender is returned in NeedsApproval so the caller can show the system
                        // prompt.
                        if (securityException instanceof RecoverableSecurityException) {
                            RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                            IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                            // requireNonNull throws a NullPointerException if the action has no
                            // intent sender.
                            deleteResult = new NeedsApproval(Objects.requireNonNull(intentSender));
                        } else {
                            // Other security exceptions and any other failure are recorded under
                            // the same tag with failure kind 0 or 1, and the result stays Failed.
                            AnalyticsLogger.recordExceptionDefaults(securityException, "AM-MusicDelete", null, new FailureMessage(uri, 0), 4);
                        }

                    } catch (Throwable throwable) {
                        AnalyticsLogger.recordExceptionDefaults(throwable, "AM-MusicDelete", null, new FailureMessage(uri, 1), 4);
                    }

                    return deleteResult;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the file copy, such as an IOException, leave through here
            // unchanged, so the coroutine fails with the original exception.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A fresh task for the scope obj, resuming continuation (create, in the form invoke calls it). */
    private kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        return create(obj, continuation);
    }

    /** Runs the task's body (invokeSuspend, in the form invoke calls it). */
    private Object s(Object result) {
        return invokeSuspend(result);
    }
}
