/*
 * Value combining the stored theme, background settings and an optional image file path, which
 * MusicSettingsBinder reads to choose the theme summary text. The constructor requires theme and
 * background but accepts a null path; equality and hashing cover all three fields.
 */
package app.rating;

import app.background.AppBackgroundSettings;
import app.theme4.StoredThemeState;

public final class MusicAppearanceState {
    public final StoredThemeState theme;
    public final AppBackgroundSettings background;
    public final String reusableImageFilePath;

    public MusicAppearanceState(StoredThemeState theme, AppBackgroundSettings background, String reusableImageFilePath) {
        theme.getClass();
        background.getClass();
        this.theme = theme;
        this.background = background;
        this.reusableImageFilePath = reusableImageFilePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicAppearanceState)) {
            return false;
        }
        MusicAppearanceState state = (MusicAppearanceState) other;
        // Each field pair goes to qb.k_2.a, and the first false result ends the comparison.
        if (!qb.k_2.a(theme, state.theme)) {
            return false;
        }
        if (!qb.k_2.a(background, state.background)) {
            return false;
        }
        if (!qb.k_2.a(reusableImageFilePath, state.reusableImageFilePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // theme and background are hashed directly, relying on the constructor's non-null checks,
        // while a null path adds 0.
        int hash = theme.hashCode() * 31;
        int hash1 = (background.hashCode() + hash) * 31;
        String reusableImageFilePath = this.reusableImageFilePath;
        return hash1 + (reusableImageFilePath == null ? 0 : reusableImageFilePath.hashCode());
    }

    @Override
    public final String toString() {
        return d2.HashUtil.append(new StringBuilder("MusicAppearanceState(theme=").append(theme).append(", background=")
                .append(background).append(", reusableImageFilePath="), reusableImageFilePath, ")");
    }
}
