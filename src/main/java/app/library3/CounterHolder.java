package app.library3;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Small one-argument lambdas, the kind picks which: 0 tells whether a list is at its top (it can't
 * scroll up, so the scroll-to-top button hides), 1 makes the view model that keeps the saved-state
 * handles, 6 tells whether a value is missing (filterNot drops those), 7 gives its argument back
 * (the key of distinct()).
 */
public final class CounterHolder implements Function1<Object, Object> {
    public final int kind;

    public CounterHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return !((RecyclerView) value).canScrollVertically(-1);
            case 1:
                return new SavedStateHandlesVM();
            case 6:
                return value == null;
            default:
                return value;
        }
    }
}
