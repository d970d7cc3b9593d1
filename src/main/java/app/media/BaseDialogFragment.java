package app.media;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.analytics.AnalyticsLogger;
import app.analytics.ScreenNameParam;
import app.analytics.ScreenType;
import app.analytics.ScreenViewEvent;

import app.compat.CompatHelper;
import app.util2.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.h4_2;

import core.InsetsCompat;
import core.Logger;
import core.ViewRegistry;

import dialogs.BackAwareDialog;

import display.CutoutCompat;

import fragment.DialogSupportFragment;

import functions.Supplier;

import java.util.WeakHashMap;

/**
 * Full-screen dialog fragment that applies edge-to-edge insets when its view is created and
 * reverts them when the view is destroyed.
 */
public abstract class BaseDialogFragment extends DialogSupportFragment {
    public final int theme;

    @Override
    public void onResume() {
        // Screen analytics are logged only when a subclass returns a non-null value from
        // getBottomInsets.
        called = true;
        final ScreenType insets = this.getBottomInsets();
        if (insets != null) {
            AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, insets);
        }
    }

    public BaseDialogFragment(final int contentLayoutId) {
        super(contentLayoutId);
        theme = com.pelnotra.arcmusic.R.style.Theme_App_MainApp;
    }

    public EdgeToEdgeHelper dialogWindow;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (androidx.fragment.app.d_2.N(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, " + theme);
        }
        // Style 0 is the normal dialog style. The theme is applied only when it is non-zero.
        dialogStyle = 0;
        if (theme != 0) {
            dialogTheme = theme;
        }
    }

    @Override
    public void onDestroyView() {
        // Restores the cutout mode, insets listener, padding and margins that the helper recorded,
        // so the window and view return to their original state.
        final EdgeToEdgeHelper helper = dialogWindow;
        if (helper != null) {
            // Undo the window and view changes made when the view was created.
            final View view = helper.view;
            final Window window = helper.window;
            android.support.v4.media.a_2.p(window, true);
            // Cutout mode exists only on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                CutoutCompat.resetCutoutMode(attributes);
                window.setAttributes(attributes);
            }
            final WeakHashMap views = ViewRegistry.views;
            InsetsCompat.setInsetsListener(view, null);
            view.setPadding(helper.paddingLeft, helper.paddingTop, helper.paddingRight, helper.paddingBottom);
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(helper.marginLeft, helper.marginTop,
                        helper.marginRight, helper.marginBottom);
                view.setLayoutParams(layoutParams);
            }
        }
        // Cleared so the next onViewCreated builds a fresh helper from the current view.
        dialogWindow = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Below API 26 the navigation bar colour comes from a theme attribute. It falls
                // back to -1, which is opaque white, when the attribute does not resolve.
                if (Build.VERSION.SDK_INT < 26) {
                    final Integer resolveColor = h4_2.l(dialog.getContext(), com.pelnotra.arcmusic.R.attr.sysBarColorPre26);
                    window.setNavigationBarColor((int) (resolveColor != null ? resolveColor : -1));
                }
                // -1 is MATCH_PARENT in both dimensions, which makes the dialog fill the screen.
                window.setLayout(-1, -1);
                window.setWindowAnimations(android.R.style.Animation_Translucent);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // Only one helper is created per view. Replacing it would lose the recorded original
            // padding and margins.
            if (window != null && dialogWindow == null) {
                final EdgeToEdgeHelper helper = new EdgeToEdgeHelper(window, view, getClass().getSimpleName());
                EdgeToEdgeHelper.applyInsets(helper, 31);
                dialogWindow = helper;
            }
        }
    }

    /**
     * Subclasses override this to report a screen. Returning null disables logging in onResume.
     */
    public ScreenType getBottomInsets() {
        return null;
    }

    /**
     * Registers a back handler scoped to the view lifecycle, so it must be called after the view
     * exists. A missing dialog is only logged. A dialog of any other type throws.
     */
    public final void setDialogCallback(final Supplier predicate) {
        final Dialog mDialog = this.dialog;

        if (mDialog == null) {
            Logger.errorFor(this, " does not have a Dialog.", "DialogFragment ");
        } else {
            if (!(mDialog instanceof BackAwareDialog)) {
                throw new IllegalStateException("DialogFragment " + this + " did not return a ComponentDialog instance from requireDialog(). The actual Dialog is " + mDialog);
            }
            CompatHelper.addHandler(((BackAwareDialog) mDialog).backDispatcher, getViewLifecycleOwner(), new CallbackAdapter(0, predicate), 2);
        }
    }
}
