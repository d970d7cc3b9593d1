package app.content

/** A row of the songs tab: the song. */
typealias LibraryItem = app.db.model.SongEntity
