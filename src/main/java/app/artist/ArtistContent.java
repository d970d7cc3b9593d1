/*
 * Immutable value holding one loaded state of the artist detail screen: the artist, an optional
 * summary, album and song lists, a song-to-artwork-seed map, a song count and a sort id. equals,
 * hashCode and toString all cover the same seven fields, so two instances built from equal inputs
 * compare equal.
 */
package app.artist;

import java.util.List;
import java.util.Map;

import app.db.model.ArtistSummary;

public final class ArtistContent implements ArtistDetailUiState {
    public final List albums;
    public final ArtistDisplayUi artist;
    public final ArtistSummary artistSummary;
    public final Map artworkSeedBySongId;
    public final int songCount;
    public final int songSortId;
    public final List songs;

    /**
     * References are stored exactly as passed, with no copying, so later changes to the passed
     * lists or map show through this object.
     */
    public ArtistContent(ArtistDisplayUi artist, ArtistSummary artistSummary, int songCount, List albums, List songs, Map artworkSeedBySongId, int songSortId) {
        this.artist = artist;
        this.artistSummary = artistSummary;
        this.songCount = songCount;
        this.albums = albums;
        this.songs = songs;
        this.artworkSeedBySongId = artworkSeedBySongId;
        this.songSortId = songSortId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistContent)) {
            return false;
        }
        ArtistContent artistContent = (ArtistContent) obj;
        // artist and artworkSeedBySongId have equals called on them directly, so they must be
        // non-null here; the other object fields go through a helper.
        if (!this.artist.equals(artistContent.artist) || !qb.k_2.a(this.artistSummary, artistContent.artistSummary) || this.songCount != artistContent.songCount || !qb.k_2.a(this.albums, artistContent.albums) || !qb.k_2.a(this.songs, artistContent.songs) || !this.artworkSeedBySongId.equals(artistContent.artworkSeedBySongId) || this.songSortId != artistContent.songSortId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.artist.hashCode() * 31;
        ArtistSummary artistSummary = this.artistSummary;
        // Fields fold in order artist, summary, songCount, albums, songs, map, songSortId, with a
        // factor of 31 between steps; a null artistSummary adds 0. Example: with every object hash
        // 0, songCount 1 and songSortId 2, this gives 31, 961, 29791, 923521 and then 923523.
        return Integer.hashCode(this.songSortId) + ((this.artworkSeedBySongId.hashCode() + ((this.songs.hashCode() + ((this.albums.hashCode() + (((hashCode + (artistSummary == null ? 0 : artistSummary.hashCode())) * 31) + this.songCount) * 31) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The label starts with "Content(" rather than the class name.
        StringBuilder builder = new StringBuilder("Content(artist=");
        builder.append(this.artist);
        builder.append(", artistSummary=");
        builder.append(this.artistSummary);
        builder.append(", songCount=");
        builder.append(this.songCount);
        builder.append(", albums=");
        builder.append(this.albums);
        builder.append(", songs=");
        builder.append(this.songs);
        builder.append(", artworkSeedBySongId=");
        builder.append(this.artworkSeedBySongId);
        builder.append(", songSortId=");
        return builder.append(this.songSortId).append(")").toString();
    }
}
