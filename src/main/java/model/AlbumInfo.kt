package model

/** An album row's names and cover as MusicRepository writes them. */
data class AlbumInfo(
    val albumId: Long,
    val name: String,
    val normalizedName: String,
    val albumArtistName: String,
    val normalizedAlbumArtist: String,
    val artworkPath: String?,
)
