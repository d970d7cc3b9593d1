package app.lyrics

/** No song is playing. */
object LyricsNoSong : LyricsState {
    override fun toString() = "NoSong"
}

/** The lyrics of the current song are being looked up. */
object LyricsLoading : LyricsState {
    override fun toString() = "Loading"
}

/** The current song has no lyrics. */
object LyricsEmpty : LyricsState {
    override fun toString() = "Empty"
}

/** The current song already has lyrics: ask before an import replaces them. */
object ConfirmImportOverwrite : UiEvent {
    override fun toString() = "ConfirmImportOverwrite"
}

/** The edited lyrics were saved. */
object OperationSaved : OperationResult {
    override fun toString() = "Saved"
}
