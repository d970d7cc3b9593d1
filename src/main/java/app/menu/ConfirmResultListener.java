/*
 * Receives the answer of a hide confirmation dialog and, when the user confirmed, starts a
 * SelectionHideItemsJob for the held items in the host view's lifecycle scope. The variant chosen
 * by SelectionActionHandler picks folders (0) or songs (any other value), which sets both the
 * empty-list message and the job's last argument. onConfirmed is handed to the job unchanged.
 */
package app.menu;

import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import fragment.HashBuilder;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import tasks.TaskLauncher;

import java.util.List;

public final class ConfirmResultListener implements FragmentResultListener {

    public final List items;

    public final SelectionActionHandler handler;

    public final Function0 onConfirmed;

    public final int variant;

    public ConfirmResultListener(SelectionActionHandler selectionActionHandler, List list, Function0 function0, int variant) {
        this.variant = variant;
        this.handler = selectionActionHandler;
        this.items = list;
        this.onConfirmed = function0;
    }

    @Override
    public final void onFragmentResult(String str, Bundle result) {
        // A result without a true "confirmed" entry reaches break and does nothing; getBoolean
        // returns false when the key is absent.
        switch (this.variant) {
            case 0:
                str.getClass();
                result.getClass();
                if (result.getBoolean("confirmed")) {
                    // The list is checked again here even though the caller refuses empty lists
                    // before showing the dialog.
                    if (this.items.isEmpty()) {
                        HashBuilder.showMessage(R.string.no_folders);
                        break;
                    } else {
                        // The job runs in the view owner's lifecycle scope, so it is cancelled
                        // when that view's lifecycle is destroyed.
                        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.handler.host.getViewOwner()), null, null, new SelectionHideItemsJob(this.items, this.onConfirmed, null, 0), 3);
                        break;
                    }
                }
                break;
            default:
                str.getClass();
                result.getClass();
                if (result.getBoolean("confirmed")) {
                    if (this.items.isEmpty()) {
                        HashBuilder.showMessage(R.string.no_songs);
                        break;
                    } else {
                        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.handler.host.getViewOwner()), null, null, new SelectionHideItemsJob(this.items, this.onConfirmed, null, 1), 3);
                        break;
                    }
                }
                break;
        }
    }
}
