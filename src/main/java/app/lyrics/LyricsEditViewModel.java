package app.lyrics;

import app.coroutines.SuspendTask;
import app.qualedor.SongLyricsTarget;

public final class LyricsEditViewModel extends androidx.lifecycle.z0_2 {
    public final fc.r1_2 mutableState;
    public final fc.b1_2 state;


    public final String draftId;

    public long lastUpdated;

    public String lyricsText;
    public SongLyricsTarget loadedSong;

    public final fc.f1_2 saveEvents;
    public final fc.f1_2 events;
    public final fc.a1 eventsFlow;
    public final long songId;
    public String displayName;

    /**
     * songId falls back to 0 when the saved state has none. draftId stays null when absent.
     */
    public LyricsEditViewModel(androidx.lifecycle.q0_2 savedStateHandle) {
        super();
        savedStateHandle.getClass();
        Long storedSongId = (Long) savedStateHandle.a("songId");
        songId = (storedSongId != null ? storedSongId : Long.valueOf(0L)).longValue();
        draftId = (String) savedStateHandle.a("draftId");
        // Starts with empty text so the UI has a value before the launched jobs load the song or
        // draft.
        mutableState = fc.o_2.c(new EditLyricsUiState("", "", true, false, false, null));
        state = new fc.b1_2(mutableState);
        events = fc.o_2.b(0, 0, 7);
        eventsFlow = new fc.a1(events);
        saveEvents = fc.o_2.b(0, 1, 5);
        lyricsText = "";
        displayName = "";
        cc.z_2.s(androidx.lifecycle.t0_2.g(this), null, null, new SuspendTask(this, null, 9), 3);
        cc.z_2.s(androidx.lifecycle.t0_2.g(this), null, null, new androidx.lifecycle.j0_2(this, null, 22), 3);
    }


}
