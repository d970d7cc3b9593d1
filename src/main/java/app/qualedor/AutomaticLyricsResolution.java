/*
 * Immutable pair of an optional raw lyrics string and a required lyrics outcome, with value
 * equality over both fields. The constructor's getClass call throws NullPointerException on a null
 * outcome, while rawText may be null.
 */
package app.qualedor;

import lang.NullSafeEquals;

public final class AutomaticLyricsResolution {
    public final LyricsOutcome loadResult;
    public final String rawText;

    public AutomaticLyricsResolution(String str, LyricsOutcome loadResult) {
        loadResult.getClass();
        this.rawText = str;
        this.loadResult = loadResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutomaticLyricsResolution)) {
            return false;
        }
        AutomaticLyricsResolution automaticLyricsResolution = (AutomaticLyricsResolution) obj;
        return NullSafeEquals.equal(this.rawText, automaticLyricsResolution.rawText) && NullSafeEquals.equal(this.loadResult, automaticLyricsResolution.loadResult);
    }

    @Override
    public final int hashCode() {
        String str = this.rawText;
        // A null rawText contributes 0, so in that case the hash is just loadResult.hashCode();
        // otherwise it is rawText hash times 31 plus the outcome hash.
        return this.loadResult.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "AutomaticLyricsResolution(rawText=" + this.rawText + ", loadResult=" + this.loadResult + ")";
    }
}
