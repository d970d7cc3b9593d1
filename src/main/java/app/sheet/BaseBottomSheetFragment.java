package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: a material bottom-sheet dialog fragment whose view is
 * inflated from the given layout.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public BaseBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
