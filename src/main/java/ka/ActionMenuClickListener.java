package ka;

import android.view.View;

import actions.ActionItem;

import kotlin.jvm.functions.Function0;

/** A tap on an action sheet row: the row's action gets the sheet's item, then the sheet closes. */
public final class ActionMenuClickListener implements View.OnClickListener {
    public final Function0 dismiss;
    public final ActionItem entry;
    public final Object item;

    public ActionMenuClickListener(Function0 dismiss, ActionItem entry, Object item) {
        this.dismiss = dismiss;
        this.entry = entry;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        entry.handler.invoke(item);
        dismiss.invoke();
    }
}
