/*
 * Applies name, path and size changes to the songs of one album and returns the album's visible
 * paths together with the reloaded songs. It returns null when the album is not found, when it has
 * no songs, or when the key from c_2.b is null. Album ids are gathered along the way and synced
 * together. Their paths are then merged with any paths loaded earlier, and hidden paths are
 * filtered out.
 */
package app.sync

import com.bumptech.glide.c_2

public class FileSearchLoader(
    public val folderId: Long,
    public val searchByName: Boolean,
    public val searchByPath: Boolean,
    public val query: String,
    public val path: String,
    public val checkSize: Boolean,
    public val size: Int?,
) {
    public suspend operator fun invoke(): FileSearchResult? {
        val album = MusicRepository.mediaDao.findAlbumById(folderId) ?: return null
        val songs = MusicRepository.songDao.findAlbumById(folderId)
        if (songs.isEmpty()) return null

        val ids = songs.map { it.id }.toMutableList()
        // An ordered set keeps the album's own id first and ignores repeated album ids from the
        // songs.
        val songIds = linkedSetOf<Long>()
        songIds += album.id
        songIds += songs.mapNotNull { s -> s.albumEntityId }

        val needsFlush = searchByName || searchByPath
        val existing = mutableListOf<String>()
        if (needsFlush) {
            val key =
                c_2.b(
                    if (searchByName) query else album.name,
                    if (searchByPath) path else album.albumArtistName,
                )
            // Returning here happens before any song is changed, so a null key leaves the data
            // untouched.
            if (key == null) return null
            existing += MusicRepository.loadSongsByIds(album, key).paths
        }

        // Each change applies only to the song ids found at the start.
        if (searchByName) MusicRepository.songDao.deleteSongFiles(ids, query)
        if (searchByPath) MusicRepository.songDao.deletePathFiles(ids, path)
        if (checkSize) MusicRepository.songDao.applySize(ids, size)

        var refreshed = MusicRepository.songDao.findByIds(ids)
        if (needsFlush) {
            val patches = MusicRepository.songSync.scan(refreshed)
            MusicRepository.songDao.saveAll(patches)
            songIds += patches.mapNotNull { it.albumEntityId }
            // Reload the songs after the patches were saved
            refreshed = MusicRepository.songDao.findByIds(ids)
        }
        // Album ids are taken from the reloaded songs as well, so ids both before and after the
        // changes get synced.
        songIds += refreshed.mapNotNull { it.albumEntityId }
        MusicRepository.songSync.syncAll(songIds)

        // distinct() keeps the first occurrence, so collected paths come before earlier ones that
        // repeat them.
        val paths = (MusicRepository.mediaDao.collectPaths(songIds) + existing).distinct()
        MusicRepository.mediaDao.updateAll(songIds)
        val hidden = MusicRepository.mediaDao.findHidden(paths).toSet()

        return FileSearchResult(
            paths.filter { it !in hidden },
            refreshed,
        )
    }
}
