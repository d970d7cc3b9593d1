/*
 * Handles results posted to the lyrics fragment's child fragment manager and forwards them to
 * LyricsViewModel. Before launching work in the view model scope, each branch checks that the
 * result still belongs to the song on screen. It compares currentSong with pendingSong, or the
 * current song's id with the saved song id. Results that fail the check are dropped without any
 * message.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.ViewModelKt;

import app.artist.MediaActionCoroutine;
import app.qualedor.SongLyricsTarget;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * The action value selects which result is handled: 0 the import result, 1 the editor-saved
 * result, any other value the overwrite confirmation. Each branch first clears its own result
 * (clearFragmentResult), so the listener stays for the next one.
 */
public final class LyricsResultListener implements FragmentResultListener {
    public final int action;
    public final LyricsFragment fragment;

    public LyricsResultListener(LyricsFragment lyricsFragment, int i4) {
        this.action = i4;
        this.fragment = lyricsFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i4 = this.action;
        LyricsFragment lyricsFragment = this.fragment;
        switch (i4) {
            case 0:
                lyricsFragment.getChildFragmentManager().clearFragmentResult("player_lyrics_import_result");
                LyricsViewModel lyricsViewModel = lyricsFragment.getLyricsViewModel();
                // The status is matched by switching on String.hashCode and then confirming with
                // equals. Only Success, TooLarge and UnsupportedFile are recognised; anything
                // else, including a missing status, becomes ImportFailed.
                String string2 = bundle.getString("lyrics_import_status");
                Object importResult;
                if (string2 != null) {
                    int hashCode = string2.hashCode();
                    if (hashCode != -962322127) {
                        if (hashCode != -948100505) {
                            if (hashCode == -202516509 && string2.equals("Success")) {
                                // Missing raw text becomes "", while the display name is passed
                                // through and may be null.
                                String string3 = bundle.getString("lyrics_import_raw_text");
                                if (string3 == null) {
                                    string3 = "";
                                }
                                importResult = new LyricsReadSuccess(string3, bundle.getString("lyrics_import_display_name"));
                            } else {
                                importResult = ImportFailed.INSTANCE;
                            }
                        } else if (string2.equals("TooLarge")) {
                            importResult = ImportTooLarge.INSTANCE;
                        } else {
                            importResult = ImportFailed.INSTANCE;
                        }
                    } else if (string2.equals("UnsupportedFile")) {
                        importResult = ImportUnsupportedFile.INSTANCE;
                    } else {
                        importResult = ImportFailed.INSTANCE;
                    }
                } else {
                    importResult = ImportFailed.INSTANCE;
                }
                // Applies the result only if the song it was picked for is still shown.
                SongLyricsTarget pendingSong = lyricsViewModel.pendingSong;
                if (pendingSong != null) {
                    // Cleared before the comparison, so each picked file's result is used at most
                    // once, and a result for a song no longer shown is discarded.
                    lyricsViewModel.pendingSong = null;
                    if (Intrinsics.areEqual(lyricsViewModel.currentSong, pendingSong)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new j0_2(lyricsViewModel, importResult, null, 23));
                    }
                }
                return;
            case 1:
                lyricsFragment.getChildFragmentManager().clearFragmentResult("edit_lyrics_saved_result");
                // Bundle.getLong returns 0 when the key is absent; a current song whose id is null
                // never matches.
                long j5 = bundle.getLong("songId");
                LyricsViewModel lyricsViewModel2 = lyricsFragment.getLyricsViewModel();
                SongLyricsTarget songLyricsTarget = lyricsViewModel2.currentSong;
                if (songLyricsTarget != null) {
                    Long l = songLyricsTarget.songId;
                    if (l != null && l.longValue() == j5) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(lyricsViewModel2, songLyricsTarget, null, 23));
                    }
                }
                return;
            default:
                lyricsFragment.getChildFragmentManager().clearFragmentResult("player_lyrics_import_overwrite_confirm_result");
                // A missing flag reads as false, so only an explicit confirmation starts the
                // overwrite.
                if (bundle.getBoolean("confirmed")) {
                    LyricsViewModel lyricsViewModel3 = lyricsFragment.getLyricsViewModel();
                    SongLyricsTarget songLyricsTarget2 = lyricsViewModel3.pendingSong;
                    if (songLyricsTarget2 != null && Intrinsics.areEqual(lyricsViewModel3.currentSong, songLyricsTarget2)) {
                        // Kind 2 of SongLyricsLoader runs here, and only for the song still shown.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongLyricsLoader(lyricsViewModel3, songLyricsTarget2, null, 2));
                    }
                }
                return;
        }
    }
}
