/*
 * Immutable triple of song id, file path and display name, compared and hashed by all three
 * values.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;
import app.text.HashUtil;

public final class PlaylistImportSongCandidate {

    public final long id;

    public final String path;

    public final String displayName;

    public PlaylistImportSongCandidate(long id, String path, String displayName) {
        this.id = id;
        this.path = path;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistImportSongCandidate)) {
            return false;
        }
        PlaylistImportSongCandidate playlistImportSongCandidate = (PlaylistImportSongCandidate) o;
        return this.id == playlistImportSongCandidate.id && NullSafeEquals.equal(this.path, playlistImportSongCandidate.path) && NullSafeEquals.equal(this.displayName, playlistImportSongCandidate.displayName);
    }

    @Override
    public final int hashCode() {
        // displayName is dereferenced directly, so it must be non-null for hashing. It is added
        // last, after id and path are folded with factor 31.
        return this.displayName.hashCode() + HashBuilder.appendString(Long.hashCode(this.id) * 31, 31, this.path);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.beginWithLongAndValue(this.id, "PlaylistImportSongCandidate(id=", ", path=", this.path);
        // Completes the string begun with id and path by adding the display name and the closing
        // parenthesis.
        return HashUtil.appendFieldAndBuild(sb, ", displayName=", this.displayName, ")");
    }
}
