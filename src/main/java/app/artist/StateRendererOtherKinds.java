/*
 * Renders one emitted value onto a target chosen by kind. Kind 1 fills in the external player's
 * screen, and kinds 2, 6 and 9 hand the value to an audio view model, a lyrics view model or a
 * timer sheet. Kind 8 stores the value into an AtomicReference, and any other kind forwards it to
 * its target. emit returns Unit when done, or COROUTINE_SUSPENDED from the default branch when
 * that call suspends. getFunctionDelegate pairs each kind with a reference to the method emit
 * stands for, and both methods cast per kind.
 */
package app.artist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics.AnalyticsLogger;
import app.analytics.BannerMode;
import app.analytics.BannerStyle;
import app.analytics.PremiumSuccessEvent;
import app.analytics.SourceNameParam;
import app.artwork.ArtworkRequest;
import app.artwork.CoverBigConfig;
import app.audio.AudioPlayerViewModel;
import app.audio.ExternalAudioPlayerUiState;
import app.audio.TemporaryAudioState;
import app.billing.PremiumBillingHelper;
import app.coroutines.AppGlobals;
import app.coroutines.TaskRunnable;
import app.ui.binding.ExtendedFormBinding;
import app.ui.binding.MetadataFormBinding;
import databinding.ExternalPlayerBinding;
import app.ui.binding.SearchScreenBinding;
import app.qualedor.SongLyricsTarget;
import app.library2.AlbumSongsAdapter;
import app.library2.EditAlbumTagsFragment;
import app.library2.EditAlbumTagsUiState;
import app.library2.EditSongTagsFragment;
import app.library2.EditSongTagsUiState;
import app.library2.PlaylistSheets;
import logging.TimerLogger;
import app.lyrics.EditLyricsFragment;
import app.lyrics.EditLyricsUiState;
import app.lyrics.LyricsLoaded;
import app.lyrics.LyricsViewModel;
import app.db.model.AlbumSummary;
import app.db.model.SongEntity;
import playback.PlaybackProgress;
import prefs.PreferencesDataStoreKt;
import premium.PremiumUiState;
import app.shape.AppSheetHelper;
import sleeptimer.MusicSleepTimerState;
import sort.SortOption;
import state.StateValue;
import app.timer.TimerBottomSheetFragment;
import app.util2.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.internal.measurement.d5_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;
import com.pelnotra.arcmusic.ui.premium.PremiumFragment;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The kinds of StateRenderer that no caller builds, kept here as they were (out of the build, README):
 * 1 the external player's render (UiStateCollector(1, activity) renders it now), 2 the temporary player's
 * state (SuspendTask kind 2), 6 the lyrics line progress (LyricsViewModel follows the playback itself),
 * 8 an AtomicReference's set, 9 the sleep-timer sheet (StartedLaunchTask), and the default branch, paging's
 * SimpleProducerScope send (library code).
 */
final class StateRendererOtherKinds {
    /**
     * Selects the branch in both emit and getFunctionDelegate. Any value other than 1, 2, 6, 8 or
     * 9 takes the default branch rather than failing.
     */
    final int kind;
    /**
     * Receiver of the rendered value. Its expected type depends on kind, so a wrong pairing fails
     * with ClassCastException on the first emit or getFunctionDelegate call.
     */
    final Object target;

    StateRendererOtherKinds(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Receives each value with the caller's continuation. Only the default branch passes the
     * continuation on. Every other kind finishes without suspending and returns Unit, or returns
     * null after the internal-error call.
     */
    Object emit(Object obj, Continuation continuation) {
        BannerStyle obj2;
        String str;
        Unit unit2;
        String str2;
        int i = this.kind;
        Object obj4 = null;
        Object obj5 = this.target;
        switch (i) {
            case 1:
                ExternalAudioPlayerUiState externalAudioPlayerUiState = (ExternalAudioPlayerUiState) obj;
                ExternalAudioPlayerActivity externalAudioPlayerActivity = (ExternalAudioPlayerActivity) obj5;
                // Branches on the mode's ordinal: 0 shows the preparing state, 1 fills in the full
                // player, and 2 handles a failed start. Any other ordinal goes to
                // PremiumBillingHelper.throwInternalError.
                int i4 = externalAudioPlayerUiState.mode.ordinal();
                if (i4 != 0) {
                    if (i4 == 1) {
                        String str4 = externalAudioPlayerUiState.subtitle;
                        long j = externalAudioPlayerUiState.positionMs;
                        long j2 = externalAudioPlayerUiState.durationMs;
                        boolean z7 = externalAudioPlayerUiState.isPlaying;
                        boolean z8 = externalAudioPlayerUiState.canPlay;
                        // The unknown-artist string is the fallback candidate after the subtitle.
                        str = externalAudioPlayerActivity.getString(R.string.unknown_artist);
                        String[] strArr = {str4, str};
                        int i5 = 0;
                        // Takes the first of the two candidates that is non-null, non-blank and
                        // not the literal "<unknown>". A subtitle of "<unknown>" yields the
                        // unknown-artist string, while a subtitle of "Band" is used as is. If both
                        // fail, str2 ends as the empty string.
                        while (true) {
                            if (i5 >= 2) {
                                str2 = null;
                                break;
                            }
                            String str5 = strArr[i5];
                            if (str5 != null && !StringsKt.isBlank(str5) && !str5.equals("<unknown>")) {
                                str2 = str5;
                                break;
                            }
                            i5++;
                        }
                        if (str2 == null) {
                            str2 = "";
                        }
                        // binding is a Kotlin lateinit property. Each read below is checked and
                        // throws UninitializedPropertyAccessException naming binding if the view
                        // was never bound. The check repeats because the field is read again
                        // before every use.
                        ExternalPlayerBinding playerBinding = externalAudioPlayerActivity.binding;
                        if (playerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Sets the ready text and then hides the status line, where 8 is
                        // View.GONE.
                        playerBinding.statusText.setText(R.string.ready_to_play);
                        ExternalPlayerBinding playerBinding2 = externalAudioPlayerActivity.binding;
                        if (playerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding2.statusText.setVisibility(8);
                        ExternalPlayerBinding playerBinding3 = externalAudioPlayerActivity.binding;
                        if (playerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding3.titleText.setText(externalAudioPlayerUiState.title);
                        ExternalPlayerBinding playerBinding4 = externalAudioPlayerActivity.binding;
                        if (playerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding4.artistText.setText(str2);
                        ExternalPlayerBinding playerBinding5 = externalAudioPlayerActivity.binding;
                        if (playerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding5.artistText.setMaxLines(1);
                        Uri uri = externalAudioPlayerUiState.artworkUri;
                        // With no artwork URI, the activity's placeholder is loaded. Otherwise the
                        // image tint is cleared first, so the loaded artwork shows in its own
                        // colours.
                        if (uri == null) {
                            externalAudioPlayerActivity.loadPlaceholderArtwork();
                        } else {
                            ExternalPlayerBinding playerBinding6 = externalAudioPlayerActivity.binding;
                            if (playerBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            playerBinding6.artworkImage.setImageTintList(null);
                            ExternalPlayerBinding playerBinding7 = externalAudioPlayerActivity.binding;
                            if (playerBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Builds a Drawable request from the binding's root view, so Glide
                            // ties the load to the lifecycle that view belongs to.
                            RequestBuilder asType = Glide.with(playerBinding7.root).as(Drawable.class);
                            BaseRequestOptions load = asType.C(uri);
                            // Resource URIs get the theme and a signature keyed to app version and night mode.
                            if ("android.resource".equals(uri.getScheme())) {
                                Context context = asType.H;
                                load = (RequestBuilder) load.theme(context.getTheme());
                                ConcurrentHashMap concurrentHashMap = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
                                // Signature keys are cached per package name in the shared
                                // PACKAGE_NAME_TO_KEY map, and a new key is computed only on a
                                // miss.
                                Key key = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(context.getPackageName());
                                if (key == null) {
                                    PackageInfo packageInfo = null;
                                    try {
                                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                                    }
                                    // The key is the package's versionCode as text. If the package
                                    // info can't be read, a random UUID is used instead. str2 is
                                    // reused here after the artist text was already set, so this
                                    // reuse no longer changes the screen.
                                    if (packageInfo != null) {
                                        str2 = String.valueOf(packageInfo.versionCode);
                                    } else {
                                        str2 = UUID.randomUUID().toString();
                                    }
                                    ObjectKey objectKey = new ObjectKey(str2);
                                    // putIfAbsent keeps whichever key reached the map first, so
                                    // two threads computing at once still end up with one shared
                                    // key. A null return means this call's own key was the one
                                    // stored.
                                    key = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(context.getPackageName(), objectKey);
                                    if (key == null) {
                                        key = objectKey;
                                    }
                                }
                                // Combining the masked uiMode bits with the version key gives
                                // resource artwork a separate cache entry per day/night setting
                                // and per app version.
                                load = (RequestBuilder) load.signature(new AndroidResourceSignature(context.getResources().getConfiguration().uiMode & 48, key));
                            }
                            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) load.b()).f(R.drawable.ic_music);
                            ExternalPlayerBinding artworkBinding = externalAudioPlayerActivity.binding;
                            if (artworkBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            requestBuilder.into(artworkBinding.artworkImage);
                        }
                        ExternalPlayerBinding playerBinding8 = externalAudioPlayerActivity.binding;
                        if (playerBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The seek bar, the controls and the play/pause button are made visible on
                        // every render of ordinal 1, where 0 is View.VISIBLE.
                        playerBinding8.seekBar.setVisibility(0);
                        ExternalPlayerBinding playerBinding9 = externalAudioPlayerActivity.binding;
                        if (playerBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding9.controls.setVisibility(0);
                        ExternalPlayerBinding playerBinding10 = externalAudioPlayerActivity.binding;
                        if (playerBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding10.playPauseButton.setVisibility(0);
                        ExternalPlayerBinding playerBinding11 = externalAudioPlayerActivity.binding;
                        if (playerBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Play/pause is enabled only when canPlay is set. Its icon and content
                        // description both follow isPlaying, showing pause while playing and play
                        // while paused.
                        playerBinding11.playPauseButton.setEnabled(z8);
                        ExternalPlayerBinding playerBinding12 = externalAudioPlayerActivity.binding;
                        if (playerBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding12.playPauseButton.setImageResource(z7 ? R.drawable.ic_pause_bold_48 : R.drawable.ic_play_bold_48);
                        ExternalPlayerBinding playerBinding13 = externalAudioPlayerActivity.binding;
                        if (playerBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding13.playPauseButton.setContentDescription(externalAudioPlayerActivity.getString(z7 ? R.string.pause : R.string.play));
                        ExternalPlayerBinding playerBinding14 = externalAudioPlayerActivity.binding;
                        if (playerBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding14.seekBar.setEnabled(externalAudioPlayerUiState.canSeek);
                        ExternalPlayerBinding playerBinding15 = externalAudioPlayerActivity.binding;
                        if (playerBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Duration and position are millisecond longs clamped to Integer.MAX_VALUE
                        // before the int cast. For example, durationMs 3,000,000,000 gives a max
                        // of 2,147,483,647 instead of a wrapped negative number. Values below zero
                        // pass through unclamped.
                        playerBinding15.seekBar.setMax((int) (j2 > 2147483647L ? 2147483647L : j2));
                        int i6 = (int) (j <= 2147483647L ? j : 2147483647L);
                        // While isLoading is set, the seek bar progress and position text are left
                        // as they are, though the duration text below is still updated.
                        if (!externalAudioPlayerActivity.isLoading) {
                            ExternalPlayerBinding playerBinding16 = externalAudioPlayerActivity.binding;
                            if (playerBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            playerBinding16.seekBar.setProgress(i6);
                            ExternalPlayerBinding playerBinding17 = externalAudioPlayerActivity.binding;
                            if (playerBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            playerBinding17.positionText.setText(PreferencesDataStoreKt.formatDuration(true, j));
                        }
                        ExternalPlayerBinding playerBinding18 = externalAudioPlayerActivity.binding;
                        if (playerBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding18.durationText.setText(PreferencesDataStoreKt.formatDuration(true, j2));
                        // Runs once. The first render with canPlay true sets isStopped, calls
                        // f(null) on observeJob when present, posts an invalidation of the root
                        // view and returns early. Later renders skip this block because isStopped
                        // stays true.
                        if (z8 && !externalAudioPlayerActivity.isStopped) {
                            externalAudioPlayerActivity.isStopped = true;
                            cc.h1_2 observeJob = externalAudioPlayerActivity.observeJob;
                            if (observeJob != null) {
                                observeJob.f(null);
                            }
                            ExternalPlayerBinding playerBinding19 = externalAudioPlayerActivity.binding;
                            if (playerBinding19 != null) {
                                playerBinding19.root.postInvalidateOnAnimation();
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (i4 != 2) {
                        // The null return is reached only if throwInternalError returns.
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    } else {
                        // For ordinal 2, playbackJob gets f(null) and is cleared, and a
                        // play_failed toast is shown through the application context. Then the
                        // view model's playback is stopped and the activity finishes.
                        cc.h1_2 playbackJob = externalAudioPlayerActivity.playbackJob;
                        if (playbackJob != null) {
                            playbackJob.f(null);
                        }
                        externalAudioPlayerActivity.playbackJob = null;
                        CharSequence text = AppGlobals.getAppContext().getText(R.string.play_failed);
                        ToastUtils.showToast(text);
                        externalAudioPlayerActivity.getViewModel().playback.stop();
                        externalAudioPlayerActivity.finish();
                    }
                } else {
                    // Ordinal 0 shows only the preparing state and touches no other view.
                    externalAudioPlayerActivity.showPreparingState();
                }
                return Unit.INSTANCE;
            case 2:
                ((AudioPlayerViewModel) obj5).renderPlaybackState((TemporaryAudioState) obj);
                return Unit.INSTANCE;
            case 6:
                PlaybackProgress playbackProgress = (PlaybackProgress) obj;
                LyricsViewModel lyricsViewModel = (LyricsViewModel) obj5;
                SongLyricsTarget songLyricsTarget = lyricsViewModel.currentSong;
                // Updates only when a song is loaded, the progress carries that song's playbackId
                // and highlightIndices is non-empty. Progress from any other playback is ignored.
                if (songLyricsTarget != null && Intrinsics.areEqual(playbackProgress.playbackId, songLyricsTarget.playbackId) && !((List) lyricsViewModel.highlightIndices).isEmpty()) {
                    int findLineIndex = lyricsViewModel.findLineIndex(playbackProgress.positionMs);
                    // State is rebuilt only when the line index changes, so repeated progress
                    // ticks within one lyric line produce no new state. The new index is stored
                    // before the state is built from it.
                    if (findLineIndex != lyricsViewModel.currentLineIndex) {
                        lyricsViewModel.currentLineIndex = findLineIndex;
                        fc.r1_2 mutableState = lyricsViewModel.lyricsState;
                        LyricsLoaded buildLyricsState = LyricsViewModel.buildLyricsState(findLineIndex, (List) lyricsViewModel.lyricLines);
                        mutableState.m(null, buildLyricsState);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ((AtomicReference) obj5).set((StateValue) obj);
                return Unit.INSTANCE;
            case 9:
                MusicSleepTimerState musicSleepTimerState = (MusicSleepTimerState) obj;
                TimerBottomSheetFragment timerBottomSheetFragment = (TimerBottomSheetFragment) obj5;
                TimerLogger timerLogger = TimerBottomSheetFragment.logger;
                timerBottomSheetFragment.renderTimerState(musicSleepTimerState);
                return Unit.INSTANCE;
            default:
                // Passes the value and continuation to the target. If that call suspends,
                // COROUTINE_SUSPENDED is returned so the caller suspends too. Otherwise emit
                // completes with Unit.
                obj4 = ((z1.z1_2) obj5).q.b(continuation, (z1.d1_2) obj);
                if (obj4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj4;
        }
    }

    /**
     * Returns, for each kind, a reference object naming the method emit stands for: its receiver,
     * its declaring class, its name and its JVM signature. The leading 2 is the arity, counting
     * the value plus the continuation.
     */
    Function getFunctionDelegate() {
        switch (this.kind) {
            case 1:
                return new AdaptedFunctionReference(2, (ExternalAudioPlayerActivity) this.target, ExternalAudioPlayerActivity.class, "render", "render(Lcom/pelnotra/arcmusic/ui/external/ExternalAudioPlayerUiState;)V", 4);
            case 2:
                return new AdaptedFunctionReference(2, (AudioPlayerViewModel) this.target, AudioPlayerViewModel.class, "renderPlaybackState", "renderPlaybackState(Lcom/pelnotra/arcmusic/ui/external/TemporaryAudioState;)V", 4);
            case 6:
                return new AdaptedFunctionReference(2, (LyricsViewModel) this.target, LyricsViewModel.class, "updateLyricsProgress", "updateLyricsProgress(Lcom/pelnotra/arcmusic/playback/core/PlaybackProgress;)V", 4);
            case 8:
                return new AdaptedFunctionReference(2, (AtomicReference) this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
            case 9:
                return new AdaptedFunctionReference(2, (TimerBottomSheetFragment) this.target, TimerBottomSheetFragment.class, "renderTimerState", "renderTimerState(Lcom/pelnotra/arcmusic/playback/timer/MusicSleepTimerState;)V", 4);
            default:
                // The default kind names its target's send(Object, Continuation), which matches
                // the forward done in emit's default branch.
                return new qb.i_2(2, (z1.z1_2) this.target, z1.z1_2.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        }
    }
}
