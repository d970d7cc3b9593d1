/*
 * Pairs a TimerOption with the views of the row inflated for it, so the fragment can update each
 * row by its option. Equality and hash cover both parts.
 */
package app.timer;

import app.ui.binding.SelectionActionBinding;

public final class OptionRow {
    public final SelectionActionBinding binding;
    public final TimerOption option;

    public OptionRow(TimerOption timerOption, SelectionActionBinding selectionActionBinding) {
        this.option = timerOption;
        this.binding = selectionActionBinding;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OptionRow) {
                OptionRow optionRow = (OptionRow) obj;
                if (this.option.equals(optionRow.option) && this.binding.equals(optionRow.binding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the option hash times 31 plus the binding hash, which agrees with equals
        // comparing both fields.
        return this.binding.hashCode() + (this.option.hashCode() * 31);
    }

    public final String toString() {
        return "OptionRow(option=" + this.option + ", binding=" + this.binding + ")";
    }
}
