/*
 * Immutable value that pairs an insets choice with icon styles for the status and navigation bars;
 * equality and hashing go by all three fields.
 */
package app.coroutines;

public final class WindowPolicy {

    public final InsetsPolicy insetsPolicy;
    public final IconStyle statusBarIconStyle;
    public final IconStyle navigationBarIconStyle;

    public WindowPolicy(
            InsetsPolicy insetsPolicy,
            IconStyle statusBarIconStyle,
            IconStyle navigationBarIconStyle
    ) {
        this.insetsPolicy = insetsPolicy;
        this.statusBarIconStyle = statusBarIconStyle;
        this.navigationBarIconStyle = navigationBarIconStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowPolicy)) return false;
        WindowPolicy that = (WindowPolicy) o;
        // Enum constants are single instances, so == compares them exactly; a null field equals
        // only another null.
        return insetsPolicy == that.insetsPolicy &&
               statusBarIconStyle == that.statusBarIconStyle &&
               navigationBarIconStyle == that.navigationBarIconStyle;
    }

    @Override
    public int hashCode() {
        // Unlike equals, hashCode throws NullPointerException if any field is null.
        int result = insetsPolicy.hashCode();
        result = 31 * result + statusBarIconStyle.hashCode();
        result = 31 * result + navigationBarIconStyle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the constant names, for example WindowPolicy(insetsPolicy=HOST_HANDLES,
        // statusBarIconStyle=DARK_ICONS, navigationBarIconStyle=LIGHT_ICONS).
        return "WindowPolicy(" +
               "insetsPolicy=" + insetsPolicy +
               ", statusBarIconStyle=" + statusBarIconStyle +
               ", navigationBarIconStyle=" + navigationBarIconStyle +
               ')';
    }
}
