/*
 * Describes one palette by its id, the style resource it applies and whether it is fixed to dark.
 * Equality uses all three fields.
 */
package app.theme4;

import app.util.HashUtil;
import app.songdelete.ColorHelper;

public final class ThemePaletteSpec {
    public final boolean fixedDark;
    public final int id;
    public final int themeResId;

    public ThemePaletteSpec(int i, int i2, boolean z) {
        this.id = i;
        this.themeResId = i2;
        this.fixedDark = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when the id, the style resource and the fixed-dark flag all match.
        return this == obj || ((obj instanceof ThemePaletteSpec) && this.id == ((ThemePaletteSpec) obj).id && this.themeResId == ((ThemePaletteSpec) obj).themeResId && this.fixedDark == ((ThemePaletteSpec) obj).fixedDark);
    }

    public final int hashCode() {
        // Combines the id (weighted by 31), then the style resource through ColorHelper.mix, then
        // the flag.
        return Boolean.hashCode(this.fixedDark) + ColorHelper.mix(this.themeResId, Integer.hashCode(this.id) * 31, 31);
    }

    public final String toString() {
        return HashUtil.builderOf("ThemePaletteSpec(id=", this.id, ", themeResId=", this.themeResId, ", isFixedDark=")
                .append(this.fixedDark).append(")").toString();
    }
}
