package app.position

/** A slot's position read: SnapshotTask's case 12. */
typealias PositionRequest = app.query.SnapshotTask
