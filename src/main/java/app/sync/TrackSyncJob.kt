/*
 * Rewrites the album name, artist and year tags on one album's songs, optionally replaces that
 * album's artwork, and reports the affected songs and unused artwork files. execute loads the
 * album and its songs, writes the tag changes, and relinks songs to album entities when the name
 * or artist changed. If a query is given, it then runs an artwork transaction. Every album id
 * touched along the way goes into albumIds, so those albums are refreshed, pruned and checked for
 * orphaned artwork at the end.
 */
package app.sync

import app.artwork.CoreUtils
import app.db.model.SongArtworkPatch
import app.library.UpdateArtworkTransaction
import com.bumptech.glide.c_2

internal class TrackSyncJob(
    private val albumId: Long,
    private val useLocalName: Boolean,
    private val useSourceName: Boolean,
    private val localName: String,
    private val remoteName: String,
    private val applyLimit: Boolean,
    private val limit: Int?,
    private val query: String?
) {
    suspend fun execute(): AlbumTagsAndArtworkPersistenceResult? {
        val album = MusicRepository.mediaDao.findAlbumById(albumId) ?: return null
        val songs = MusicRepository.songDao.observeAlbumById(albumId)
        if (songs.isEmpty()) return null

        val songIds    = songs.map { it.id }
        // linkedSetOf drops duplicates and starts with the source album, so that album is still
        // refreshed and pruned even if every song moves away from it.
        val albumIds   = linkedSetOf(album.id)
        albumIds += songs.mapNotNull { it.albumEntityId }

        var albumEntityId     = album.id
        val orphanedArtworks  = mutableListOf<String>()
        val orphanedSongArts  = mutableListOf<String>()
        var artworkChanged    = false
        var affectedSongIds   = emptyList<Long>()

        // applica nuovo nome album / artista
        if (useLocalName || useSourceName) {
            // A field that is not being replaced keeps the album's current value; with only
            // useSourceName set, the key is built from the old name and remoteName.
            val resolvedName   = if (useLocalName) localName else album.name
            val resolvedArtist = if (useSourceName) remoteName else album.albumArtistName
            // A null key aborts the job before any song row is written.
            val newKey = c_2.b(resolvedName, resolvedArtist) ?: return null
            val merged = MusicRepository.resolveAlbum(album, newKey)
            albumEntityId = merged.albumEntityId
            orphanedArtworks.addAll(merged.replacedArtworkPaths.map { it as String })
        }

        if (useLocalName)  MusicRepository.songDao.updateAlbumName(songIds, localName)
        if (useSourceName) MusicRepository.songDao.updateAlbumArtist(songIds, remoteName)
        // When applyLimit is set, limit is written as the year even if it is null.
        if (applyLimit)    MusicRepository.songDao.updateAlbumYear(songIds, limit)

        var updatedSongs = MusicRepository.songDao.getSongsByIds(songIds)

        // re-group songs con nuovi tag
        if (useLocalName || useSourceName) {
            // After relinking, songs are read again, and the first song's albumEntityId becomes
            // the target for the artwork step.
            val trackSyncItems = MusicRepository.songSync.buildLinkedItems(updatedSongs)
            MusicRepository.songDao.forEachChunk(trackSyncItems)
            albumIds += trackSyncItems.mapNotNull { it.albumEntityId }
            updatedSongs = MusicRepository.songDao.getSongsByIds(songIds)
            updatedSongs.firstOrNull()?.albumEntityId?.let { albumEntityId = it }
        }

        albumIds += updatedSongs.mapNotNull { it.albumEntityId }
        albumIds += albumEntityId

        // cambio artwork
        if (query != null) {
            val targetAlbum = MusicRepository.mediaDao.findAlbumById(albumEntityId) ?: return null
            // A blank path counts as no artwork, so it is never queued as an orphan.
            val oldArtwork  = targetAlbum.artworkPath?.takeIf { it.isNotBlank() }

            val rowsChanged = CoreUtils.runWithFlagsResume(
                MusicRepository.mediaDao.database,
                UpdateArtworkTransaction(query, targetAlbum.id),
                false,
                true
            )

            // If no rows change, the job returns null, but the tag writes above have already been
            // applied.
            if ((rowsChanged as Int) <= 0) return null

            val sameArtwork = oldArtwork == query
            artworkChanged  = !sameArtwork
            if (!sameArtwork && oldArtwork != null) orphanedArtworks += oldArtwork

            val albumSongs = MusicRepository.songDao.observeAlbumById(targetAlbum.id)
            val clearedRows = albumSongs
                .filter { !it.customArtworkPath.isNullOrBlank() }
                .map { SongArtworkPatch(null, it.id) }
            MusicRepository.songDao.deleteSongsInChunks(clearedRows)
            // Each distinct non-blank custom artwork path from this album's songs is reported as
            // removed.
            orphanedSongArts += albumSongs
                .mapNotNull { it.customArtworkPath?.takeIf(String::isNotBlank) }
                .toSet()

            // If the album artwork differed, every song on the album counts as affected; if it was
            // the same but two songs had custom art, only those two count.
            affectedSongIds = when {
                artworkChanged -> albumSongs.map { it.id }
                clearedRows.isNotEmpty() -> clearedRows.map { it.id }
                else -> emptyList()
            }

            updatedSongs = MusicRepository.songDao.getSongsByIds(songIds)
        }

        // sincronizza metadati aggregati degli album interessati
        MusicRepository.songSync.refreshSongs(albumIds)

        // aggiorna artwork come orfano se unused
        val artworkPaths = MusicRepository.mediaDao.findArtworkForAlbums(albumIds)
        val unusedArtworkCandidates = (artworkPaths + orphanedArtworks).toSet().toList()

        // Unused albums are deleted before the usage lookup, so artwork held only by a deleted
        // album ends up in orphanArtworkPaths.
        MusicRepository.mediaDao.deleteUnusedAlbums(albumIds)
        val usedArtworkPaths = MusicRepository.mediaDao.findArtworkPaths(unusedArtworkCandidates).toSet()

        val orphanArtworkPaths = unusedArtworkCandidates.filter { it !in usedArtworkPaths }

        return AlbumTagsAndArtworkPersistenceResult(
            songs                  = updatedSongs,
            orphanArtworkPaths     = orphanArtworkPaths,
            removedSongArtworkPaths = orphanedSongArts,
            artworkAffectedSongIds = affectedSongIds.toSet().toList(),
            artworkChanged         = query != null && (artworkChanged || affectedSongIds.isNotEmpty())
        )
    }
}
