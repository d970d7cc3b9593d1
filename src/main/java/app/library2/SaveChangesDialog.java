/*
 * Confirmation dialog asking whether album tag changes that apply to all songs should be saved.
 * The save button posts "confirmed", and the cancel button or a dismissal posts "cancelled". Both
 * go to the parent manager under a lazily read key. resultSent, shared with DialogClickListener,
 * limits the dialog to a single result.
 */
package app.library2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import com.pelnotra.arcmusic.R;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SaveChangesDialog extends DialogFragment {

    /** Argument naming the fragment-result key the answer is posted under. */
    public static final String ARG_RESULT_KEY = "request_key";

    /**
     * Resolved on first read and then kept for the dialog's lifetime.
     */
    public final kotlin.Lazy resultKey;

    public boolean resultSent;

    public SaveChangesDialog() {
        androidx.lifecycle.TaskDispatcher resultKeyProvider;
        resultKeyProvider = new androidx.lifecycle.TaskDispatcher(7, this);
        this.resultKey = kotlin.LazyKt.lazy(resultKeyProvider);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the dialog is not shown again and resultSent is set, so the restored
        // instance posts no result.
        if (savedInstanceState != null) {
            this.resultSent = true;
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(R.string.save);
        builder.setMessage(R.string.changes_to_album_tags_apply_to_all_songs);
        // Kind 0 posts the cancel result and kind 1 the confirmation, both through
        // DialogClickListener.
        builder.setNegativeButton(R.string.cancel, new DialogClickListener(0, this));
        builder.setPositiveButton(R.string.save, new DialogClickListener(1, this));
        Dialog dialog = builder.create();
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        // A back press or outside tap is reported exactly like the cancel button.
        sendCancelResult();
    }

    public final void sendCancelResult() {
        // Skips when a result was already sent by either button or blocked by recreation.
        if (resultSent) {
            return;
        }
        resultSent = true;


        FragmentManager parentFragmentManager = this.getParentFragmentManager();
        String key = (String) resultKey.getValue();
        Pair[] pairs = {new Pair("cancelled", true)};
        Bundle result = com.bumptech.glide.d_2.d(pairs);

        parentFragmentManager.setFragmentResult(key, result);
    }
}
