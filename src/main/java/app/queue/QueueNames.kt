package app.queue

/*
 * The queue player's names for the queue and its edits (see app.playback4.MediaController's static
 * queue edits, app.navigation.QueueNavigator).
 */

typealias QueueSnapshot = app.dispatch2.PlaybackQueue
typealias InsertPosition = app.dispatch2.QueueDirection
typealias NavigationReason = AdvanceReason
typealias NavigationResult = MediaMetadataNext
typealias QueueAnchor = app.dispatch2.PlayMode2
typealias SelectEntry = IndexPosition
val NoSelection: QueueSelection get() = KeepCurrentPosition.INSTANCE
