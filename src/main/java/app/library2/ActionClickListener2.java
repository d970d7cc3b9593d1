/*
 * Dispatches clicks from the songs tab's controls by the kind fixed at construction. Kind 0 opens
 * the sort sheet, kind 1 starts shuffled playback of all songs, and any other kind hands the
 * fragment to a helper call. One listener class serves several buttons, so each button gets its
 * own instance with a different kind.
 */
package app.library2;

import android.view.View;

import app.coroutines.ResultDispatcher;
import app.dispatch2.PlayMode2;
import app.library3.SortOptionsState;
import app.playback.PlaybackHandler;
import app.sync.MusicRepository2;
import app.sortoption.SortBottomSheetFragment;

import com.pelnotra.arcmusic.R;

import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SongsTabFragment fragment;

    public ActionClickListener2(SongsTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SongsTabFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Opens the sort sheet, preselecting the current sort order.
                Integer sortOrder = (Integer) MusicRepository2.INSTANCE.getSongSortOrder().getValue();
                List options = (List) SortOptionsState.songSortOptions.getValue();
                // The sheet reports the user's pick through this dispatcher, which is tied to the
                // fragment.
                ResultDispatcher onSelected = new ResultDispatcher(12, fragment);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                SortBottomSheetFragment sheet = new SortBottomSheetFragment();
                sheet.titleRes = R.string.sort_by;
                // Both selection fields get the same current order, so the sheet marks one option
                // as chosen.
                sheet.selectedSortId = sortOrder;
                sheet.selectedOptionId = sortOrder;
                sheet.showDivider = false;
                sheet.sortGroups = options;
                sheet.onSortSelected = onSelected;
                sheet.show(fragmentManager, "sort_by_bottom_sheet");
                return;
            }
            case 1: {
                PlaybackHandler handler = fragment.playbackHandler;
                // If there is no handler, the click does nothing.
                if (handler != null) {
                    handler.play(null, PlayMode2.SHUFFLE_ALL);
                }
                return;
            }
            default:
                com.google.android.gms.internal.measurement.a4_2.p(fragment, null, 0);
                return;
        }
    }
}
