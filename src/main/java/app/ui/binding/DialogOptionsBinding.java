package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class DialogOptionsBinding implements ViewBinding {
    public final View divider;
    public final RadioGroup groupSelector;
    public final MaterialButton okBtn;
    public final RadioGroup optionSelector;
    public final TextView title;

    public DialogOptionsBinding(
            View divider,
            RadioGroup groupSelector,
            MaterialButton okBtn,
            RadioGroup optionSelector,
            TextView title) {
        this.divider = divider;
        this.groupSelector = groupSelector;
        this.okBtn = okBtn;
        this.optionSelector = optionSelector;
        this.title = title;
    }

    /** The layout root is not kept; it is the parent of divider. */
    @Override
    public View getRoot() {
        return (View) divider.getParent();
    }
}
