/*
 * Base class for full-screen dialog fragments that apply a fixed theme, stretch the dialog window
 * to fill the screen and lay the content out edge to edge. When the view is created, an
 * edge-to-edge helper is installed on the dialog window and kept in a field. When the view is
 * destroyed, that helper's stored values are used to restore decor fitting, cutout mode, the
 * insets listener, padding and margins, and the field is cleared. Subclasses can return a screen
 * value to be logged on resume, and can register a back-press action tied to the view lifecycle.
 */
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

import androidx.activity.OnBackPressedDispatcherKt;
import app.util2.EdgeToEdgeHelper;

import androidx.activity.ComponentDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.color.MaterialColors;

import kotlin.jvm.functions.Function0;

public abstract class BaseDialogFragment extends DialogFragment {
    public final int theme;

    @Override
    public void onResume() {
        super.onResume();
        // This class returns null here, so nothing is logged unless a subclass overrides the
        // method.
        final ScreenType insets = this.getBottomInsets();
        if (insets != null) {
            AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, insets);
        }
    }

    public BaseDialogFragment(final int contentLayoutId) {
        super(contentLayoutId);
        theme = com.pelnotra.arcmusic.R.style.Theme_App_MainApp;
    }

    /**
     * Set only in onViewCreated, and only when the dialog has a window. Cleared in onDestroyView.
     */
    public EdgeToEdgeHelper dialogWindow;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 keeps the normal dialog style and only swaps in the theme. It must be set before
        // the dialog is built.
        setStyle(0, theme);
    }

    @Override
    public void onDestroyView() {
        final EdgeToEdgeHelper helper = dialogWindow;
        if (helper != null) {
            // Undo the window and view changes made when the view was created.
            final View view = helper.view;
            final Window window = helper.window;
            // Hands system window insets back to the framework, undoing the edge-to-edge layout.
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, true);
            // The cutout-mode attribute exists only from API 28 on, so older devices skip this
            // step.
            if (Build.VERSION.SDK_INT >= 28) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                window.setAttributes(attributes);
            }
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            // Padding and margins go back to the values stored in the helper, so a later view does
            // not stack inset adjustments on top of earlier ones.
            view.setPadding(helper.paddingLeft, helper.paddingTop, helper.paddingRight, helper.paddingBottom);
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(helper.marginLeft, helper.marginTop,
                        helper.marginRight, helper.marginBottom);
                view.setLayoutParams(layoutParams);
            }
        }
        // The field is cleared before super, so the next onViewCreated passes its null check and
        // installs a fresh helper for the new view.
        dialogWindow = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Below API 26 the navigation bar color comes from a theme attribute, with -1 used
                // when the attribute does not resolve.
                if (Build.VERSION.SDK_INT < 26) {
                    final Integer resolveColor = MaterialColors.getColorOrNull(dialog.getContext(), com.pelnotra.arcmusic.R.attr.sysBarColorPre26);
                    window.setNavigationBarColor((int) (resolveColor != null ? resolveColor : -1));
                }
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen.
                window.setLayout(-1, -1);
                window.setWindowAnimations(android.R.style.Animation_Translucent);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // The null check stops a second helper from being installed over one that is still
            // active.
            if (window != null && dialogWindow == null) {
                final EdgeToEdgeHelper helper = new EdgeToEdgeHelper(window, view, getClass().getSimpleName());
                EdgeToEdgeHelper.enableEdgeToEdge(helper, 31);
                dialogWindow = helper;
            }
        }
    }

    public ScreenType getBottomInsets() {
        return null;
    }

    /**
     * Throws IllegalStateException if there is no dialog or if the dialog is not a
     * ComponentDialog. Call it only after the view exists, because the callback is tied to the
     * view lifecycle owner. The given function runs on each back press while the callback is
     * enabled.
     */
    public final void setDialogCallback(final Function0 predicate) {
        final Dialog mDialog = this.getDialog();

        if (mDialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        } else {
            if (!(mDialog instanceof ComponentDialog)) {
                throw new IllegalStateException("DialogFragment " + this + " did not return a ComponentDialog instance from requireDialog(). The actual Dialog is " + mDialog);
            }
            OnBackPressedDispatcherKt.addCallback(((ComponentDialog) mDialog).getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new CallbackAdapter(0, predicate));
        }
    }
}
