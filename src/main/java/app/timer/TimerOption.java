/*
 * Immutable description of one sleep timer choice: value (minuteOption stores minutes times 60),
 * the label shown in its row, and a selection message. equals compares all three fields, and
 * hashCode and toString use the same fields.
 */
package app.timer;

import app.lang.NullSafeEquals;
import app.strings.HashUtil;
import app.support.HashBuilder;

public final class TimerOption {
    public final String label;
    public final String selectionMessage;
    public final int value;

    public TimerOption(int value, String label, String selectionMessage) {
        this.value = value;
        this.label = label;
        this.selectionMessage = selectionMessage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerOption)) {
            return false;
        }
        TimerOption timerOption = (TimerOption) other;
        // The strings go through a null-safe comparison, so two null messages count as equal.
        if (this.value != timerOption.value || !NullSafeEquals.areEqual(this.label, timerOption.label) || !NullSafeEquals.areEqual(this.selectionMessage, timerOption.selectionMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int m = HashBuilder.combineHash(Integer.hashCode(this.value) * 31, 31, this.label);
        String str = this.selectionMessage;
        // A null selectionMessage adds 0 to the hash.
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimerOption(value=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", selectionMessage=");
        return HashUtil.appendWithSuffix(sb, this.selectionMessage, ")");
    }
}
