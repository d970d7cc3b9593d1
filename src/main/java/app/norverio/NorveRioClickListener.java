package app.norverio;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Clicks of the song picker. Kind 0: toolbar navigation (back); 1: search button opens the
 * search bar; 2: select all / none; 3: confirm, which hands the picked ids to the screen that
 * opened the picker (under its request key, as "extra_selected_ids") and closes the picker.
 */
public final class NorveRioClickListener implements View.OnClickListener {
    public final NorveRioFragment fragment;
    public final int kind;

    public NorveRioClickListener(NorveRioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NorveRioFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.handleBackPress();
                return;
            case 1:
                fragment.openSearch();
                return;
            case 2:
                fragment.getViewModel().toggleSelectAll();
                return;
            default:
                Set selected = (Set) fragment.getViewModel().selectedIds.getValue();
                Bundle result = new Bundle();
                result.putLongArray("extra_selected_ids", CollectionsKt.toLongArray(selected));
                String requestKey = fragment.requireArguments().getString("arg_request_key");
                if (requestKey != null) {
                    fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
                }
                NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
