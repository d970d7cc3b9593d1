/*
 * Records the outcome of a successful import: the playlist id, the number of imported items and
 * the number not found. It has value equality over all three fields, a combined hash and a
 * printable form labelled Success.
 */
package app.library2;

import app.songdelete.ColorHelper;

public final class ImportSuccess {
	public final long playlistId;

	public final int importedCount;

	public final int notFoundCount;

	/**
	 * The counts come first and the playlist id last, which differs from the field order, so take
	 * care when reordering arguments at call sites.
	 */
	public ImportSuccess(
		int importedCount,
		int notFoundCount,
		long playlistId
	) {
		super();
		this.playlistId = playlistId;
		this.importedCount = importedCount;
		this.notFoundCount = notFoundCount;
	}

	public final boolean equals(Object other) {
		ImportSuccess importSuccess;

		if (this == other) {
			return true;
		}
		if (!(other instanceof ImportSuccess)) {
			return false;
		}
		importSuccess = (ImportSuccess) other;
		// The cheap primitive comparisons return false at the first mismatch.
		if (this.playlistId != importSuccess.playlistId) {
			return false;
		}
		if (this.importedCount != importSuccess.importedCount) {
			return false;
		}
		return this.notFoundCount == importSuccess.notFoundCount;
	}

	public final int hashCode() {
		return Integer.hashCode(this.notFoundCount) + ColorHelper.combineHash(this.importedCount, Long.hashCode(this.playlistId) * 31, 31);
	}

	public final String toString() {
		return "Success(playlistId=" + this.playlistId + ", importedCount=" + this.importedCount + ", notFoundCount=" + this.notFoundCount + ")";
	}
}
