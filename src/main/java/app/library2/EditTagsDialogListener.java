/*
 * Receives fragment results for the tag editor. Kind 0 handles the unsaved-changes dialog and
 * leaves only on confirmation; any other kind passes the key and bundle to the cover-change
 * handler.
 */
package app.library2;

import android.os.Bundle;

public final class EditTagsDialogListener implements androidx.fragment.app.FragmentResultListener {
    public final int kind;
    public final EditSongTagsFragment fragment;

    public EditTagsDialogListener(EditSongTagsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        EditSongTagsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Result of the "unsaved changes" dialog.
                fragment.getChildFragmentManager().clearFragmentResult("edit_tags_unsaved_dialog_result");
                // A missing "confirmed" key reads as false, so the editor stays open.
                if (bundle.getBoolean("confirmed")) {
                    fragment.navigateBack();
                }
                return;
            default:
                EditSongTagsFragment.onCoverChangeResult(fragment, key, bundle);
                return;
        }
    }
}
