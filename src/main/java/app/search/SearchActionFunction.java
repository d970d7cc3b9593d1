/*
 * Runs one bound callback chosen by caseId: search queries that turn text into flows of repository
 * results, a settings write, song and selection actions, seek-interval choices, hidden-file
 * toggles, path normalizing and scan-root collection. The constructor hands the reference details
 * to FunctionReferenceImpl, which keeps the receiver, and stores caseId. invoke then casts
 * receiver to the type its branch expects, so a receiver of the wrong type throws
 * ClassCastException. Most branches null-check their argument through getClass() and return Unit;
 * cases 0 to 2 and 24 return a Flow, case 23 a string, and the last branch whatever
 * collectScanRoots returns.
 */
package app.search;

import android.content.SharedPreferences;

import com.pelnotra.arcmusic.ui.settings.FastForwardRewindTimeFragment;

import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;

import java.util.List;

import java.util.Set;

import app.sync.MusicRepository2;

import app.sync.MediaSyncManager;

import app.sync.SongQueryRunner;

import app.coroutines3.MusicSettings;

import app.coroutines3.PlaybackSettings;

import app.coroutines3.SeekInterval;

import app.songmenu.QueueAdvance;

import app.songmenu.SongActions;

import app.menu.SelectionActionHandler;

import app.background.PreferencesEditTask;

import app.db.model.SongEntity;

import app.util2.MediaPathUtils;

import app.rating.FolderItem;

import app.rating.SongItem;

import app.rating.HiddenItem;

import app.rating.HiddenFilesUiState;

import app.rating.MusicThemeViewModel;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

// Bound function references; caseId selects which target this instance invokes.
public final class SearchActionFunction extends FunctionReferenceImpl implements app.function.Task {
    /**
     * Set once in the constructor, so each instance always runs the same branch of invoke.
     */
    public final int caseId;

    /**
     * The first six arguments go straight to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts; the last argument becomes caseId.
     */
    public SearchActionFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        Object current;
        Object current2;
        switch (this.caseId) {
            case 0:
                String str = (String) obj;
                // The query must be non-null; getClass() throws NullPointerException before the
                // repository is reached.
                str.getClass();
                ((MusicRepository2) this.receiver).getClass();
                // Trimming first means a query of only spaces, such as "   ", counts as empty.
                String trimmed = StringsKt.trim((CharSequence) str).toString();
                // Cases 0, 1 and 2 differ only in the first SongQueryRunner argument (1, 2, 3). An
                // empty string from the trim returns FlowKt.flowOf(CollectionsKt.emptyList()) and never touches
                // searchSource.
                return trimmed.length() == 0 ? FlowKt.flowOf(CollectionsKt.emptyList()) : FlowKt.transformLatest(MusicRepository2.searchSource, new SongQueryRunner(1, null, trimmed));
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                ((MusicRepository2) this.receiver).getClass();
                String trimmed2 = StringsKt.trim((CharSequence) str2).toString();
                // transformLatest cancels the running SongQueryRunner whenever searchSource emits
                // again and starts a fresh one for the same trimmed text.
                return trimmed2.length() == 0 ? FlowKt.flowOf(CollectionsKt.emptyList()) : FlowKt.transformLatest(MusicRepository2.searchSource, new SongQueryRunner(2, null, trimmed2));
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                ((MusicRepository2) this.receiver).getClass();
                String trimmed3 = StringsKt.trim((CharSequence) str3).toString();
                return trimmed3.length() == 0 ? FlowKt.flowOf(CollectionsKt.emptyList()) : FlowKt.transformLatest(MusicRepository2.searchSource, new SongQueryRunner(3, null, trimmed3));
            case 3:
                Continuation continuation = (Continuation) obj;
                ((MusicSettings) this.receiver).getClass();
                // The edit runs under the caller's continuation, so this branch can only be
                // invoked from coroutine code; the argument itself is the continuation.
                Object editResult = PreferencesKt.edit(MusicSettings.getMusicDataStore(), new PreferencesEditTask(2, null, 4), continuation);
                // The suspension marker is handed back as is, so the caller resumes later. Any
                // other result means the edit finished, and Unit is returned.
                return editResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? editResult : Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                list.getClass();
                ((SelectionActionHandler) this.receiver).confirmDelete(list);
                return Unit.INSTANCE;
            case 5:
                SongEntity song = (SongEntity) obj;
                song.getClass();
                ((SongActions) this.receiver).editTags(song);
                return Unit.INSTANCE;
            case 6:
                SongEntity song2 = (SongEntity) obj;
                song2.getClass();
                ((SongActions) this.receiver).setRingtone(song2);
                return Unit.INSTANCE;
            case 7:
                SongEntity song3 = (SongEntity) obj;
                song3.getClass();
                ((SongActions) this.receiver).showProperties(song3);
                return Unit.INSTANCE;
            case 8:
                List songs = (List) obj;
                songs.getClass();
                ((SelectionActionHandler) this.receiver).playSongs(songs, QueueAdvance.Next);
                return Unit.INSTANCE;
            case 9:
                List songs2 = (List) obj;
                songs2.getClass();
                ((SelectionActionHandler) this.receiver).playSongs(songs2, QueueAdvance.End);
                return Unit.INSTANCE;
            case 10:
                List songs3 = (List) obj;
                songs3.getClass();
                ((SelectionActionHandler) this.receiver).addToPlaylist(songs3);
                return Unit.INSTANCE;
            case 11:
                List songs4 = (List) obj;
                songs4.getClass();
                ((SelectionActionHandler) this.receiver).shareSongs(songs4);
                return Unit.INSTANCE;
            // Cases 12 to 19 call the same SongActions and SelectionActionHandler methods as cases
            // 4 to 11, each on its own bound receiver.
            case 12:
                SongEntity song4 = (SongEntity) obj;
                song4.getClass();
                ((SongActions) this.receiver).setRingtone(song4);
                return Unit.INSTANCE;
            case 13:
                SongEntity song5 = (SongEntity) obj;
                song5.getClass();
                ((SongActions) this.receiver).showProperties(song5);
                return Unit.INSTANCE;
            case 14:
                List songs5 = (List) obj;
                songs5.getClass();
                ((SelectionActionHandler) this.receiver).playSongs(songs5, QueueAdvance.Next);
                return Unit.INSTANCE;
            case 15:
                List songs6 = (List) obj;
                songs6.getClass();
                ((SelectionActionHandler) this.receiver).playSongs(songs6, QueueAdvance.End);
                return Unit.INSTANCE;
            case 16:
                List songs7 = (List) obj;
                songs7.getClass();
                ((SelectionActionHandler) this.receiver).addToPlaylist(songs7);
                return Unit.INSTANCE;
            case 17:
                List songs8 = (List) obj;
                songs8.getClass();
                ((SelectionActionHandler) this.receiver).shareSongs(songs8);
                return Unit.INSTANCE;
            case 18:
                List songs9 = (List) obj;
                songs9.getClass();
                ((SelectionActionHandler) this.receiver).confirmDelete(songs9);
                return Unit.INSTANCE;
            case 19:
                SongEntity song6 = (SongEntity) obj;
                song6.getClass();
                ((SongActions) this.receiver).editTags(song6);
                return Unit.INSTANCE;
            case 20:
                SeekInterval option = (SeekInterval) obj;
                option.getClass();
                // The receiver is the settings fragment itself, whose fastForwardOption field
                // holds the current choice.
                FastForwardRewindTimeFragment fastForwardRewindTimeFragment = (FastForwardRewindTimeFragment) this.receiver;
                // The guard skips all work when the chosen option is already current, so picking
                // it again neither redraws the options nor writes preferences.
                if (fastForwardRewindTimeFragment.fastForwardOption != option) {
                    fastForwardRewindTimeFragment.fastForwardOption = option;
                    FastForwardRewindTimeFragment.checkOption(fastForwardRewindTimeFragment.buildFastForwardOptions(), option, false);
                    PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                    SharedPreferences playbackPrefs = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs.getClass();
                    SharedPreferences.Editor editor = playbackPrefs.edit();
                    editor.getClass();
                    // The interval is stored as whole seconds; apply() commits the edit in the
                    // background and reports no result.
                    editor.putInt("fast_forward_step_seconds", option.seconds);
                    editor.apply();
                }
                return Unit.INSTANCE;
            case 21:
                SeekInterval option2 = (SeekInterval) obj;
                option2.getClass();
                FastForwardRewindTimeFragment fastForwardRewindTimeFragment2 = (FastForwardRewindTimeFragment) this.receiver;
                // Mirrors case 20 with rewindOption, buildRewindOptions and the
                // rewind_step_seconds key.
                if (fastForwardRewindTimeFragment2.rewindOption != option2) {
                    fastForwardRewindTimeFragment2.rewindOption = option2;
                    FastForwardRewindTimeFragment.checkOption(fastForwardRewindTimeFragment2.buildRewindOptions(), option2, false);
                    PlaybackSettings playbackSettings2 = PlaybackSettings.INSTANCE;
                    SharedPreferences playbackPrefs2 = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs2.getClass();
                    SharedPreferences.Editor editor2 = playbackPrefs2.edit();
                    editor2.getClass();
                    editor2.putInt("rewind_step_seconds", option2.seconds);
                    editor2.apply();
                }
                return Unit.INSTANCE;
            case 22:
                HiddenItem hiddenItem = (HiddenItem) obj;
                hiddenItem.getClass();
                MusicHiddenFilesFragment musicHiddenFilesFragment = (MusicHiddenFilesFragment) this.receiver;
                KProperty[] delegatedProperties = MusicHiddenFilesFragment.delegatedProperties;
                // Songs toggle membership in hiddenSongPaths and folders in hiddenFolderPaths; the
                // two branches are otherwise the same.
                if (hiddenItem instanceof SongItem) {
                    MusicThemeViewModel viewModel = musicHiddenFilesFragment.getViewModel();
                    // This SongItem is the hidden-files item type imported from app.rating; the
                    // single-type import shadows the search row of the same name in this package.
                    String path = ((SongItem) hiddenItem).path;
                    path.getClass();
                    MutableStateFlow stateFlow = viewModel.themeStateFlow;
                    HiddenFilesUiState hiddenFilesUiState;
                    Set set;
                    // Each pass rereads the flow's value and rebuilds the set from it. The loop
                    // ends only when stateFlow.compareAndSet(current, updated) returns true.
                    do {
                        // Reading inside the loop means a state changed by another writer between
                        // getValue and compareAndSet is picked up on the retry rather than
                        // overwritten.
                        current = stateFlow.getValue();
                        hiddenFilesUiState = (HiddenFilesUiState) current;
                        set = hiddenFilesUiState.hiddenSongPaths;
                        // When StringsKt.isBlank(path) is true, the set is kept as is, but a copy of the
                        // state is still offered to the flow.
                        if (!StringsKt.isBlank(path)) {
                            // Toggle: a present path is removed and an absent one added; e.g.
                            // {"x"} with path "x" becomes {}, and with path "y" becomes {"x",
                            // "y"}.
                            if (set.contains(path)) {
                                // minus and plus return new sets, so the old state's set is never
                                // changed while compareAndSet still compares against it.
                                set = SetsKt.minus(set, path);
                            } else {
                                set = SetsKt.plus(set, path);
                            }
                        }
                    } while (!stateFlow.compareAndSet(current, HiddenFilesUiState.copy(hiddenFilesUiState, null, null, null, set, null, 47)));
                } else {
                    // An item that is neither SongItem nor FolderItem throws
                    // NoWhenBranchMatchedException.
                    if (!(hiddenItem instanceof FolderItem)) {
                        musicHiddenFilesFragment.getClass();
                        throw new NoWhenBranchMatchedException();
                    }
                    MusicThemeViewModel viewModel2 = musicHiddenFilesFragment.getViewModel();
                    String path2 = ((FolderItem) hiddenItem).path;
                    path2.getClass();
                    MutableStateFlow stateFlow2 = viewModel2.themeStateFlow;
                    HiddenFilesUiState hiddenFilesUiState2;
                    Set set2;
                    // Same compare-and-set retry as the song branch, applied to the folder set.
                    do {
                        current2 = stateFlow2.getValue();
                        hiddenFilesUiState2 = (HiddenFilesUiState) current2;
                        set2 = hiddenFilesUiState2.hiddenFolderPaths;
                        if (!StringsKt.isBlank(path2)) {
                            if (set2.contains(path2)) {
                                set2 = SetsKt.minus(set2, path2);
                            } else {
                                set2 = SetsKt.plus(set2, path2);
                            }
                        }
                    } while (!stateFlow2.compareAndSet(current2, HiddenFilesUiState.copy(hiddenFilesUiState2, null, null, null, null, set2, 31)));
                }
                return Unit.INSTANCE;
            case 23:
                String path3 = (String) obj;
                path3.getClass();
                ((MediaPathUtils) this.receiver).getClass();
                // normalizePath is called statically, so the receiver is only checked for null
                // before the call.
                return MediaPathUtils.normalizePath(path3);
            case 24:
                // The song search (songs with their album artwork), as cases 0 to 2 run the album,
                // artist and playlist searches.
                String str4 = (String) obj;
                str4.getClass();
                ((MusicRepository2) this.receiver).getClass();
                String trimmed4 = StringsKt.trim((CharSequence) str4).toString();
                // Same empty-query short cut as case 0, with 4 as the runner's first argument.
                return trimmed4.length() == 0 ? FlowKt.flowOf(CollectionsKt.emptyList()) : FlowKt.transformLatest(MusicRepository2.searchSource, new SongQueryRunner(4, null, trimmed4));
            default:
                // Every caseId outside 0 to 24 lands here: receiver is cast to MediaSyncManager
                // and the argument is passed as the continuation without a null check.
                return MediaSyncManager.collectScanRoots((MediaSyncManager) this.receiver, (Continuation) obj);
        }
    }
}
