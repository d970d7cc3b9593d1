/*
 * One selectable theme entry, which ties a string key and a label resource to the theme choice it
 * applies, the section it belongs to, its preview visual and a premium flag. ThemeOptions builds
 * every instance shown. equals compares all six fields; key, choice and visual go through
 * Intrinsics.areEqual, labelRes and premiumRequired are compared as values, and section is
 * compared by reference. hashCode combines the same six fields, in the same order.
 */
package app.theme4;

import app.songdelete.ColorHelper;

public final class ThemeOption {
    public final ThemeChoice choice;
    public final String key;
    public final int labelRes;
    public final ThemeSection section;
    public final ThemeVisual visual;
    public final boolean premiumRequired;

    /**
     * Holds the arguments as given, without checks.
     */
    public ThemeOption(String str, ThemeChoice themeChoice, int i, ThemeSection themeSection, ThemeVisual themeVisual, boolean z) {
        this.key = str;
        this.choice = themeChoice;
        this.labelRes = i;
        this.section = themeSection;
        this.visual = themeVisual;
        this.premiumRequired = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThemeOption) {
                ThemeOption themeOption = (ThemeOption) obj;
                // Equal only when all six fields match; key, choice and visual are compared
                // through Intrinsics.areEqual.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.key, themeOption.key) && kotlin.jvm.internal.Intrinsics.areEqual(this.choice, themeOption.choice) && this.labelRes == themeOption.labelRes && this.section == themeOption.section && kotlin.jvm.internal.Intrinsics.areEqual(this.visual, themeOption.visual) && this.premiumRequired == themeOption.premiumRequired) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds key, then choice, labelRes, section and visual, then premiumRequired into the
        // hash. Each step multiplies the running value by 31, and labelRes is combined through
        // ColorHelper.mix.
        return Boolean.hashCode(this.premiumRequired) + ((this.visual.hashCode() + ((this.section.hashCode() + ColorHelper.mix(this.labelRes, ((this.choice.hashCode() + (this.key.hashCode() * 31)) * 31), 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ThemeOption(key=" + this.key + ", choice=" + this.choice + ", labelRes=" + this.labelRes + ", section=" + this.section + ", visual=" + this.visual + ", premiumRequired=" + this.premiumRequired + ")";
    }
}
