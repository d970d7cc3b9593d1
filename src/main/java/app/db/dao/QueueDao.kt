package app.db.dao

import app.db.model.QueueRestoreData

/** Reads the saved now-playing queue: its header, its playing rows and its original order. */
interface QueueDao {
    suspend fun loadRestoreData(): QueueRestoreData
}
