package lease

/**
 * The running service's hold on playback. Only one instance holds it at a time; the holder is
 * told through [onRelease] when it loses it.
 */
class ServiceLease(private val onRelease: () -> Unit) {

    var isHeld = true
        private set

    /** Gives the lease up once; later calls do nothing. */
    fun release() {
        if (isHeld) {
            isHeld = false
            onRelease()
        }
    }
}
