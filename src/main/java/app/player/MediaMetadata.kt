package app.player

/**
 * A position reading of the item the player plays, as the player screen's seek bar takes it:
 * [title] is the item's media id (the screen compares it with the item it shows) and [id] the
 * position in milliseconds.
 */
data class MediaMetadata(@JvmField val title: String?, @JvmField val id: Long)
