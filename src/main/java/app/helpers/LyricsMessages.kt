/*
 * Maps each lyrics error reason to a string resource; the when has no else branch, so any new
 * LyricsErrorReason constant needs its own branch here before this compiles.
 */
package app.helpers

import app.qualedor.LyricsErrorReason
import com.pelnotra.arcmusic.R

/** The message shown for a lyrics error. */
fun LyricsErrorReason.toMessageRes(): Int = when (this) {
    LyricsErrorReason.READ_FAILED -> R.string.could_not_import_lyrics
    LyricsErrorReason.UNSUPPORTED_FILE -> R.string.choose_lrc_or_txt_file
    LyricsErrorReason.TOO_LARGE -> R.string.lyrics_file_is_too_large
    LyricsErrorReason.MISSING_SONG_ID -> R.string.lyrics_cannot_be_saved_for_this_song
    // A badly formed file gets the general import-failure message, not the one that asks for an
    // lrc or txt file.
    LyricsErrorReason.INVALID_FORMAT -> R.string.could_not_import_lyrics
    LyricsErrorReason.SAVE_FAILED -> R.string.could_not_import_lyrics
}
