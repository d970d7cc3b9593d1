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
 * Flow collector that forwards each emitted value to a bound member function; {@code kind} selects the target.
 */
public final class StateRenderer implements FlowCollector, FunctionAdapter {
    /**
     * The kind fixes the target's type: 0 ArtistDetailFragment, 1 ExternalAudioPlayerActivity, 2
     * AudioPlayerViewModel, 3 EditAlbumTagsFragment, 4 EditSongTagsFragment, 5 EditLyricsFragment,
     * 6 LyricsViewModel, 7 PremiumFragment, 8 AtomicReference, 9 TimerBottomSheetFragment. Any
     * other value uses the default branch. A mismatched target fails with ClassCastException on
     * the first emit.
     */
    public final int kind;
    public final Object target;

    public StateRenderer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each emitted value is cast to the state class of its branch. The result is Unit, null after
     * throwInternalError, or COROUTINE_SUSPENDED from the default branch. Visibility values follow
     * View: 0 is VISIBLE and 8 is GONE.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BannerStyle obj2;
        String str;
        Unit unit2;
        String str2;
        int i = this.kind;
        Object obj4 = null;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                ArtistDetailUiState artistDetailUiState = (ArtistDetailUiState) obj;
                ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) obj5;
                Lazy lazyArgument = artistDetailFragment.songAdapterLazy;
                Lazy lazyArgument2 = artistDetailFragment.albumAdapterLazy;
                KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                // The loading state shows only the loading view. It hides both the content layout
                // and the empty message.
                if (Intrinsics.areEqual(artistDetailUiState, ArtistUiLoading.INSTANCE)) {
                    artistDetailFragment.setTitleEndMargin(false);
                    artistDetailFragment.getBinding().contentLayout.setVisibility(8);
                    artistDetailFragment.getBinding().loadingView.setVisibility(0);
                    ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(8);
                    unit2 = Unit.INSTANCE;
                } else {
                    // The empty state clears the title and gives both adapters empty lists. Rows
                    // from a previously shown artist are not left in the hidden lists.
                    if (Intrinsics.areEqual(artistDetailUiState, ArtistUiEmpty.INSTANCE)) {
                        artistDetailFragment.setTitleEndMargin(false);
                        artistDetailFragment.getBinding().toolbarTitle.setText("");
                        artistDetailFragment.getBinding().contentLayout.setVisibility(8);
                        artistDetailFragment.getBinding().loadingView.setVisibility(8);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(0);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setText(R.string.no_songs);
                        ((ArtistAlbumAdapter) lazyArgument2.getValue()).albumDiffer.submitList(EmptyList.INSTANCE, null);
                        ((AlbumSongsAdapter) lazyArgument.getValue()).submitSongs(EmptyList.INSTANCE, cb.u_2.p, null);
                    } else if (artistDetailUiState instanceof ArtistContent) {
                        ArtistContent artistContent = (ArtistContent) artistDetailUiState;
                        CoordinatorLayout coordinatorLayout = artistDetailFragment.getBinding().contentLayout;
                        int i2 = 0;
                        coordinatorLayout.setVisibility(0);
                        artistDetailFragment.getBinding().loadingView.setVisibility(8);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(8);
                        TextView textView = artistDetailFragment.getBinding().toolbarTitle;
                        ArtistDisplayUi artistDisplayUi = artistContent.artist;
                        String displayName = artistDisplayUi.displayName;
                        List list = artistContent.albums;
                        textView.setText(displayName);
                        // The title end margin applies only when an artist summary exists.
                        artistDetailFragment.setTitleEndMargin(artistContent.artistSummary != null);
                        TextView textView2 = artistDetailFragment.getBinding().artistName;
                        boolean useFallbackIcon = artistDisplayUi.useFallbackIcon;
                        textView2.setText(displayName);
                        TextView textView3 = artistDetailFragment.getBinding().songCount;
                        int i3 = artistContent.songCount;
                        // The plural form is chosen by the song count. For example, 1 picks the
                        // singular and 12 the plural, with the count as the format argument.
                        textView3.setText(artistDetailFragment.getResources().getQuantityString(R.plurals.song_quantity, i3, Integer.valueOf(i3)));
                        artistDetailFragment.getBinding().avatarText.setText(artistDisplayUi.avatarText);
                        artistDetailFragment.getBinding().avatarText.setTextColor(artistDisplayUi.avatarColor);
                        // The avatar text and the fallback icon are mutually exclusive, so exactly
                        // one of them is visible.
                        artistDetailFragment.getBinding().avatarText.setVisibility(!useFallbackIcon ? 0 : 8);
                        artistDetailFragment.getBinding().fallbackIcon.setVisibility(useFallbackIcon ? 0 : 8);
                        // The albums section is hidden when the artist has no albums. The adapter
                        // still receives the list, empty or not.
                        artistDetailFragment.getBinding().albumsSection.setVisibility(list.isEmpty() ? 8 : i2);
                        ((ArtistAlbumAdapter) lazyArgument2.getValue()).albumDiffer.submitList(list, null);
                        SortOption sortOptionFor = PreferencesDataStoreKt.sortOptionFor(artistContent.songSortId);
                        artistDetailFragment.getBinding().sortIcon.setImageResource(sortOptionFor.iconRes);
                        artistDetailFragment.getBinding().sortLabel.setText(sortOptionFor.label);
                        ((AlbumSongsAdapter) lazyArgument.getValue()).submitSongs(artistContent.songs, artistContent.artworkSeedBySongId, new TaskRunnable(1, artistDetailFragment));
                    } else {
                        // Any state type other than the three above is unexpected:
                        // throwInternalError is called and null is returned.
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }
                    unit2 = Unit.INSTANCE;
                }
                return unit2;
            case 1:
                ExternalAudioPlayerUiState externalAudioPlayerUiState = (ExternalAudioPlayerUiState) obj;
                ExternalAudioPlayerActivity externalAudioPlayerActivity = (ExternalAudioPlayerActivity) obj5;
                // Mode ordinal 0 shows the preparing state and 1 renders the ready player. 2
                // reports failure and closes the screen. Any other ordinal calls
                // throwInternalError and returns null.
                int i4 = externalAudioPlayerUiState.mode.ordinal();
                if (i4 != 0) {
                    if (i4 == 1) {
                        String str4 = externalAudioPlayerUiState.subtitle;
                        long j = externalAudioPlayerUiState.positionMs;
                        long j2 = externalAudioPlayerUiState.durationMs;
                        boolean z7 = externalAudioPlayerUiState.isPlaying;
                        boolean z8 = externalAudioPlayerUiState.canPlay;
                        str = externalAudioPlayerActivity.getString(R.string.unknown_artist);
                        String[] strArr = {str4, str};
                        int i5 = 0;
                        // Picks the first candidate, subtitle then the unknown_artist string, that
                        // is non-null, not blank and not the literal "<unknown>". For example,
                        // subtitle "<unknown>" shows the unknown_artist text.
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
                        // Reached only when the unknown_artist string is itself blank. The artist
                        // line is then left empty.
                        if (str2 == null) {
                            str2 = "";
                        }
                        ExternalPlayerBinding playerBinding = externalAudioPlayerActivity.binding;
                        // Every read of binding is checked. Rendering before binding is assigned
                        // throws UninitializedPropertyAccessException naming "binding".
                        if (playerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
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
                            RequestBuilder asType = Glide.with(playerBinding7.root).as(Drawable.class);
                            BaseRequestOptions load = asType.C(uri);
                            // Resource URIs get the theme and a signature keyed to app version and night mode.
                            if ("android.resource".equals(uri.getScheme())) {
                                Context context = asType.H;
                                load = (RequestBuilder) load.theme(context.getTheme());
                                ConcurrentHashMap concurrentHashMap = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
                                Key key = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(context.getPackageName());
                                if (key == null) {
                                    PackageInfo packageInfo = null;
                                    try {
                                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                                    }
                                    if (packageInfo != null) {
                                        // From here on str2 no longer holds the artist text; it is
                                        // reused for the version key. The artistText view must be
                                        // set before this block, or it would show the version
                                        // number or a UUID.
                                        str2 = String.valueOf(packageInfo.versionCode);
                                    } else {
                                        // If the package info cannot be read, a random UUID
                                        // becomes the key. It is stored in the shared map, so it
                                        // stays the same until the process ends, and a new process
                                        // gets a new one, which misses the old cache entries.
                                        str2 = UUID.randomUUID().toString();
                                    }
                                    ObjectKey objectKey = new ObjectKey(str2);
                                    // putIfAbsent keeps one key per package even if two loads race
                                    // through this block. The one that loses drops its own
                                    // ObjectKey and uses the stored key, so both requests share
                                    // the same signature.
                                    key = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(context.getPackageName(), objectKey);
                                    if (key == null) {
                                        key = objectKey;
                                    }
                                }
                                // uiMode & 48 keeps only the night-mode bits (UI_MODE_NIGHT_MASK
                                // is 0x30). A themed resource cached in day mode is therefore not
                                // reused in night mode, and the reverse also holds.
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
                        // SeekBar takes an int, so the duration is clamped to Int.MAX_VALUE
                        // milliseconds. For example, 3,000,000,000 ms becomes 2,147,483,647. The
                        // duration text below still formats the full long value.
                        playerBinding15.seekBar.setMax((int) (j2 > 2147483647L ? 2147483647L : j2));
                        // The position is clamped the same way. A negative value passes through
                        // unchanged.
                        int i6 = (int) (j <= 2147483647L ? j : 2147483647L);
                        // While isLoading is set, the seek bar progress and the position text keep
                        // their current values. The max and the duration text are still updated.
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
                        // This runs at most once per activity instance. The first ready state with
                        // canPlay sets isStopped, and later emissions skip the block.
                        if (z8 && !externalAudioPlayerActivity.isStopped) {
                            externalAudioPlayerActivity.isStopped = true;
                            cc.h1_2 observeJob = externalAudioPlayerActivity.observeJob;
                            if (observeJob != null) {
                                observeJob.f(null);
                            }
                            ExternalPlayerBinding playerBinding19 = externalAudioPlayerActivity.binding;
                            if (playerBinding19 != null) {
                                playerBinding19.root.postInvalidateOnAnimation();
                                // The early return matches the fall-through return below, so both
                                // paths of the ready branch end with Unit.
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (i4 != 2) {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    } else {
                        cc.h1_2 playbackJob = externalAudioPlayerActivity.playbackJob;
                        if (playbackJob != null) {
                            playbackJob.f(null);
                        }
                        // playbackJob is cleared before the toast, the stop and finish, so nothing
                        // later in this activity still refers to the old job.
                        externalAudioPlayerActivity.playbackJob = null;
                        CharSequence text = AppGlobals.getAppContext().getText(R.string.play_failed);
                        ToastUtils.showToast(text);
                        externalAudioPlayerActivity.getViewModel().playback.stop();
                        externalAudioPlayerActivity.finish();
                    }
                } else {
                    externalAudioPlayerActivity.showPreparingState();
                }
                return Unit.INSTANCE;
            case 2:
                ((AudioPlayerViewModel) obj5).renderPlaybackState((TemporaryAudioState) obj);
                return Unit.INSTANCE;
            case 3:
                EditAlbumTagsUiState editAlbumTagsUiState = (EditAlbumTagsUiState) obj;
                EditAlbumTagsFragment editAlbumTagsFragment = (EditAlbumTagsFragment) obj5;
                PlaylistSheets playlistSheets = EditAlbumTagsFragment.Companion;
                MetadataFormBinding binding = editAlbumTagsFragment.getBinding();
                // isCoverChanged is true only while the form fields below are written from state.
                // It is reset to false before validation and the cover are handled.
                editAlbumTagsFragment.isCoverChanged = true;
                EditText editText = binding.albumInput;
                View view = binding.saveButton;
                EditAlbumTagsFragment.setTextIfChanged(editText, editAlbumTagsUiState.form.album);
                EditAlbumTagsFragment.setTextIfChanged(binding.albumArtistInput, editAlbumTagsUiState.form.albumArtist);
                EditText editText2 = binding.yearInput;
                EditAlbumTagsFragment.setTextIfChanged(editText2, editAlbumTagsUiState.form.year);
                editAlbumTagsFragment.isCoverChanged = false;
                Integer num = editAlbumTagsUiState.yearErrorRes;
                if (num != null) {
                    // A null error resource clears the error on the year field.
                    str = editAlbumTagsFragment.s(num.intValue());
                } else {
                    str = null;
                }
                editText2.setError(str);
                // Save is enabled only when the form is neither loading nor saving and has
                // changes. A disabled button is drawn at half opacity.
                view.setEnabled((editAlbumTagsUiState.isLoading || editAlbumTagsUiState.isSaving || !editAlbumTagsUiState.hasChanges) ? false : true);
                view.setAlpha(view.isEnabled() ? 1.0f : 0.5f);
                AlbumSummary albumSummary = editAlbumTagsUiState.album;
                if (albumSummary == null) {
                    // With no album, the stored cover key is cleared so the next album always
                    // loads its cover. The view then shows the large placeholder.
                    editAlbumTagsFragment.croppedCoverPath = null;
                    RequestManager forContext = Glide.with(editAlbumTagsFragment.getBinding().root);
                    AppCompatImageView appCompatImageView = editAlbumTagsFragment.getBinding().coverImage;
                    forContext.clear(new com.bumptech.glide.o_2(appCompatImageView));
                    editAlbumTagsFragment.getBinding().coverImage.setImageResource(R.drawable.dr_music_large);
                } else {
                    String str6 = editAlbumTagsUiState.pendingCoverPath;
                    // A null or blank pending path counts as none, and the album's stored artwork
                    // is shown.
                    if (str6 == null || StringsKt.isBlank(str6)) {
                        ArtworkRequest mediaInfo = com.bumptech.glide.c_2.i(com.bumptech.glide.d_2.m(albumSummary));
                        String str7 = mediaInfo.cacheKey;
                        // A load starts only when the cache key differs from the last one.
                        // Repeated emissions for the same cover do not restart it.
                        if (!Intrinsics.areEqual(editAlbumTagsFragment.croppedCoverPath, str7)) {
                            editAlbumTagsFragment.croppedCoverPath = str7;
                            RequestBuilder apply = Glide.with(editAlbumTagsFragment.getBinding().root).load(mediaInfo).apply(CoverBigConfig.options);
                            apply.into(editAlbumTagsFragment.getBinding().coverImage);
                        }
                    } else {
                        // The "pending:" prefix keeps a chosen file from matching an artwork cache
                        // key. For example, /x/a.jpg is stored as "pending:/x/a.jpg".
                        String str7 = "pending:".concat(str6);
                        if (!Intrinsics.areEqual(editAlbumTagsFragment.croppedCoverPath, str7)) {
                            editAlbumTagsFragment.croppedCoverPath = str7;
                            RequestManager forContext2 = Glide.with(editAlbumTagsFragment.getBinding().root);
                            File file = new File(str6);
                            RequestBuilder load2 = forContext2.as(Drawable.class).C(file);
                            RequestBuilder apply2 = load2.apply(CoverBigConfig.options);
                            apply2.into(editAlbumTagsFragment.getBinding().coverImage);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                EditSongTagsUiState editSongTagsUiState = (EditSongTagsUiState) obj;
                EditSongTagsFragment editSongTagsFragment = (EditSongTagsFragment) obj5;
                PlaylistSheets playlistSheets2 = EditSongTagsFragment.Companion;
                ExtendedFormBinding binding2 = editSongTagsFragment.getBinding();
                // hasUnsavedEdits is true only while the seven form fields are written from state.
                editSongTagsFragment.hasUnsavedEdits = true;
                EditText editText3 = binding2.titleInput;
                View view2 = binding2.saveButton;
                EditSongTagsFragment.setTextPreservingCursor(editText3, editSongTagsUiState.form.title);
                EditSongTagsFragment.setTextPreservingCursor(binding2.artistInput, editSongTagsUiState.form.artist);
                EditSongTagsFragment.setTextPreservingCursor(binding2.albumInput, editSongTagsUiState.form.album);
                EditSongTagsFragment.setTextPreservingCursor(binding2.albumArtistInput, editSongTagsUiState.form.albumArtist);
                EditText editText4 = binding2.yearInput;
                EditSongTagsFragment.setTextPreservingCursor(editText4, editSongTagsUiState.form.year);
                EditText editText5 = binding2.discNumberInput;
                EditSongTagsFragment.setTextPreservingCursor(editText5, editSongTagsUiState.form.discNumber);
                EditText editText6 = binding2.trackInput;
                EditSongTagsFragment.setTextPreservingCursor(editText6, editSongTagsUiState.form.track);
                editSongTagsFragment.hasUnsavedEdits = false;
                Integer num2 = editSongTagsUiState.yearErrorRes;
                if (num2 != null) {
                    str = editSongTagsFragment.s(num2.intValue());
                } else {
                    str = null;
                }
                editText4.setError(str);
                // Each numeric field shows its own validation error. A null resource clears that
                // field's error.
                Integer discErrorRes = editSongTagsUiState.discNumberErrorRes;
                if (discErrorRes != null) {
                    str = editSongTagsFragment.s(discErrorRes.intValue());
                } else {
                    str = null;
                }
                editText5.setError(str);
                Integer trackErrorRes = editSongTagsUiState.trackErrorRes;
                if (trackErrorRes != null) {
                    str = editSongTagsFragment.s(trackErrorRes.intValue());
                } else {
                    str = null;
                }
                editText6.setError(str);
                // Save follows the same rule as album editing: enabled only when not loading, not
                // saving and changed.
                view2.setEnabled((editSongTagsUiState.isLoading || editSongTagsUiState.isSaving || !editSongTagsUiState.hasChanges) ? false : true);
                view2.setAlpha(view2.isEnabled() ? 1.0f : 0.5f);
                SongEntity songEntity = editSongTagsUiState.song;
                if (songEntity == null) {
                    // With no song, the stored cover key is cleared so the next song always loads,
                    // and the placeholder is shown.
                    editSongTagsFragment.coverCroppedPath = null;
                    RequestManager forContext3 = Glide.with(editSongTagsFragment.getBinding().root);
                    AppCompatImageView appCompatImageView2 = editSongTagsFragment.getBinding().coverImage;
                    forContext3.clear(new com.bumptech.glide.o_2(appCompatImageView2));
                    editSongTagsFragment.getBinding().coverImage.setImageResource(R.drawable.dr_music_large);
                } else {
                    String str8 = editSongTagsUiState.pendingArtworkPath;
                    if (str8 == null || StringsKt.isBlank(str8)) {
                        // The artwork request is built from the song together with
                        // albumArtworkPath. Its cache key decides below whether a reload is
                        // needed.
                        ArtworkRequest mediaInfoFromRecord = com.bumptech.glide.c_2.j(com.bumptech.glide.d_2.o(songEntity, editSongTagsUiState.albumArtworkPath));
                        String str9 = mediaInfoFromRecord.cacheKey;
                        if (!Intrinsics.areEqual(editSongTagsFragment.coverCroppedPath, str9)) {
                            editSongTagsFragment.coverCroppedPath = str9;
                            RequestBuilder apply3 = Glide.with(editSongTagsFragment.getBinding().root).load(mediaInfoFromRecord).apply(CoverBigConfig.options);
                            apply3.into(editSongTagsFragment.getBinding().coverImage);
                        }
                    } else {
                        // The pending file key uses the same "pending:" prefix as album editing,
                        // keeping it apart from artwork cache keys.
                        String str9 = "pending:".concat(str8);
                        if (!Intrinsics.areEqual(editSongTagsFragment.coverCroppedPath, str9)) {
                            editSongTagsFragment.coverCroppedPath = str9;
                            RequestManager forContext4 = Glide.with(editSongTagsFragment.getBinding().root);
                            File file2 = new File(str8);
                            RequestBuilder load3 = forContext4.as(Drawable.class).C(file2);
                            RequestBuilder apply4 = load3.apply(CoverBigConfig.options);
                            apply4.into(editSongTagsFragment.getBinding().coverImage);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                EditLyricsUiState editLyricsUiState = (EditLyricsUiState) obj;
                EditLyricsFragment editLyricsFragment = (EditLyricsFragment) obj5;
                AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
                SearchScreenBinding binding3 = editLyricsFragment.getBinding();
                String str10 = editLyricsUiState.text;
                Integer num3 = editLyricsUiState.unavailableMessageRes;
                boolean z9 = editLyricsUiState.isSaving;
                boolean z10 = editLyricsUiState.isLoading;
                // The text is written only when it differs from the last applied text. A state
                // echoing what the user already typed leaves the field and its cursor alone.
                if (!Intrinsics.areEqual(editLyricsFragment.currentText, str10)) {
                    // isBindingText is true only during this programmatic write.
                    editLyricsFragment.isBindingText = true;
                    editLyricsFragment.getBinding().lyricsInput.setText(str10);
                    EditText editText7 = editLyricsFragment.getBinding().lyricsInput;
                    CharSequence text2 = editLyricsFragment.getBinding().lyricsInput.getText();
                    // The cursor moves to the end. Null text puts it at position 0.
                    editText7.setSelection(text2 != null ? text2.length() : 0);
                    editLyricsFragment.currentText = str10;
                    editLyricsFragment.isBindingText = false;
                }
                binding3.saveButton.setEnabled((z10 || z9 || !editLyricsUiState.hasChanges) ? false : true);
                View view3 = binding3.saveButton;
                view3.setAlpha(view3.isEnabled() ? 1.0f : 0.5f);
                // The input is locked while loading or saving.
                binding3.lyricsInput.setEnabled((z10 || z9) ? false : true);
                // hasPendingSave makes the unavailable toast and closeEditor run once, even if the
                // same state is emitted again.
                if (num3 != null && !editLyricsFragment.hasPendingSave) {
                    editLyricsFragment.hasPendingSave = true;
                    CharSequence text3 = AppGlobals.getAppContext().getText(num3.intValue());
                    ToastUtils.showToast(text3);
                    editLyricsFragment.closeEditor();
                }
                // This runs once, on the first state that is loaded, not saving and has no
                // unavailable message.
                if (!editLyricsFragment.hasPendingDiscard && !z10 && !z9 && num3 == null) {
                    editLyricsFragment.hasPendingDiscard = true;
                    EditText editText8 = editLyricsFragment.getBinding().lyricsInput;
                    q0.r_2.a(editText8, new PayloadRunnable(editText8, 14, editLyricsFragment));
                }
                return Unit.INSTANCE;
            case 6:
                PlaybackProgress playbackProgress = (PlaybackProgress) obj;
                LyricsViewModel lyricsViewModel = (LyricsViewModel) obj5;
                SongLyricsTarget songLyricsTarget = lyricsViewModel.currentSong;
                // Progress is ignored when it belongs to another playback id, when no song is set,
                // or when there are no highlight indices.
                if (songLyricsTarget != null && Intrinsics.areEqual(playbackProgress.playbackId, songLyricsTarget.playbackId) && !((List) lyricsViewModel.highlightIndices).isEmpty()) {
                    int findLineIndex = lyricsViewModel.findLineIndex(playbackProgress.positionMs);
                    // State is published only when the line index changes. Ticks that fall within
                    // the same line publish nothing.
                    if (findLineIndex != lyricsViewModel.currentLineIndex) {
                        lyricsViewModel.currentLineIndex = findLineIndex;
                        fc.r1_2 mutableState = lyricsViewModel.lyricsState;
                        LyricsLoaded buildLyricsState = LyricsViewModel.buildLyricsState(findLineIndex, (List) lyricsViewModel.lyricLines);
                        mutableState.m(null, buildLyricsState);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                PremiumUiState premiumUiState = (PremiumUiState) obj;
                PremiumFragment premiumFragment = (PremiumFragment) obj5;
                KProperty[] kPropertyArr2 = PremiumFragment.propertyDelegates;
                boolean z11 = premiumUiState.isPremium;
                boolean z12 = premiumUiState.canPurchase;
                boolean z13 = premiumUiState.showOriginalPrice;
                String str11 = premiumUiState.currentPriceText;
                // Once premium, the purchase source is logged a single time, because currentSource
                // is cleared right after logging.
                if (z11) {
                    BannerMode bannerMode = PremiumSuccessEvent.currentSource;
                    if (bannerMode != null) {
                        // Ordinal 0 maps to SettingsBanner and 1 to SettingsPureblack. Any other
                        // ordinal throws.
                        int ordinal = bannerMode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                PremiumBillingHelper.throwInternalError();
                                return null;
                            }
                            obj2 = BannerStyle.SettingsPureblack;
                        } else {
                            obj2 = BannerStyle.SettingsBanner;
                        }
                        PremiumSuccessEvent.currentSource = null;
                        SourceNameParam sourceNameParam = SourceNameParam.instance;
                        AnalyticsLogger.logParam(PremiumSuccessEvent.instance, sourceNameParam, obj2);
                    }
                    // This runs at most once per fragment instance, and only while the current
                    // back-stack entry is premiumFragment.
                    if (!premiumFragment.purchaseFlowStarted) {
                        v1.u_2 navController = d5_2.m(premiumFragment);
                        v1.r_2 currentEntry = navController.b.f();
                        if (currentEntry != null && currentEntry.q.a == R.id.premiumFragment) {
                            premiumFragment.purchaseFlowStarted = true;
                            navController.b();
                        }
                    }
                } else {
                    boolean z14 = premiumUiState.showPriceGroup;
                    premiumFragment.getBinding().priceGroup.setVisibility(z14 ? 0 : 8);
                    premiumFragment.getBinding().priceText.setText(str11 != null ? str11 : "");
                    // The price text needs both the price group shown and a non-null price. A null
                    // price is written as an empty string.
                    premiumFragment.getBinding().priceText.setVisibility((!z14 || str11 == null) ? 8 : 0);
                    String str12 = premiumUiState.originalPriceText;
                    // The original price needs the group shown, showOriginalPrice set and a
                    // non-null original price.
                    premiumFragment.getBinding().originalPriceText.setVisibility((!z14 || !z13 || str12 == null) ? 8 : 0);
                    if (str12 != null) {
                        premiumFragment.getBinding().originalPriceText.setText(premiumFragment.getString(R.string.original_price, str12));
                    }
                    if (z13) {
                        // 16 is Paint.STRIKE_THRU_TEXT_FLAG, and -17 is its complement. Each
                        // branch changes only the strike-through bit and leaves the other paint
                        // flags as they are.
                        premiumFragment.getBinding().originalPriceText.setPaintFlags(premiumFragment.getBinding().originalPriceText.getPaintFlags() | 16);
                    } else {
                        premiumFragment.getBinding().originalPriceText.setPaintFlags(premiumFragment.getBinding().originalPriceText.getPaintFlags() & (-17));
                    }
                    premiumFragment.getBinding().earlyBirdBadge.setVisibility((!z14 || !premiumUiState.showEarlyBird) ? 8 : 0);
                    premiumFragment.getBinding().purchaseButton.setEnabled(z12);
                    // A disabled purchase button is drawn at 56% opacity.
                    premiumFragment.getBinding().purchaseButton.setAlpha(z12 ? 1.0f : 0.56f);
                    premiumFragment.getBinding().purchaseButton.setText(premiumUiState.buttonTextRes);
                }
                return Unit.INSTANCE;
            case 8:
                ((AtomicReference) obj5).set((StateValue) obj);
                return Unit.INSTANCE;
            case 9:
                MusicSleepTimerState musicSleepTimerState = (MusicSleepTimerState) obj;
                TimerBottomSheetFragment timerBottomSheetFragment = (TimerBottomSheetFragment) obj5;
                TimerLogger timerLogger = TimerBottomSheetFragment.logger;
                // All sleep timer rendering is done by the fragment; this branch only forwards the
                // state.
                timerBottomSheetFragment.renderTimerState(musicSleepTimerState);
                return Unit.INSTANCE;
            default:
                // This call may suspend. COROUTINE_SUSPENDED is passed straight back so the flow
                // machinery suspends this collector too; any other result is reported as Unit.
                obj4 = ((z1.z1_2) obj5).q.b(continuation, (z1.d1_2) obj);
                if (obj4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj4;
        }
    }

    /**
     * Equality does not compare kind directly. The other object must also be a FlowCollector and a
     * FunctionAdapter, and its function delegate must be equal. Two collectors with the same
     * receiver and the same method therefore compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 3:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 4:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 5:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 6:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 7:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 8:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 9:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    /**
     * A new reference object is built on each call. equals and hashCode rely on the value equality
     * of these references, never on their identity.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new AdaptedFunctionReference(2, (ArtistDetailFragment) this.target, ArtistDetailFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/artist/ArtistDetailUiState;)V", 4);
            case 1:
                return new AdaptedFunctionReference(2, (ExternalAudioPlayerActivity) this.target, ExternalAudioPlayerActivity.class, "render", "render(Lcom/pelnotra/arcmusic/ui/external/ExternalAudioPlayerUiState;)V", 4);
            case 2:
                return new AdaptedFunctionReference(2, (AudioPlayerViewModel) this.target, AudioPlayerViewModel.class, "renderPlaybackState", "renderPlaybackState(Lcom/pelnotra/arcmusic/ui/external/TemporaryAudioState;)V", 4);
            case 3:
                return new AdaptedFunctionReference(2, (EditAlbumTagsFragment) this.target, EditAlbumTagsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/library/EditAlbumTagsUiState;)V", 4);
            case 4:
                return new AdaptedFunctionReference(2, (EditSongTagsFragment) this.target, EditSongTagsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/library/EditSongTagsUiState;)V", 4);
            case 5:
                return new AdaptedFunctionReference(2, (EditLyricsFragment) this.target, EditLyricsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/lyrics/EditLyricsUiState;)V", 4);
            case 6:
                return new AdaptedFunctionReference(2, (LyricsViewModel) this.target, LyricsViewModel.class, "updateLyricsProgress", "updateLyricsProgress(Lcom/pelnotra/arcmusic/playback/core/PlaybackProgress;)V", 4);
            case 7:
                return new AdaptedFunctionReference(2, (PremiumFragment) this.target, PremiumFragment.class, "render", "render(Lcom/pelnotra/arcmusic/ui/premium/PremiumUiState;)V", 4);
            case 8:
                return new AdaptedFunctionReference(2, (AtomicReference) this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
            case 9:
                return new AdaptedFunctionReference(2, (TimerBottomSheetFragment) this.target, TimerBottomSheetFragment.class, "renderTimerState", "renderTimerState(Lcom/pelnotra/arcmusic/playback/timer/MusicSleepTimerState;)V", 4);
            default:
                return new qb.i_2(2, (z1.z1_2) this.target, z1.z1_2.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        }
    }

    /**
     * The hash comes from the same delegate that equals compares, so equal collectors always hash
     * alike.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            case 5:
                return getFunctionDelegate().hashCode();
            case 6:
                return getFunctionDelegate().hashCode();
            case 7:
                return getFunctionDelegate().hashCode();
            case 8:
                return getFunctionDelegate().hashCode();
            case 9:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
