package lease

import app.connection.PendingConnection

/**
 * The running service's hold on playback: the connector's pending connection
 * (PlaybackConnector.pendingConnection). Its supplier (the service's stopSelf) runs when the
 * session tied to it closes; connectService hands sessions only to an active one.
 */
typealias ServiceLease = PendingConnection

/** Whether this service instance still holds playback. */
val ServiceLease.isHeld: Boolean get() = active
