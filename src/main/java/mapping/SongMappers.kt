package mapping

import app.db.model.SongEntity
import app.db.model.SongFileFactPatch

object SongMappers {
    /** The file facts of a scanned song, to write onto its stored row. */
    fun toUpdate(song: SongEntity) = SongFileFactPatch(
        song.id, song.mediaStoreId, song.path, song.displayName, song.duration, song.size, song.mimeType,
        song.folderPath, song.folderName, song.isHiddenPath, song.hasNoMediaParent
    )
}
