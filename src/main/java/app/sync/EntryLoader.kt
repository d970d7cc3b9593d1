package app.sync

import app.db.model.NameChange
import app.db.model.SongTagPatch

/**
 * Applies [patch] to the stored song, refreshes its index entry and, when a
 * non-blank [playlistName] is given, stores that name as well.
 * Returns null if the song does not exist or the name update changed nothing.
 */
class EntryLoader(
    private val patch: SongTagPatch,
    private val playlistName: String?,
) {
    suspend operator fun invoke(): SyncResult? {
        // A missing song returns null before anything is written.
        val originalEntity = MusicRepo.songDao.parseConfig(patch.id) ?: return null
        val entity = originalEntity.copy(
            title = patch.title,
            artist = patch.artist,
            albumArtist = patch.albumArtist,
            genre = patch.genre,
            composer = patch.composer,
            year = patch.year,
            trackNumber = patch.trackNumber,
            discNumber = patch.discNumber,
            comment = patch.comment,
            lyrics = patch.lyrics,
            rating = patch.rating,
        )
        MusicRepo.songDao.updateSongs(listOf(entity))
        val indexEntry = MusicRepo.songIndexer.build(entity)
        MusicRepo.songDao.upsertIndexEntries(listOf(indexEntry))
        // A null or whitespace-only name skips the name update; "  Mix " becomes "Mix".
        val normalizedName = playlistName
            ?.let { it.trim() }
            ?.takeIf { it.isNotEmpty() }

        // The patch leaves album untouched, so this compares the new name with the album as stored
        // before the update.
        val nameChanged = normalizedName != null && normalizedName != originalEntity.album
        val result = normalizedName?.let { validName ->
            MusicRepo.songDao.updateArtistSync(NameChange(validName, originalEntity.id))
        }
        // Zero affected rows returns null, even though the tag patch and index entry above are
        // already stored.
        if (result != null && result <= 0) return null

        // The song is read again so the result reflects the name update.
        val finalEntity = MusicRepo.songDao.parseConfig(patch.id) ?: return null
        val oldName = originalEntity.album
        // The old name is reported only when the name changed and the old value is non-blank.
        val explicitOldName = if (oldName != null && nameChanged && oldName.isNotBlank()) oldName else null
        return SyncResult(
            entity = finalEntity,
            explicitOldName = explicitOldName,
            nameChanged = nameChanged
        )
    }
}
