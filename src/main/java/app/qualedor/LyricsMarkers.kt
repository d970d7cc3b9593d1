package app.qualedor

/** No plain-text sidecar with lyrics was found. */
object NoLyricsText : LyricsText {
    override fun toString() = "NoLyrics"
}

/** No .lrc sidecar with lyrics was found. */
object FileRequest : LyricsRawResult {
    override fun toString() = "NoLyrics"
}

/** The song to edit is not in the library, so there is nothing to seed the editor with. */
object EditSeedUnavailable : LyricsSeedable {
    override fun toString() = "Unavailable"
}
