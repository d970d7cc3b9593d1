package app.qualedor

import app.playback2.MusicTaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the lyrics that lie outside the library: the .lrc sidecar next to the audio file
 * (MusicTaskCoroutine body 4), read off the main thread.
 */
object ExternalLyricsDownloader {

    suspend fun download(target: SongLyricsTarget): LyricsRawResult = withContext(Dispatchers.IO) {
        runSuspendTask(MusicTaskCoroutine(target, null, 4), this) as LyricsRawResult
    }
}
