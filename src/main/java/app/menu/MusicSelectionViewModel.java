package app.menu;

import app.collection.CollectionContentLoader;
import containers.ArrayCopy;
import containers.Capacity;
import containers.EmptyItemList;
import containers.EmptyValues;
import diagnostics.Logger;
import flows.Flows;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.ReadOnlyState;
import flows.ScopedState;
import flows.StartPolicy;
import operators.MappedFlow;
import app.artist.SuspendStepCoroutine;
import app.artist.TransformFlow;
import scope.ScopeBinder;
import strings.Numbers;
import app.sync.MusicRepository2;
import app.sync.SongIndexedFunction;

import java.util.LinkedHashSet;

public final class MusicSelectionViewModel extends androidx.lifecycle.z0_2 {
    public final int anchorTopPx;
    public final ReadOnlyState selectionState;
    public final ScopedState songs;
    public final Long selectedId;
    public final MutableStateFlow selectedIds;

    public MusicSelectionViewModel(androidx.lifecycle.q0_2 savedStateHandle) {
        super();
        savedStateHandle.getClass();
        // A missing or non-numeric id leaves selectedId null, so nothing starts selected.
        String str = (String) savedStateHandle.a("music_selection_initial_selected_id");
        this.selectedId = str != null ? Numbers.toLongOrNull(str) : null;
        Object objA = savedStateHandle.a("music_selection_initial_anchor_top_in_window_px");
        // The anchor is required. Without it the error is logged and throw null raises a
        // NullPointerException. A value that is not a Number fails the cast below.
        if (objA == null) {
            Logger.error("Missing initial anchor top for song selection");
            throw null;
        }
        this.anchorTopPx = ((Number) objA).intValue();
        // selectedId must already be assigned here, since both the songs flow and the initial
        // selection read it.
        this.songs = ScopeBinder.bind(Flows.transform(new TransformFlow(MusicRepository2.genresFlow, MusicRepository2.videosFlow, new SongIndexedFunction(3, null, 3), 2), new SuspendStepCoroutine(null, this.selectedId, 9)), androidx.lifecycle.t0_2.g(this));
        LinkedHashSet initialIds;
        if (this.selectedId != null) {
            Long[] ids = {this.selectedId.longValue()};
            // A LinkedHashSet keeps ids in insertion order, with the preselected id first.
            initialIds = new LinkedHashSet(Capacity.forSize(1));
            ArrayCopy.addAll(ids, initialIds);
        } else {
            initialIds = new LinkedHashSet();
        }
        this.selectedIds = Flows.mutableState(initialIds);
        MappedFlow androidCollectionsB = Flows.transform(MusicRepository2.videosFlow, new CollectionContentLoader(3, null, 8));
        // Until the upstream flows emit, readers see an empty state built from empty lists, zero
        // and false.
        this.selectionState = Flows.toState(new TransformFlow(this.selectedIds, androidCollectionsB, new SelectionMenuLoader(this, null), 2), androidx.lifecycle.t0_2.g(this), new StartPolicy(5000L, Long.MAX_VALUE), new SongSelectionUiState(EmptyValues.INSTANCE, 0, false, EmptyItemList.INSTANCE, EmptyItemList.INSTANCE));
    }
}
