package app.library2;

import android.view.View;
import android.widget.AdapterView;

import app.billing.PremiumBillingHelper;
import app.tasks.SuspendAction;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final androidx.lifecycle.a1 dialogHolder;

    public MenuItemClickListener(androidx.lifecycle.a1 dialogHolder) {
        this.dialogHolder = dialogHolder;
    }


    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        androidx.lifecycle.a1 dialogHolder = this.dialogHolder;
        // A null action from cb.k_2.J ends the click without dismissing the popup.
        MenuAction menuAction = (MenuAction) cb.k_2.J(i, (kotlin.enums.EnumEntries) dialogHolder.t);
        if (menuAction == null) {
            return;

        }
        n.x1_2 popup = (n.x1_2) dialogHolder.u;
        // The popup is dismissed only if it is showing, and before the task runs.
        if (popup.P.isShowing()) {
            popup.dismiss();
        }


        SuspendAction task;

        // Ordinal 0 runs the task held in q and 1 the task in r. Any other ordinal calls
        // throwInternalError and returns without running a task.
        switch (menuAction.ordinal()) {
            case 0:
                task = (SuspendAction) dialogHolder.q;
                break;
            case 1:
                task = (SuspendAction) dialogHolder.r;
                break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }

        task.invokeSuspend();

    }
}
