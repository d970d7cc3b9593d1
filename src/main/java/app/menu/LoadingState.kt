package app.menu

/** Whether the selection is loading, and the elapsed-realtime millis its loading started at. */
typealias LoadingState = Pair<Boolean, Long>
