/*
 * Handles both buttons of the cover preview dialog. Action 0 only dismisses. Any other action
 * passes the dialog's full covers list to its listener when one is set, and then dismisses.
 */
package app.library2;

import android.view.View;

import java.util.List;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;
    public final CoverPreviewDialogFragment owner;

    public DialogButtonClickListener(CoverPreviewDialogFragment dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                CoverPreviewDialogFragment dialog = this.owner;
                UiActionRunner l = dialog.listener;
                // A null listener skips the callback, but the dialog still closes.
                if (l != null) {
                    l.invoke((List) dialog.covers.getValue());
                }
                dialog.dismiss();
                break;
        }
    }
}
