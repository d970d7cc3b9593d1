/*
 * Failed lyrics outcome pairing a song target with a failure reason. The target must be non-null;
 * the reason is not checked, but hashCode calls reason.hashCode, so a null reason throws there.
 */
package app.qualedor;

import lang.NullSafeEquals;

public final class LyricsErrorResult implements LyricsOutcome {
    public final LyricsErrorReason reason;
    public final SongLyricsTarget target;

    public LyricsErrorResult(SongLyricsTarget songLyricsTarget, LyricsErrorReason lyricsErrorReason) {
        songLyricsTarget.getClass();
        this.target = songLyricsTarget;
        this.reason = lyricsErrorReason;
    }

    @Override // app.qualedor.LyricsOutcome
    public final SongLyricsTarget getTarget() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Reasons are compared with ==, which is exact for enum constants since each constant is a
        // single instance.
        return (obj instanceof LyricsErrorResult) && NullSafeEquals.equal(this.target, ((LyricsErrorResult) obj).target) && this.reason == ((LyricsErrorResult) obj).reason;
    }

    @Override
    public final int hashCode() {
        // The hash is target hash times 31 plus the reason's hash.
        return this.reason.hashCode() + (this.target.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(target=" + this.target + ", reason=" + this.reason + ")";
    }
}
