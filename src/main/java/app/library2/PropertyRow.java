/*
 * One name and value line of a properties list: nameRes is the string resource of the label, and
 * value is the text shown beside it.
 */
package app.library2;

import app.internal.NullSafeEquals;

public final class PropertyRow {
    public final int nameRes;
    public final String value;

    public PropertyRow(int nameRes, String value) {
        // Rejects a null value with NullPointerException, which lets hashCode and equals use value
        // without a null check.
        value.getClass();
        this.nameRes = nameRes;
        this.value = value;
    }

    public final int hashCode() {
        int h1 = Integer.hashCode(this.nameRes) * 31;
        return this.value.hashCode() + h1;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyRow)) return false;
        PropertyRow pr = (PropertyRow) other;
        if (this.nameRes != pr.nameRes) return false;
        if (!NullSafeEquals.areEqual(this.value, pr.value)) return false;
        return true;
    }

    public final String toString() {
        return "PropertyRow(nameRes=" + this.nameRes + ", value=" + this.value + ")";
    }
}
