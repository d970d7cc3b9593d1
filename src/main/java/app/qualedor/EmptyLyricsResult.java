/*
 * Outcome for a song target that yielded no lyrics. It carries only the target, and two instances
 * are equal exactly when their targets are equal.
 */
package app.qualedor;

import lang.NullSafeEquals;

public final class EmptyLyricsResult implements LyricsOutcome {
    public final SongLyricsTarget target;

    public EmptyLyricsResult(SongLyricsTarget songLyricsTarget) {
        // getClass on a null target throws NullPointerException, so every instance holds a target
        // and hashCode can dereference it.
        songLyricsTarget.getClass();
        this.target = songLyricsTarget;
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
        return (obj instanceof EmptyLyricsResult) && NullSafeEquals.equal(this.target, ((EmptyLyricsResult) obj).target);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "Empty(target=" + this.target + ")";
    }
}
