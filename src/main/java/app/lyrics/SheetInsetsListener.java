/*
 * One class serving two unrelated jobs, chosen by the constructor used. For the lyrics editor, it
 * pads the scroll view so content stays above the keyboard. For a SideSheetBehavior, it acts as an
 * accessibility command that sets a sheet state. value holds the base bottom padding in the first
 * case and the target state in the second, and target must match the method called or the cast
 * fails.
 */
package app.lyrics;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.shape.AppSheetHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetInsetsListener implements OnApplyWindowInsetsListener, AccessibilityViewCommand {
    public final int value;
    public final Object target;

    public SheetInsetsListener(int value, EditLyricsFragment target) {
        this.value = value;
        this.target = target;
    }

    public SheetInsetsListener(SideSheetBehavior target, int value) {
        this.target = target;
        this.value = value;
    }

    // Moves the side sheet to the stored state.
    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.value);
        // Always reports the command as handled.
        return true;
    }

    // Keeps the scroll content above the keyboard while it is shown.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        EditLyricsFragment fragment = (EditLyricsFragment) this.target;
        AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
        int imeBottom = windowInsets.getInsets(8).bottom;
        int systemBottom = windowInsets.getInsets(519).bottom;
        int basePadding = this.value;
        if (imeBottom > 0) {
            // Example: base 24, imeBottom 300 and systemBottom 48 give a bottom padding of 276;
            // when imeBottom drops to 0, the padding returns to 24.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + imeBottom - systemBottom);
            // Focus is cleared again each time insets arrive with the keyboard visible.
            fragment.clearEditorFocus();
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding);
        }
        // Returns the insets unchanged, so views below also receive them.
        return windowInsets;
    }
}
