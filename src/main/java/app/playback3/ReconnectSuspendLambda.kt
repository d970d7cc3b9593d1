/*
 * Disconnects the owner's transport connection, directly or within a 1000 ms timeout, or waits for
 * its metadata loader.
 */
package app.playback3

import kotlinx.coroutines.withTimeout

class ReconnectSuspendLambda(private val owner: SessionController) {

	suspend fun invokeFirst() {
		owner.disconnect(owner.transport.connection)
	}

	suspend fun invokeSecond() {
		withTimeout(1000L) {
			invokeFirst()
		}
	}

	suspend fun invokeThird() {
		owner.metadataLoader.join()
	}
}
