/*
 * Holds three color state lists, for an icon, a progress indicator and its track. equals, hashCode
 * and toString use all three, and each list is compared with ColorStateList.equals.
 */
package app.main;

import android.content.res.ColorStateList;

public final class MiniControlColors {
    public final ColorStateList icon;
    public final ColorStateList progress;
    public final ColorStateList progressTrack;

    public MiniControlColors(ColorStateList icon, ColorStateList progress, ColorStateList progressTrack) {
        this.icon = icon;
        this.progress = progress;
        this.progressTrack = progressTrack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MiniControlColors)) {
            return false;
        }
        MiniControlColors that = (MiniControlColors)other;
        // All three fields are expected to be non-null, because equals and hashCode call methods
        // on them directly.
        return icon.equals(that.icon) && progress.equals(that.progress) && progressTrack.equals(that.progressTrack);
    }

    @Override
    public final int hashCode() {
        // Hash is (icon*31 + progress)*31 + track over each list's hashCode, so swapping two lists
        // changes the result.
        return progressTrack.hashCode() + (progress.hashCode() + icon.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "MiniControlColors(icon=" + icon + ", progress=" + progress + ", progressTrack=" + progressTrack + ")";
    }
}
