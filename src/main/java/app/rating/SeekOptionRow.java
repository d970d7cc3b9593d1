/*
 * Keeps a SeekInterval option together with the row view, radio button and label that display it.
 * Row, radio and label must be non-null; equality and hashing cover all four fields.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.coroutines3.SeekInterval;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SeekOptionRow {
    public final SeekInterval option;
    public final View row;
    public final MaterialRadioButton radio;
    public final TextView label;

    public SeekOptionRow(SeekInterval option, View row, MaterialRadioButton radio, TextView label) {
        // Each getClass call throws NullPointerException on a null view before any field is
        // assigned.
        row.getClass();
        radio.getClass();
        label.getClass();
        this.option = option;
        this.row = row;
        this.radio = radio;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a SeekOptionRow with
        // the same option reference and equal views.
        if (this != other) {
            if (other instanceof SeekOptionRow) {
                SeekOptionRow seekOptionRow = (SeekOptionRow) other;
                // option uses ==, so two rows match only when they hold the very same SeekInterval
                // instance.
                if (option == seekOptionRow.option && Intrinsics.areEqual(row, seekOptionRow.row)
                        && Intrinsics.areEqual(radio, seekOptionRow.radio) && Intrinsics.areEqual(label, seekOptionRow.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = option.hashCode() * 31;
        int hash1 = (row.hashCode() + hash) * 31;
        int hash2 = (radio.hashCode() + hash1) * 31;
        return label.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "SeekOptionRow(option=" + option + ", row=" + row + ", radio=" + radio + ", label=" + label + ")";
    }
}
