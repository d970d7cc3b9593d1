package app.playback3

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.playback5.ByteOrderMark
import app.playback5.DocumentMetadata
import app.playback5.MetadataException
import app.playback5.PlaylistResolver
import app.playback5.PlaylistText
import app.playlistimport.PlaylistInvalidFile
import app.playlistimport.PlaylistReadFailed
import app.playlistimport.PlaylistTooLarge
import app.playlistimport.PlaylistUnsupportedFile
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Imports the playlist file the user picked (kind 26 of the compiled group TaskContinuation):
 * an .m3u or .m3u8 file of at most 2 MiB is read, its text decoded and its entries matched to
 * library songs by PlaylistResolver, which creates the playlist. Answers with a
 * PlaylistImportResult. The third argument is the compiled lambda's completion.
 */
class UriTask(
    private val context: Context,
    private val uri: Uri,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val appContext = context.applicationContext
        val info = queryInfo(appContext)
        val size = info.size
        // Files above 2 MiB are refused before reading; an unknown size is checked while reading.
        if (size != null && size > MAX_BYTES) return PlaylistTooLarge
        // Without a display name the name is the uri's last path segment; without either the file
        // counts as unsupported.
        val fileName = info.displayName ?: uri.lastPathSegment?.let { it.substringAfterLast('/', it) }
            ?: return PlaylistUnsupportedFile
        val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (extension != "m3u" && extension != "m3u8") return PlaylistUnsupportedFile
        val playlistName = fileName.substringBeforeLast('.', fileName).trim()
        // A file without a name before its extension is not read.
        if (playlistName.isEmpty()) return PlaylistInvalidFile
        val bytes = try {
            readBytes(appContext)
        } catch (e: MetadataException) {
            return PlaylistTooLarge
        } catch (e: Exception) {
            null
        } ?: return PlaylistReadFailed
        val text = decode(bytes, extension == "m3u") ?: return PlaylistInvalidFile
        return PlaylistResolver.resolveEntries(PlaylistText(playlistName, text))
    }

    /** Name and size of the picked file; both unknown when the query fails. */
    private fun queryInfo(appContext: Context): DocumentMetadata = try {
        appContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    DocumentMetadata(null, null)
                } else {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    DocumentMetadata(
                        if (nameIndex >= 0) cursor.getString(nameIndex) else null,
                        if (sizeIndex < 0 || cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex),
                    )
                }
            } ?: DocumentMetadata(null, null)
    } catch (e: Exception) {
        DocumentMetadata(null, null)
    }

    /** The file's bytes, null when it cannot be opened; MetadataException past 2 MiB. */
    private fun readBytes(appContext: Context): ByteArray? {
        val stream = appContext.contentResolver.openInputStream(uri) ?: return null
        return stream.use {
            val output = ByteArrayOutputStream()
            val chunk = ByteArray(8192)
            var total = 0
            while (true) {
                val read = it.read(chunk)
                if (read < 0) break
                total += read
                // Checked before writing, so at most 2 MiB is ever buffered.
                if (total > MAX_BYTES) throw MetadataException()
                output.write(chunk, 0, read)
            }
            output.toByteArray()
        }
    }

    /**
     * Text by byte-order mark, else strict UTF-8; GB18030 is tried only for .m3u, since .m3u8 is
     * UTF-8 by convention. Null when no decoding fits.
     */
    private fun decode(data: ByteArray, isM3u: Boolean): String? = when {
        ByteOrderMark.startsWith(data, ByteOrderMark.UTF8_BOM) -> ByteOrderMark.decode(data, 3, StandardCharsets.UTF_8)
        ByteOrderMark.startsWith(data, ByteOrderMark.UTF16_LE_BOM) -> ByteOrderMark.decode(data, 2, StandardCharsets.UTF_16LE)
        ByteOrderMark.startsWith(data, ByteOrderMark.UTF16_BE_BOM) -> ByteOrderMark.decode(data, 2, StandardCharsets.UTF_16BE)
        else -> ByteOrderMark.decode(data, 0, StandardCharsets.UTF_8)
            ?: if (isM3u) ByteOrderMark.decode(data, 0, Charset.forName("GB18030")) else null
    }

    private companion object {
        const val MAX_BYTES = 2097152L
    }
}
