/*
 * Holds the state of the song selection screen, built from SavedStateHandle arguments: an optional
 * initially selected song id and a required anchor position in window pixels. It exposes a paged
 * song flow cached in the view model scope, and a selection state built from the mutable set of
 * selected ids together with a flow loaded from MusicRepository2.videosFlow. selectedIds and that
 * flow are passed with a SelectionMenuLoader to TransformFlow to produce selectionState.
 */
package app.menu;

import app.collection.CollectionContentLoader;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import diagnostics.Logger;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import app.artist.SuspendStepCoroutine;
import app.artist.TransformFlow;
import androidx.paging.CachedPagingDataKt;
import kotlin.text.StringsKt;
import app.sync.MusicRepository2;
import app.sync.SongIndexedFunction;

import java.util.LinkedHashSet;

public final class MusicSelectionViewModel extends androidx.lifecycle.ViewModel {
    public final int anchorTopPx;
    public final StateFlow selectionState;
    public final Flow songs;
    public final Long selectedId;
    public final MutableStateFlow selectedIds;

    public MusicSelectionViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        super();
        savedStateHandle.getClass();
        String str = (String) savedStateHandle.get("music_selection_initial_selected_id");
        // A missing or non-numeric id yields null; "abc" gives null and "17" gives 17.
        this.selectedId = str != null ? StringsKt.toLongOrNull(str) : null;
        Object objA = savedStateHandle.get("music_selection_initial_anchor_top_in_window_px");
        // The anchor is mandatory: without it the error is logged and construction fails with the
        // NullPointerException raised by throw null.
        if (objA == null) {
            Logger.error("Missing initial anchor top for song selection");
            throw null;
        }
        this.anchorTopPx = ((Number) objA).intValue();
        // cachedIn keeps loaded pages in the view model scope, so collectors share them and they
        // outlive a configuration change.
        this.songs = CachedPagingDataKt.cachedIn(FlowKt.transformLatest(new TransformFlow(MusicRepository2.genresFlow, MusicRepository2.videosFlow, new SongIndexedFunction(3, null, 3), 2), (kotlin.jvm.functions.Function3) new SuspendStepCoroutine(null, this.selectedId, 9)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        LinkedHashSet initialIds;
        // LinkedHashSet keeps insertion order, so the initial id, when present, is the first
        // element.
        if (this.selectedId != null) {
            Long[] ids = {this.selectedId.longValue()};
            initialIds = new LinkedHashSet(MapsKt.mapCapacity(1));
            ArraysKt.toCollection(ids, initialIds);
        } else {
            initialIds = new LinkedHashSet();
        }
        this.selectedIds = StateFlowKt.MutableStateFlow(initialIds);
        Flow androidCollectionsB = FlowKt.transformLatest(MusicRepository2.videosFlow, (kotlin.jvm.functions.Function3) new CollectionContentLoader(3, null, 8));
        // WhileSubscribed(5000) keeps the upstream collected for five seconds after the last
        // collector leaves; the empty SongSelectionUiState is the value until the first real one
        // arrives.
        this.selectionState = FlowKt.stateIn(new TransformFlow(this.selectedIds, androidCollectionsB, new SelectionMenuLoader(this, null), 2), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new SongSelectionUiState(EmptySet.INSTANCE, 0, false, EmptyList.INSTANCE, EmptyList.INSTANCE));
    }
}
