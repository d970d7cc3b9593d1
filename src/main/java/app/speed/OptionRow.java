/*
 * Immutable pair tying a SpeedOption to the CropOverlayBinding of the row inflated for it, one per
 * option shown by SpeedBottomSheet.
 */
package app.speed;

import app.ui.binding.CropOverlayBinding;

public final class OptionRow {
    public final SpeedOption option;
    public final CropOverlayBinding binding;

    public OptionRow(SpeedOption option, CropOverlayBinding binding) {
        this.option = option;
        this.binding = binding;
    }

    @Override
    public String toString() {
        return "OptionRow(option=" + option + ", binding=" + binding + ")";
    }

    @Override
    public int hashCode() {
        // Combines 31 times the option hash with the binding hash; both fields must be non-null
        // here and in equals.
        return 31 * option.hashCode() + binding.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OptionRow)) return false;
        OptionRow other = (OptionRow) o;
        return option.equals(other.option) && binding.equals(other.binding);
    }
}
