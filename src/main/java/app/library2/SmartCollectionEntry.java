/*
 * Summary entry for a smart collection of one SortMode kind. It is keyed by "smart:" with the
 * kind's name through HashUtil.prefixedName and carries a song count, a cover art path and the
 * first song's title.
 */
package app.library2;

import app.hash.HashUtil;

public final class SmartCollectionEntry extends SummaryEntry {
    public final SortMode kind;

    public final int songCount;
    public final String coverArtPath;

    public final String firstSongTitle;
    public final String label;

    public SmartCollectionEntry(SortMode sortMode, int i, String str, String str2) {
        this.kind = sortMode;
        this.songCount = i;
        this.coverArtPath = str;
        this.firstSongTitle = str2;
        // Only the kind goes into the key, so two entries of the same kind share it even when
        // their counts differ.
        this.label = HashUtil.prefixedName("smart:", sortMode.name());
    }

    public final String getSummary() {
        return this.label;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SmartCollectionEntry)) {
                return false;
            }
            SmartCollectionEntry smartCollectionEntry = (SmartCollectionEntry) obj;
            // label is left out because it is derived from kind; the four stored inputs are
            // compared, with null-safe checks for the two strings.
            if (this.kind != smartCollectionEntry.kind || this.songCount != smartCollectionEntry.songCount || !kotlin.jvm.internal.Intrinsics.areEqual(this.coverArtPath, smartCollectionEntry.coverArtPath) || !kotlin.jvm.internal.Intrinsics.areEqual(this.firstSongTitle, smartCollectionEntry.firstSongTitle)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // For a kind hash K and 12 songs this gives (K*31 + 12)*31 before coverArtPath is added.
        int kindHash = ((this.kind.hashCode() * 31) + this.songCount) * 31;
        String str = this.coverArtPath;
        // 29791 = 31^3: two always-null fields between coverArtPath and firstSongTitle
        int hashCode = (kindHash + (str == null ? 0 : str.hashCode())) * 29791;
        return hashCode + (this.firstSongTitle != null ? this.firstSongTitle.hashCode() : 0);
    }

    public final String toString() {
        return "SmartCollectionEntry(kind=" + this.kind + ", songCount=" + this.songCount + ", coverArtPath=" + this.coverArtPath + ", coverSongCustomArtworkPath=null, customCoverPath=null, firstSongTitle=" + this.firstSongTitle + ")";
    }
}
