/*
 * Holds the state of the lyrics edit screen for one song. It reads songId and draftId from the
 * saved state and exposes a read-only UI state flow and an event stream. It also starts two
 * coroutines in the view-model scope when it is created. Observers get the read-only views state
 * and eventsFlow, and the mutable flows stand behind them.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.SuspendTask;
import app.qualedor.SongLyricsTarget;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LyricsEditViewModel extends ViewModel {
    public final MutableStateFlow mutableState;
    public final StateFlow state;


    public final String draftId;

    public long lastUpdated;

    public String lyricsText;
    public SongLyricsTarget loadedSong;

    public final MutableSharedFlow saveEvents;
    public final MutableSharedFlow events;
    public final SharedFlow eventsFlow;
    public final long songId;
    public String displayName;

    public LyricsEditViewModel(SavedStateHandle savedStateHandle) {
        super();
        savedStateHandle.getClass();
        Long storedSongId = (Long) savedStateHandle.get("songId");
        // A missing songId falls back to 0.
        songId = (storedSongId != null ? storedSongId : Long.valueOf(0L)).longValue();
        // draftId stays null when the screen was opened without a draft.
        draftId = (String) savedStateHandle.get("draftId");
        mutableState = StateFlowKt.MutableStateFlow(new EditLyricsUiState("", "", true, false, false, null));
        state = FlowKt.asStateFlow(mutableState);
        // With no replay and no buffer, an event sent while nothing collects is dropped, and emit
        // waits until every active collector has taken it.
        events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        eventsFlow = FlowKt.asSharedFlow(events);
        // The one-slot extra buffer lets a single save request wait without suspending the sender
        // while a collector is busy.
        saveEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        lyricsText = "";
        displayName = "";
        // Both jobs run in the view-model scope, so they are cancelled when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(this, null, 9));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new androidx.lifecycle.j0_2(this, null, 22));
    }


}
