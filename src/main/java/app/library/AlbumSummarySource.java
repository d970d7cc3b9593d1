package app.library;

/**
 * One row of SongDao.queryAlbumSummaries: a persisted album with the song count, year, MediaStore
 * album id and first song of its playable songs.
 */
public final class AlbumSummarySource {
    public final long id;
    public final String name;
    public final String normalizedName;
    public final String albumArtistName;
    public final String normalizedAlbumArtist;
    public final Long artistEntityId;
    public final Integer year;
    public final String artworkPath;
    public final int songCount;
    public final Long mediaStoreAlbumId;
    public final String firstSongPath;
    public final long firstSongSize;

    public AlbumSummarySource(long id, String name, String normalizedName, String albumArtistName,
            String normalizedAlbumArtist, Long artistEntityId, Integer year, String artworkPath,
            int songCount, Long mediaStoreAlbumId, String firstSongPath, long firstSongSize) {
        this.id = id;
        this.name = name;
        this.normalizedName = normalizedName;
        this.albumArtistName = albumArtistName;
        this.normalizedAlbumArtist = normalizedAlbumArtist;
        this.artistEntityId = artistEntityId;
        this.year = year;
        this.artworkPath = artworkPath;
        this.songCount = songCount;
        this.mediaStoreAlbumId = mediaStoreAlbumId;
        this.firstSongPath = firstSongPath;
        this.firstSongSize = firstSongSize;
    }
}
