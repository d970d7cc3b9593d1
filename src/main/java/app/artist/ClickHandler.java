/*
 * Routes a View click to one branch chosen by kind, so one listener class serves track rows,
 * collection entries, queue rows, search history and section headers, selection menus, seek and
 * theme options, and the speed and sleep-timer sheets. Each instance fixes kind plus two objects,
 * target and source, when it is built. onClick casts both to the types that branch expects and
 * acts on them. Several branches first test a guard (a null item or id, position -1, empty text, a
 * disabled action) and do nothing when it fails.
 */
package app.artist;

import android.view.View;

import app.collection.ArtistCollectionItem;
import app.collection.CollectionItem;
import app.coroutines.SuspendTask;
import app.db.model.AlbumSummary;
import app.menu.MusicSelectionAction2;
import app.musicqueue.QueueAdapter;
import app.musicqueue.QueueViewHolder;
import app.playback3.TaskContinuation;
import app.rating.SeekOptionRow;
import app.rating.ThemeCardView;
import app.search.HistoryItem;
import app.search.PlaylistSectionHolder;
import app.search.SearchViewModel;
import app.search.SectionHeader;
import app.search.SectionHeaderViewHolder;
import app.speed.SpeedBottomSheet;
import app.speed.SpeedOption;
import app.theme4.ThemeOption;
import app.timer.TimerBottomSheetFragment;
import app.timer.TimerOption;
import app.ui.common.AppHelpers;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.settings.FastForwardRewindTimeFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import sleeptimer.SleepTimerManager;

public final class ClickHandler implements View.OnClickListener {

    // selects which click action runs
    public final int kind;
    /**
     * What target and source hold depends on kind: for kind 0, target is the TrackViewHolder and
     * source the ArtistDetailHandler. A wrong type for the kind fails with ClassCastException only
     * when the view is clicked.
     */
    public final Object target;
    public final Object source;

    /**
     * Fixes kind 7, so a click passes the row's option to the callback.
     */
    public ClickHandler(kotlin.jvm.functions.Function1 callback, SeekOptionRow row) {
        this.kind = 7;
        this.target = callback;
        this.source = row;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                TrackViewHolder handler = (TrackViewHolder) target;
                ArtistDetailHandler delete = (ArtistDetailHandler) source;
                // item is a plain field that is not set at construction, so it can be null, and
                // then the click does nothing.
                AlbumSummary item = handler.item;

                if (item != null) {
                    delete.invoke(item);
                }
                return;
            case 1:
                CollectionItem item2 = (CollectionItem) target;
                MusicCollectionDetailFragment fragment = (MusicCollectionDetailFragment) source;
                // With a null artistId the click does nothing; otherwise the unboxed id goes into
                // a new ArtistCollectionItem for navigation.
                Long artistId = (Long) item2.artistId;
                if (artistId != null) {
                    long entityId = artistId.longValue();
                    AppHelpers.navigateToAction(fragment, new ArtistCollectionItem(entityId));
                }
                return;
            case 2:
                QueueViewHolder holder = (QueueViewHolder) target;
                QueueAdapter adapter = (QueueAdapter) source;
                // -1 is RecyclerView.NO_POSITION, returned when the holder no longer maps to an
                // adapter item, for example while it is being removed; such clicks are dropped.
                int pos = holder.getBindingAdapterPosition();
                if (pos != -1) {
                    adapter.clickActions.invoke(Integer.valueOf(pos));
                }
                return;
            case 3:
                PlaylistSectionHolder holder3 = (PlaylistSectionHolder) target;
                HistoryItem item3 = (HistoryItem) source;
                MusicSearchFragment fragment2 = holder3.fragment;
                String query = item3.query;
                // getClass() here only forces a NullPointerException when the fragment is null.
                fragment2.getClass();
                fragment2.getBinding().searchInput.setText(query);
                // Placing the selection at query.length() puts the cursor after the last
                // character, for example offset 4 for "jazz".
                fragment2.getBinding().searchInput.setSelection(query.length());
                SearchViewModel viewModel = fragment2.getViewModel();
                MutableStateFlow delete2 = viewModel.queryState;
                delete2.getClass();
                // The state flow gets the same text that the input now shows, and only then is the
                // search recorded.
                delete2.setValue(query);
                viewModel.recordSearch(query);
                return;
            case 4:
                SectionHeader header = (SectionHeader) target;
                SectionHeaderViewHolder holder4 = (SectionHeaderViewHolder) source;
                String str = header.actionText;
                // Only a header with non-empty actionText starts the task; a null or empty string
                // does nothing.
                if (str != null && str.length() != 0) {
                    SearchViewModel viewModel2 = holder4.fragment.getViewModel();
                    // The task runs in the view model's scope, so it is cancelled when the view
                    // model is cleared, not when this view goes away.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new SuspendTask(viewModel2, null, 15));
                }
                return;
            case 5:
                MusicSelectionAction2 action = (MusicSelectionAction2) target;
                MusicSelectionFragment fragment3 = (MusicSelectionFragment) source;
                // Disabled actions are ignored here and in kind 6, which does the same for the
                // song selection fragment.
                if (action.enabled) {
                    fragment3.handleAction(action.id);
                }
                return;
            case 6:
                MusicSelectionAction2 action2 = (MusicSelectionAction2) target;
                SongSelectionFragment fragment4 = (SongSelectionFragment) source;
                if (action2.enabled) {
                    fragment4.handleAction(action2.id);
                }
                return;
            case 7:
                kotlin.jvm.functions.Function1 functionReference = (kotlin.jvm.functions.Function1) target;
                SeekOptionRow row = (SeekOptionRow) source;
                functionReference.invoke(row.option);
                return;
            case 8:
                MusicThemeFragment fragment5 = (MusicThemeFragment) target;
                ThemeCardView themeCardView = (ThemeCardView) source;
                ThemeOption option = themeCardView.option;

                // The theme's mode value, palette and premium flag travel as navigation arguments
                // under these keys.
                kotlin.Pair pair0 = new kotlin.Pair("arg_theme_mode", option.choice.mode.value);
                kotlin.Pair pair1 = new kotlin.Pair("arg_theme_palette", option.choice.palette);
                kotlin.Pair pair2 = new kotlin.Pair("arg_premium_required", option.premiumRequired);

                int destinationId = R.id.musicThemeFragment;
                int listener = R.id.action_musicThemeFragment_to_musicThemePreviewFragment;
                AppHelpers.navigateWithDefaults(fragment5, destinationId, listener,
                        com.bumptech.glide.d_2.d(new kotlin.Pair[]{pair0, pair1, pair2}), null,
                        120);
                return;
            case 9:
                SpeedBottomSheet sheet = (SpeedBottomSheet) target;
                SpeedOption option2 = (SpeedOption) source;
                // The view lifecycle owner's scope cancels the task once the sheet's view is
                // destroyed, for example when the sheet closes before the task finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sheet.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new TaskContinuation(option2, sheet, null, 25));
                return;
            default:
                TimerBottomSheetFragment sheet2 = (TimerBottomSheetFragment) target;
                TimerOption option3 = (TimerOption) source;
                // A value of 0 cancels the timer. Integer.MAX_VALUE starts it with that value and
                // shows the end-of-song message. Any other value, say 900, starts it and shows the
                // option's own selectionMessage.
                int duration = option3.value;

                if (duration != 0) {
                    if (duration != Integer.MAX_VALUE) {
                        SleepTimerManager.INSTANCE.start(duration);
                        String str2 = option3.selectionMessage;

                        // The timer has already been started when a null message throws, and the
                        // throw also skips the dismiss below.
                        if (str2 == null) {
                            throw new IllegalStateException("Required value was null.");
                        }

                        TimerBottomSheetFragment.applyTimer(sheet2, str2, 0, 2);
                    } else {
                        SleepTimerManager.INSTANCE.start(duration);
                        TimerBottomSheetFragment.applyTimer(sheet2, null, R.string.stop_at_end_of_song,
                                1);
                    }
                } else {
                    SleepTimerManager.INSTANCE.cancel();
                    TimerBottomSheetFragment.applyTimer(sheet2, null, R.string.timer_turned_off, 1);
                }

                // The sheet is dismissed only while it is still added to its host; a click after
                // it was removed skips dismissal.
                if (sheet2.isAdded()) {
                    sheet2.dismiss();
                }
                return;
        }


    }

    /**
     * Arguments go in the order target, kind, source, as TrackViewHolder passes (this, 0,
     * callbacks); the parameter names do not limit what may be passed.
     */
    public ClickHandler(Object callbacks, int i, Object fragment) {
        this.kind = i;
        this.target = callbacks;
        this.source = fragment;
    }

}
