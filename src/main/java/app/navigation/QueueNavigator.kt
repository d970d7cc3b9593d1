package app.navigation

import app.dispatch2.PlayMode2
import app.dispatch2.PlaybackQueue
import app.dispatch2.QueueDirection
import app.dispatch2.QueueEditResult
import app.dispatch2.QueueError
import app.playback4.MediaController
import app.queue.AdvanceReason
import app.queue.MediaMetadataNext
import app.queue.QueueSelection

/**
 * The queue edits of the queue player: MediaController's queue editor (case 5, which shuffles
 * with kotlin's Random and gives new entries unique ids), under the player's names.
 */
typealias QueueNavigator = MediaController

fun QueueNavigator(): MediaController = MediaController(5)

/** Where the queue moves on to after the current entry. */
fun MediaController.next(queue: PlaybackQueue, reason: AdvanceReason): MediaMetadataNext =
    MediaController.nextState(queue, reason)

/** Makes the entry [key] current; queue entry ids are strings. */
fun MediaController.select(queue: PlaybackQueue, key: Any): QueueEditResult = MediaController.selectEntry(queue, key as String)

fun MediaController.insert(queue: PlaybackQueue, items: List<*>, position: QueueDirection): QueueEditResult =
    insertEntries(queue, items, position)

fun MediaController.failure(queue: PlaybackQueue, error: QueueError): QueueEditResult = MediaController.withError(queue, error)

/** Removes queue entries by entry id. */
fun MediaController.removeKeys(queue: PlaybackQueue, keys: Set<String>): QueueEditResult = MediaController.removeItems(queue, keys)

/** Removes every entry of these songs. */
fun MediaController.removeItems(queue: PlaybackQueue, songIds: Set<*>): QueueEditResult = MediaController.removeByIds(queue, songIds)

fun MediaController.move(queue: PlaybackQueue, fromKey: String, toKey: String?): QueueEditResult =
    MediaController.moveEntry(queue, fromKey, toKey)

/** Queued entries of these songs take over the songs' new metadata. */
fun MediaController.reorder(queue: PlaybackQueue, templates: List<*>): QueueEditResult = MediaController.updateEntries(queue, templates)

fun MediaController.applyQueue(queue: PlaybackQueue, updated: PlaybackQueue): QueueEditResult = MediaController.applyState(queue, updated)

fun MediaController.replace(queue: PlaybackQueue, items: List<*>, anchor: PlayMode2, selection: QueueSelection): QueueEditResult =
    setQueue(queue, items, anchor, selection)

fun MediaController.clear(queue: PlaybackQueue): QueueEditResult = MediaController.resetSequential(queue)
