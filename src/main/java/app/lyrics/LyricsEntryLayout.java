/*
 * Immutable record that pairs a lyric line with two prepared text layouts, one for normal display
 * and one for when the line is current. It also holds the line's vertical metrics: height, top,
 * bottom and centerY.
 */
package app.lyrics;

import android.text.StaticLayout;

import hashing.HashBuilder;

public final class LyricsEntryLayout {
    public final StaticLayout currentLayout;
    public final float bottom;
    public final float centerY;
    public final float height;
    public final LyricsLine line;
    public final StaticLayout normalLayout;
    public final float top;

    public LyricsEntryLayout(LyricsLine line, StaticLayout normalLayout, StaticLayout currentLayout, float height,
                             float top, float bottom, float centerY) {
        this.line = line;
        this.normalLayout = normalLayout;
        this.currentLayout = currentLayout;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.centerY = centerY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LyricsEntryLayout)) {
            return false;
        }
        LyricsEntryLayout layout = (LyricsEntryLayout) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode in hashCode.
        return line.equals(layout.line) && normalLayout.equals(layout.normalLayout) && currentLayout.equals(layout.currentLayout) && Float.compare(height, layout.height) == 0 && Float.compare(top, layout.top) == 0 && Float.compare(bottom, layout.bottom) == 0 && Float.compare(centerY, layout.centerY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines line, normalLayout and currentLayout with multiplier 31, then folds in height,
        // top and bottom through HashBuilder, and adds the hash of centerY last.
        return Float.hashCode(centerY) + HashBuilder.hashFloat(HashBuilder.hashFloat(HashBuilder.hashFloat((currentLayout.hashCode() + ((normalLayout.hashCode() + (line.hashCode() * 31)) * 31)) * 31, height, 31), top, 31), bottom, 31);
    }

    @Override
    public final String toString() {
        return "LyricsEntryLayout(line=" + line + ", normalLayout=" + normalLayout + ", currentLayout=" + currentLayout + ", height=" + height + ", top=" + top + ", bottom=" + bottom + ", centerY=" + centerY + ")";
    }
}
