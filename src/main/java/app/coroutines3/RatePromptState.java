/*
 * Immutable snapshot of the rating prompt counters: total milliseconds played, how often the
 * prompt has been shown, the play total at which it may next appear, and whether it is switched
 * off. MusicPrefsHelper loads and saves it, and copy derives changed states from it.
 */
package app.coroutines3;

import app.hash.HashBuilder;

public final class RatePromptState {
    public final boolean disabled;

    public final int exposureCount;

    public final long nextEligiblePlayedMs;

    public final long totalPlayedMs;

    public RatePromptState(long totalPlayedMs, int exposureCount, long nextEligiblePlayedMs, boolean disabled) {
        this.totalPlayedMs = totalPlayedMs;
        this.exposureCount = exposureCount;
        this.nextEligiblePlayedMs = nextEligiblePlayedMs;
        this.disabled = disabled;
    }

    /**
     * The int named disabled works as a bit mask. Bits 1, 2 and 4 keep the state's totalPlayedMs,
     * exposureCount and nextEligiblePlayedMs instead of the arguments, and bit 8 keeps its
     * disabled flag; without bit 8 the copy has disabled set to true. Example: mask 7 copies all
     * three counters and returns a disabled state.
     */
    public static RatePromptState copy(RatePromptState state, long totalPlayedMs, int exposureCount, long nextEligiblePlayedMs, int disabled) {
        if ((disabled & 1) != 0) {
            totalPlayedMs = state.totalPlayedMs;
        }

        if ((disabled & 2) != 0) {
            exposureCount = state.exposureCount;
        }

        if ((disabled & 4) != 0) {
            nextEligiblePlayedMs = state.nextEligiblePlayedMs;
        }

        return new RatePromptState(totalPlayedMs, exposureCount, nextEligiblePlayedMs, (disabled & 8) != 0 ? state.disabled : true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RatePromptState)) {
            return false;
        }
        RatePromptState state = (RatePromptState) other;
        if (this.totalPlayedMs != state.totalPlayedMs) return false;
        else if (this.exposureCount != state.exposureCount) {
            return false;
        } else if (this.nextEligiblePlayedMs != state.nextEligiblePlayedMs) return false; else return this.disabled == state.disabled;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.totalPlayedMs) * 31;
        int result$iv = HashBuilder.addLongHash((result + this.exposureCount) * 31, 31, this.nextEligiblePlayedMs);
        return Boolean.hashCode(this.disabled) + result$iv;
    }

    @Override
    public final String toString() {
        return "State(totalPlayedMs=" + this.totalPlayedMs + ", exposureCount=" + this.exposureCount + ", nextEligiblePlayedMs=" + this.nextEligiblePlayedMs + ", disabled=" + this.disabled + ")";
    }
}
