package app.qualedor

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks for a plain-text sidecar, the audio file's name with its last extension replaced by
 * ".txt", in the audio file's folder; read with the same limits as the .lrc sidecar.
 */
object SidecarLyricsReader {

    suspend fun read(target: SongLyricsTarget): LyricsText = withContext(Dispatchers.IO) {
        val path = target.path?.takeIf { it.isNotBlank() } ?: return@withContext NoLyricsText
        val audio = File(path)
        val folder = audio.parentFile ?: return@withContext NoLyricsText
        val baseName = audio.name.substringBeforeLast('.').takeIf { it.isNotBlank() }
            ?: return@withContext NoLyricsText
        val sidecar = File(folder, "$baseName.txt")
        try {
            if (!sidecar.isFile) return@withContext NoLyricsText
            when (val outcome = LyricsFileReader.readLyricsFile(sidecar)) {
                is ReadSuccess -> {
                    val byteSize = outcome.rawText.toByteArray(Charsets.UTF_8).size
                    if (byteSize > 262144) {
                        LyricsFileReader.reportOversizedLyricsDefaults(byteSize, 4, target.songId, "sidecar_decoded", "txt")
                        NoLyricsText
                    } else if (outcome.rawText.isBlank()) {
                        NoLyricsText
                    } else {
                        LyricsContent(outcome.rawText)
                    }
                }
                is ReadTooLarge -> {
                    LyricsFileReader.reportOversizedLyrics(outcome.byteSize, 204800, target.songId, "sidecar", "txt")
                    NoLyricsText
                }
                else -> NoLyricsText
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An unreadable sidecar counts as no lyrics.
            NoLyricsText
        }
    }
}
