package app.qualedor

/** Where loaded lyrics came from; LoadedLyrics keeps it beside the lines. */
sealed interface LyricsSource

/** The text the user saved or imported for the song (table song_lyrics). */
object StoredLyricsSource : LyricsSource {
    override fun toString() = "Stored"
}

/** A plain-text sidecar file next to the audio file. */
object TextSidecarSource : LyricsSource {
    override fun toString() = "TextSidecar"
}

/** A .lrc sidecar file next to the audio file. */
object LrcSidecarSource : LyricsSource {
    override fun toString() = "LrcSidecar"
}
