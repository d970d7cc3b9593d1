/*
 * Immutable search row for a past query, identified by a stable id and shown with view type 2;
 * unlike the result rows it carries no library object, only the query text.
 */
package app.search;

public final class HistoryItem implements SearchItem {
    public final String stableId;
    public final String query;

    public HistoryItem(String stableId, String query) {
        this.stableId = stableId;
        this.query = query;
    }

    @Override
    public String getStableId() {
        return this.stableId;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof HistoryItem) && this.stableId.equals(((HistoryItem) other).stableId) && this.query.equals(((HistoryItem) other).query);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here and in equals, so neither may be null; hashes 1 and 2
        // give 1*31+2 = 33.
        return (this.stableId.hashCode() * 31) + this.query.hashCode();
    }

    @Override
    public String toString() {
        return "HistoryItem(stableId=" + this.stableId + ", query=" + this.query + ")";
    }
}
