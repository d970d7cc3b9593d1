/*
 * Collection key wrapping a SmartCollectionMoreSummary; equality and hashing delegate to the
 * summary, so two keys over equal summaries are treated as the same collection.
 */
package app.collection;

public final class MostPlayedKey implements CollectionState {

    public final SmartCollectionMoreSummary summary;

    public MostPlayedKey(SmartCollectionMoreSummary summaryVal) {
        this.summary = summaryVal;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof MostPlayedKey)) {
            return false;
        }
        return this.summary.equals(((MostPlayedKey) value).summary);
    }

    @Override
    public final int hashCode() {
        return this.summary.hashCode();
    }

    @Override
    public final String toString() {
        return "MostPlayed(summary=" + this.summary + ")";
    }
}
