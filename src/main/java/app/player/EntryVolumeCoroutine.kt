/*
 * Sets an entry's engine volume, then records it as the entry's currentVolume.
 */
package app.player

class EntryVolumeCoroutine(
    private val entry: PlaybackSession,
    private val volume: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        entry.engine.setVolume(volume)
        entry.currentVolume = volume
    }
}
