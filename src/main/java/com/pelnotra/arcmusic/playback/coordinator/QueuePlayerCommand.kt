package com.pelnotra.arcmusic.playback.coordinator

import app.media.MediaMetadata
import app.playback3.InvalidateItems
import app.playback3.QueueCommand
import app.playback3.TogglePlayPauseCommand
import app.playback3.UpdateSongs

/** The transport commands the service sends to the queue player. */
object QueuePlayerCommand {
    val TogglePlayPause: QueueCommand get() = TogglePlayPauseCommand
    val SkipToNext: QueueCommand get() = app.playback.SkipNext.INSTANCE
    val SkipToPrevious: QueueCommand get() = app.playback.SkipPrevious.INSTANCE
    val Stop: QueueCommand get() = app.playback.Stop.INSTANCE
    val Pause: QueueCommand get() = app.playback.Pause.INSTANCE
    val Play: QueueCommand get() = app.playback.Play.INSTANCE
}

/** Queued entries of these songs take over the songs' edited metadata. */
fun ReplaceQueueItems(items: List<MediaMetadata>): QueueCommand = UpdateSongs(items)

/** The artwork of the queued entries of these songs is loaded again. */
fun RefreshSongs(songIds: Set<Long>): QueueCommand = InvalidateItems(songIds)
