/*
 * Runs one of eight small tasks against a single target object, with classId choosing the task.
 * invoke makes a fresh instance with the same classId and target through create, then runs
 * invokeSuspend with Unit. invokeSuspend switches on classId again. The tasks: call onLoad on a
 * MediaController, rebuild a theme preview card, hand back the target, look up a sidecar lyrics
 * file, list extra external storage roots, null-check the target, and test whether a path exists.
 * Id 0 throws. No branch suspends, so every task finishes within the call that starts it.
 */
package app.playback2;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.background.AppBackgroundSettings;
import app.background.BackgroundStyle;
import app.background.BitmapBlur;

import app.checks.NullSafeEquals;

import app.collections.CollectionUtils;

import app.coroutines.TaskRunnable;

import app.db.StoragePaths;

import app.qualedor.FileRequest;
import app.qualedor.LyricsFileReader;
import app.qualedor.LyricsRawContent;
import app.qualedor.ReadOutcome;
import app.qualedor.ReadSuccess;
import app.qualedor.ReadTooLarge;
import app.qualedor.SongLyricsTarget;

import kotlinx.coroutines.flow.FlowCollector;



import app.media.MediaController;


import app.parcel.ParcelReader;

import app.rating.AppearanceDefaults;

import kotlinx.coroutines.CoroutineScope;

import app.text.StringUtils;
import app.text.TextEncodings;

import app.theme4.ThemeChoice;

import app.ui.binding.ThemePreviewBinding;


import app.theme.ThemeUtils;

import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MusicTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * classId fixes both the task and the expected type of target. create passes it on unchanged,
     * except that any value above 6 or below 0 is rebuilt as 7, the file-exists task.
     */
    public final int classId;
    /**
     * The task's only input, typed by classId: MediaController for 1, the preview fragment for 2,
     * SongLyricsTarget for 4, Context for 5 and String for 7. For 0, 3 and 6 it stays a plain
     * Object.
     */
    public final Object target;

    public MusicTaskCoroutine(Object target, Continuation continuation, int i) {
        // An arity of 2 matches Function2: a receiver plus the continuation.
        super(2, continuation);
        this.classId = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast, to a FlowCollector for 6, to a CoroutineScope for the other ids
        // except 3, and a wrong type throws ClassCastException. Ids 1, 2 and 6 return Unit after
        // running; the rest return what invokeSuspend gives.
        int i = this.classId;
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // create ignores the receiver, so a task never sees the scope, only target.
                return ((MusicTaskCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                MusicTaskCoroutine coroutine = (MusicTaskCoroutine) create(continuation, scope);
                Unit unit = Unit.INSTANCE;
                // Both this task and task 2 already return Unit, so dropping the result loses
                // nothing.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                MusicTaskCoroutine coroutine = (MusicTaskCoroutine) create(continuation, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                Continuation continuation = (Continuation) obj2;
                return ((MusicTaskCoroutine) create(continuation, obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((MusicTaskCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((MusicTaskCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Continuation continuation = (Continuation) obj2;
                MusicTaskCoroutine coroutine = (MusicTaskCoroutine) create(continuation, flowCollector);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((MusicTaskCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // The coroutine machinery calls create with the receiver first, then the completion.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is forwarded but never stored by the overload below.
        return create(completion, value);
    }

    /**
     * Builds a copy with the same target and classId. The casts in cases 1, 2, 4, 5 and default
     * check the target's type early and throw ClassCastException on a mismatch.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.classId;
        switch (i) {
            case 0:
                return new MusicTaskCoroutine(this.target, continuation, 0);
            case 1:
                return new MusicTaskCoroutine((MediaController) this.target, continuation, 1);
            case 2:
                return new MusicTaskCoroutine((MusicThemeImagePreviewFragment) this.target, continuation, 2);
            case 3:
                return new MusicTaskCoroutine(this.target, continuation, 3);
            case 4:
                SongLyricsTarget songLyricsTarget = (SongLyricsTarget) this.target;
                return new MusicTaskCoroutine(songLyricsTarget, continuation, 4);
            case 5:
                return new MusicTaskCoroutine((Context) this.target, continuation, 5);
            case 6:
                return new MusicTaskCoroutine(this.target, continuation, 6);
            default:
                return new MusicTaskCoroutine((String) this.target, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch first rethrows any failure carried by the resumed value through
        // throwOnFailure, then does all of its work at once.
        int i = this.classId;
        switch (i) {
            case 0:
                // A media item's conversion to a library's model item, merged in here; no app code
                // builds this kind.
                throw new UnsupportedOperationException();
            case 1:
                ResultKt.throwOnFailure(obj);
                ((MediaController) this.target).onLoad();
                return Unit.INSTANCE;
            case 2: {
                ResultKt.throwOnFailure(obj);
                MusicThemeImagePreviewFragment musicThemeImagePreviewFragment = (MusicThemeImagePreviewFragment) this.target;
                // The background style is resolved from the default settings before any view is
                // touched, so the preview always uses the default background rather than the
                // user's choice.
                BackgroundStyle backgroundStyle = BitmapBlur.resolveBackgroundStyle(musicThemeImagePreviewFragment.requireContext(), AppBackgroundSettings.DEFAULT);
                FrameLayout previewContainer = musicThemeImagePreviewFragment.getBinding().previewContainer;
                ThemeChoice defaultTheme = AppearanceDefaults.defaultTheme;
                defaultTheme.getClass();
                // Clearing the container first keeps repeated runs from stacking several preview
                // cards.
                previewContainer.removeAllViews();
                Context context = previewContainer.getContext();
                context.getClass();
                ContextThemeWrapper themedContext = ThemeUtils.themedContext(context, defaultTheme);
                // Inflating through an inflater cloned onto themedContext makes the card take its
                // attributes from the default theme, not from the fragment's own theme.
                ThemePreviewBinding binding = ThemePreviewBinding.inflate(LayoutInflater.from(previewContainer.getContext()).cloneInContext(themedContext), previewContainer);
                previewContainer.addView(binding.cardView);
                ParcelReader.applyThemeColors(binding, themedContext, backgroundStyle);
                AppCompatImageView previewImage = binding.imageBackgroundPreview;
                // 0 is View.VISIBLE; the image and its overlay are shown whatever the layout
                // declares.
                previewImage.setVisibility(0);
                musicThemeImagePreviewFragment.previewImage = previewImage;
                View overlay = binding.imageBackgroundOverlay;
                overlay.setVisibility(0);
                // The overlay's alpha is taken from the fragment's zoomScale field, so that field
                // must hold a value in 0 to 1 when this runs.
                overlay.setAlpha(musicThemeImagePreviewFragment.zoomScale);
                musicThemeImagePreviewFragment.container = overlay;
                // Re-reading the field just set means post targets the newly inflated image. The
                // queued runnable runs later, on the view's message queue, after this inflation
                // has finished.
                View imageView = musicThemeImagePreviewFragment.previewImage;
                if (imageView != null) {
                    imageView.post(new TaskRunnable(25, musicThemeImagePreviewFragment));
                }
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                // Task 3 returns its target unchanged as the coroutine's result.
                return this.target;
            case 4: {
                ResultKt.throwOnFailure(obj);
                SongLyricsTarget songLyricsTarget = (SongLyricsTarget) this.target;
                String filePath = songLyricsTarget.path;
                Long songId = songLyricsTarget.songId;
                // FileRequest.INSTANCE stays the result whenever no usable lyrics are found. That
                // covers a null or blank path, no parent directory, a blank base name, no such
                // file, oversized content, blank text, or an exception while reading.
                Object p0 = FileRequest.INSTANCE;
                String lyrics = null;
                // Looks for a sidecar .lrc file with the same base name next to the audio file.
                if (filePath != null) {
                    if (StringUtils.isBlank(filePath)) {
                        filePath = null;
                    }
                    if (filePath != null) {
                        File mediaFile = new File(filePath);
                        File parentFile = mediaFile.getParentFile();
                        if (parentFile != null) {
                            String str = mediaFile.getName();
                            str.getClass();
                            // Cutting at the last dot gives the base name. For example, "song.mp3"
                            // looks for "song.lrc" and "a.b.flac" for "a.b.lrc", while "track"
                            // with no dot looks for "track.lrc". A name such as ".mp3" leaves a
                            // blank base and no lookup.
                            int dotIndex = StringUtils.lastIndexOf(6, str, ".");
                            if (dotIndex != -1) {
                                str = str.substring(0, dotIndex);
                            }
                            if (StringUtils.isBlank(str)) {
                                str = null;
                            }
                            if (str != null) {
                                File lrcFile = new File(parentFile, str.concat(".lrc"));
                                try {
                                    if (lrcFile.isFile()) {
                                        ReadOutcome outcome = LyricsFileReader.readLyricsFile(lrcFile);
                                        if (outcome instanceof ReadSuccess) {
                                            String text = ((ReadSuccess) outcome).rawText;
                                            // The decoded text is re-encoded as UTF-8 and capped
                                            // at 262144 bytes. Text of 300000 bytes is reported as
                                            // oversized and dropped, so the result stays
                                            // FileRequest.
                                            byte[] bytes = text.getBytes(TextEncodings.UTF_8);
                                            bytes.getClass();
                                            int length = bytes.length;
                                            if (length > 262144) {
                                                LyricsFileReader.reportOversizedLyricsDefaults(length, 4, songId, "sidecar_decoded", "lrc");
                                            } else {
                                                // Blank text counts as no lyrics, so only non-blank
                                                // text becomes a LyricsRawContent.
                                                if (!StringUtils.isBlank(text)) {
                                                    lyrics = text;
                                                }
                                                if (lyrics != null) {
                                                    p0 = new LyricsRawContent(lyrics);
                                                }
                                            }
                                        } else {
                                            if (!(outcome instanceof ReadTooLarge)) {
                                                // NoWhenBranchMatchedException is a
                                                // RuntimeException, so the catch below swallows it
                                                // and the result stays FileRequest.
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            // A file the reader already refused as too large is
                                            // reported with its byte size against 204800 and
                                            // yields no lyrics.
                                            LyricsFileReader.reportOversizedLyrics(((ReadTooLarge) outcome).byteSize, 204800, songId, "sidecar", "lrc");
                                        }
                                    }
                                } catch (CancellationException e) {
                                    // Cancellation is rethrown before the general catch so that
                                    // coroutine cancellation still propagates instead of being
                                    // treated as an unreadable file.
                                    throw e;
                                } catch (Exception unused) {
                                    // An unreadable sidecar file is treated as having no lyrics.
                                }
                            }
                        }
                    }
                }
                return p0;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Android may place null entries in this array for volumes that are not mounted;
                // the loop skips them.
                File[] externalFilesDirs = ((Context) this.target).getExternalFilesDirs(null);
                externalFilesDirs.getClass();
                ArrayList arrayList = new ArrayList();
                // A storage root is the part of each external files dir before "/Android/".
                for (File file2 : externalFilesDirs) {
                    String absolutePath;
                    int androidIndex;
                    String root;
                    // A root needs "/Android/" to occur after index 0. For example,
                    // "/storage/sdcard1/Android/data/x/files" gives "/storage/sdcard1", while a
                    // path starting with "/Android/" or lacking it gives no root.
                    if (file2 == null || (absolutePath = file2.getAbsolutePath()) == null
                            || (androidIndex = StringUtils.indexOf(absolutePath, "/Android/", 0, false, 6)) <= 0
                            || StringUtils.isBlank(root = absolutePath.substring(0, androidIndex))) {
                        root = null;
                    }
                    if (root != null) {
                        arrayList.add(root);
                    }
                }
                // Passing the roots through a mutable set drops duplicates, so a volume reported
                // twice appears once.
                Iterable distinctRoots = CollectionUtils.toList(CollectionUtils.toMutableSet(arrayList));
                ArrayList existingRoots = new ArrayList();
                for (Object obj3 : distinctRoots) {
                    String path = (String) obj3;
                    // The root equal to StoragePaths.externalStoragePath is dropped, and so is any
                    // root that no longer exists on disk, leaving only other reachable volumes.
                    if (!NullSafeEquals.areEqual(path, StoragePaths.externalStoragePath) && new File(path).exists()) {
                        existingRoots.add(obj3);
                    }
                }
                return existingRoots;
            }
            case 6:
                ResultKt.throwOnFailure(obj);
                // Task 6 only checks that target is not null, since getClass throws
                // NullPointerException otherwise, and returns Unit.
                this.target.getClass();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // The default task returns whether the path in target exists, as a boxed Boolean.
                return new File((String) this.target).exists();
        }
    }
}
