package app.lambdas

import app.db.model.SongEntity

/**
 * Key selectors for distinctUntilChangedBy, chosen by [kind]. Kind 20 keys a library song by what
 * the player shows of it (names, artwork, length), so an update that changes none of them is not
 * passed on.
 */
class KeySelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val song = value as SongEntity
        return listOf(song.title, song.displayName, song.artist, song.album, song.albumArtist, song.customArtworkPath, song.albumEntityId, song.duration)
    }
}
