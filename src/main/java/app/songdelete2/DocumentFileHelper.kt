package app.songdelete2

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.analytics.AnalyticsLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File and storage-access-framework work behind deleting songs from the device: the direct file
 * delete (legacy storage), the persisted document-tree grants the user gave for other volumes,
 * and deleting documents through such a tree. URI_RESOLVER, PERSISTER and TREE_RESOLVER name the
 * three roles; they share one instance.
 */
class DocumentFileHelper private constructor() {

    /** Deletes the song's file; true when it is gone afterwards. Its MediaStore row is dropped too. */
    suspend fun deleteFile(context: Context, song: SongDeleteTarget): Boolean {
        return withContext(Dispatchers.IO) {
            val deleted = deleteFileQuietly(song.path)
            val mediaStoreId = song.mediaStoreId
            if (deleted && mediaStoreId != null) {
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaStoreId)
                runCatching { context.contentResolver.delete(uri, null, null) }
            }
            deleted
        }
    }

    /** Keeps read and write access to the picked tree across restarts; false when refused. */
    suspend fun takeUriPermission(context: Context, uri: Uri): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            context.contentResolver.takePersistableUriPermission(uri, GRANT_FLAGS)
        }.onFailure {
            AnalyticsLogger.recordExceptionDefaults(it, "AM-MusicDelete", null, FailureMessage(uri, 2), 4)
        }.isSuccess
    }

    /** Gives back a tree grant that turned out to be of no use. */
    suspend fun releaseUriPermission(context: Context, uri: Uri) {
        withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.releasePersistableUriPermission(uri, GRANT_FLAGS) }
        }
    }

    /** The document trees this app may still write to. */
    suspend fun getPersistedUris(context: Context): List<Uri> = withContext(Dispatchers.IO) {
        context.contentResolver.persistedUriPermissions
            .filter { it.isWritePermission && DocumentsContract.isTreeUri(it.uri) }
            .map { it.uri }
    }

    /**
     * Deletes each song through the first granted tree that holds it and returns the deleted
     * ones, in input order. A song no tree holds is left out.
     */
    suspend fun deleteDocuments(context: Context, songs: List<SongDeleteTarget>): List<SongDeleteTarget> {
        val trees = getPersistedUris(context)
        if (trees.isEmpty()) return emptyList()
        return withContext(Dispatchers.IO) {
            songs.filter { song ->
                trees.any { tree ->
                    runCatching {
                        val documentUri = resolveDocumentUri(tree, song, context)
                        documentUri != null && DocumentsContract.deleteDocument(context.contentResolver, documentUri)
                    }.onFailure {
                        AnalyticsLogger.recordExceptionDefaults(it, "AM-MusicDelete", null, FailureMessage(tree, 1), 4)
                    }.getOrDefault(false)
                }
            }
        }
    }

    /** The song's MediaStore row, by its id, else looked up by its path; null when not indexed. */
    suspend fun getMediaUri(context: Context, target: SongDeleteTarget): Uri? {
        val mediaStoreId = target.mediaStoreId
        if (mediaStoreId != null) {
            return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaStoreId)
        }
        return withContext(Dispatchers.IO) {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media._ID),
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(target.path),
                null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                } else {
                    null
                }
            }
        }
    }

    companion object {
        private const val GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

        private val INSTANCE = DocumentFileHelper()

        @JvmField
        val URI_RESOLVER = INSTANCE

        @JvmField
        val PERSISTER = INSTANCE

        @JvmField
        val TREE_RESOLVER = INSTANCE

        /**
         * The document of target inside the tree treeUri (external-storage provider ids are
         * "volume:relative/path"), or null when the file lies outside that tree.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun resolveDocumentUri(treeUri: Uri, target: SongDeleteTarget, context: Context?): Uri? {
            val root = treeRoot(treeUri) ?: return null
            val path = targetPath(target.path) ?: return null
            if (root.volumeName != path.volumeName) return null
            val rootSegments = root.relativeSegments
            if (path.relativeSegments.size <= rootSegments.size ||
                path.relativeSegments.subList(0, rootSegments.size) != rootSegments
            ) {
                return null
            }
            val documentId = path.volumeName + ":" + path.relativeSegments.joinToString("/")
            return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
        }

        /** Deletes the file at path; true when it is gone afterwards (already missing counts). */
        @JvmStatic
        fun deleteFileQuietly(path: String): Boolean =
            runCatching { val file = File(path); !file.exists() || file.delete() }.getOrDefault(false)

        /** "primary:Music/Rock" gives volume "primary" and segments [Music, Rock]. */
        @JvmStatic
        fun treeRoot(treeUri: Uri): TreeRoot? {
            val documentId = runCatching { DocumentsContract.getTreeDocumentId(treeUri) }.getOrNull() ?: return null
            val colon = documentId.indexOf(':')
            if (colon <= 0) return null
            val segments = ArrayList(documentId.substring(colon + 1).split('/').filter { it.isNotEmpty() })
            return TreeRoot(documentId.substring(0, colon), segments)
        }

        /**
         * "/storage/emulated/0/Music/a.mp3" gives volume "primary" and [Music, a.mp3];
         * "/storage/1A2B-3C4D/Music/a.mp3" gives volume "1A2B-3C4D". Other paths give null.
         */
        @JvmStatic
        fun targetPath(path: String): TargetPath? {
            val segments = path.split('/').filter { it.isNotEmpty() }
            if (segments.size < 3 || segments[0] != "storage") return null
            return if (segments[1] == "emulated") {
                if (segments.size < 4) null else TargetPath("primary", segments.subList(3, segments.size))
            } else {
                TargetPath(segments[1], segments.subList(2, segments.size))
            }
        }
    }
}
