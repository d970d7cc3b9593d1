package app.artwork

import android.content.Context
import java.io.File

/**
 * Removes a cover file the app stored for a song, album or playlist once nothing points at it.
 * Only a regular file inside the app's own covers folder of that kind is deleted, so a user's
 * file is never touched; blank paths are ignored and delete errors are swallowed.
 */
fun deleteSongArtwork(context: Context, path: String?) = deleteStoredCover(context, path, "song_covers")

fun deleteAlbumArtwork(context: Context, path: String?) = deleteStoredCover(context, path, "album_covers")

fun deletePlaylistArtwork(context: Context, path: String?) = deleteStoredCover(context, path, "playlist_covers")

private fun deleteStoredCover(context: Context, path: String?, folder: String) {
    if (path.isNullOrBlank()) return
    val file = File(path)
    if (!file.isFile) return
    // Canonical paths resolve ".." and links before the prefix check.
    val coversDir = File(context.filesDir, folder)
    val dirPath = runCatching { coversDir.canonicalPath }.getOrElse { coversDir.absolutePath }
    val filePath = runCatching { file.canonicalPath }.getOrElse { file.absolutePath }
    if (filePath.startsWith(dirPath + File.separator)) {
        runCatching { file.delete() }
    }
}
