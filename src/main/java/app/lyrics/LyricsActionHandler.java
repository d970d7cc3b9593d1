/*
 * Callback bound to a LyricsFragment that starts a lyrics operation for the song the view model
 * reports as savable. Actions 0, 1 and any other value launch a SongLyricsLoader of kind 0, 3 and
 * 1 in the view model scope. Nothing happens when getSavableSong returns null. Only the default
 * action also records the song as pendingSong, which LyricsResultListener later checks before
 * applying an import or an overwrite.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import app.qualedor.SongLyricsTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

public final class LyricsActionHandler implements Function1<Object, Object> {
    public final int action;
    public final LyricsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i4 = this.action;
        LyricsFragment lyricsFragment = this.fragment;
        switch (i4) {
            case 0:
                LyricsViewModel lyricsViewModel = lyricsFragment.getLyricsViewModel();
                SongLyricsTarget savableSong = lyricsViewModel.getSavableSong();
                if (savableSong != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongLyricsLoader(lyricsViewModel, savableSong, null, 0));
                }
                return Unit.INSTANCE;
            case 1:
                LyricsViewModel lyricsViewModel2 = lyricsFragment.getLyricsViewModel();
                SongLyricsTarget savableSong2 = lyricsViewModel2.getSavableSong();
                if (savableSong2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongLyricsLoader(lyricsViewModel2, savableSong2, null, 3));
                }
                return Unit.INSTANCE;
            default:
                LyricsViewModel lyricsViewModel3 = lyricsFragment.getLyricsViewModel();
                SongLyricsTarget savableSong3 = lyricsViewModel3.getSavableSong();
                if (savableSong3 != null) {
                    // Stored before the launch, so a later import or overwrite result can be
                    // matched against the song it was started for.
                    lyricsViewModel3.pendingSong = savableSong3;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongLyricsLoader(lyricsViewModel3, savableSong3, null, 1));
                }
                return Unit.INSTANCE;
        }
    }

    public LyricsActionHandler(LyricsFragment lyricsFragment, int i4) {
        this.action = i4;
        this.fragment = lyricsFragment;
    }
}
