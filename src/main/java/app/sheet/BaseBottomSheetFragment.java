package app.sheet;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: a material bottom-sheet dialog fragment whose view is
 * inflated from the given layout.
 *
 * <p>The sheets were written against the fragment's short member names; the ones they use are
 * here, each handing on to the fragment's own: D is onCreate and O is onViewCreated (each called
 * from there, so a sheet overrides either name), c0 is dismiss, U is requireContext and r is
 * getResources.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public BaseBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D(savedInstanceState);
    }

    /** Called from onCreate, after the fragment's own onCreate. */
    public void D(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        O(view, savedInstanceState);
    }

    /** Called from onViewCreated. */
    public void O(View view, Bundle savedInstanceState) {
    }

    public final void c0() {
        dismiss();
    }

    public final Context U() {
        return requireContext();
    }

    public final Resources r() {
        return getResources();
    }
}
