package app.dispatch2

/** Kotlin callers' copy with named arguments; hands on to QueueStorageStatus.copy. */
internal fun QueueStorageStatus.copy(
    storageRevision: Long = this.storageRevision,
    committedRevision: Long = this.committedRevision,
    failure: Exception? = this.failure,
    retryExhausted: Boolean = this.retryExhausted,
): QueueStorageStatus = QueueStorageStatus.copy(this, storageRevision, committedRevision, failure, retryExhausted, 0)
