/*
 * UI event asking the screen to open the import picker for one song target. Equality compares the
 * target, so two events for the same song are equal.
 */
package app.lyrics;

import app.qualedor.SongLyricsTarget;

import kotlin.jvm.internal.Intrinsics;

public final class OpenImportPicker implements UiEvent {
    /**
     * Must be non-null, because hashCode calls hashCode on it directly.
     */
    public final SongLyricsTarget target;

    public OpenImportPicker(SongLyricsTarget songLyricsTarget) {
        this.target = songLyricsTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenImportPicker) {
            return Intrinsics.areEqual(this.target, ((OpenImportPicker) obj).target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenImportPicker(target=" + this.target + ")";
    }
}
