/*
 * Makes one suspend call asking the player to link to the source session's engine, passing a
 * LinkCallback built from the manager, link, target, source and flags as the onLinked action.
 */
package app.player

import app.playback3.FlagReader
import app.session.SessionLink

class LinkPlayerTask(
    private val player: MediaPlayerBackend,
    private val source: PlaybackSession,
    private val manager: CrossfadeManager,
    private val link: SessionLink,
    private val target: PlaybackSession,
    private val flags: FlagReader
) : suspend () -> Unit {

    override suspend fun invoke() {
        player.linkPlayer(source.engine, LinkCallback(manager, link, target, source, flags))
    }
}
