/*
 * Starting lyrics text attached to a song target. The constructor's getClass calls make both parts
 * mandatory. Both fields drive equality, and the hash is target hash times 31 plus the text hash.
 */
package app.qualedor;

import lang.NullSafeEquals;

public final class LyricsSeed implements LyricsSeedable {
    public final String rawText;
    public final SongLyricsTarget target;

    public LyricsSeed(SongLyricsTarget songLyricsTarget, String str) {
        songLyricsTarget.getClass();
        str.getClass();
        this.target = songLyricsTarget;
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsSeed)) {
            return false;
        }
        LyricsSeed lyricsSeed = (LyricsSeed) obj;
        return NullSafeEquals.equal(this.target, lyricsSeed.target) && NullSafeEquals.equal(this.rawText, lyricsSeed.rawText);
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode() + (this.target.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Seed(target=" + this.target + ", rawText=" + this.rawText + ")";
    }
}
