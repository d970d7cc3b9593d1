/*
 * Tests the commands SharingConfig.command emits for a flow of subscriber counts, one test for
 * each timing case. The commands helper collects the command flow into a channel while the test
 * body changes the count and reads what arrives in order.
 */
package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The premium screen's sharing: SharingCommandCollector's commands as the subscriber count moves.
 * Run in Robolectric's sandbox: kotlinx's service loader probes android.os.Build when a coroutine is
 * cancelled, which outside the sandbox would break android.os.Build for the tests that follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharingConfigTest {

    /**
     * The collector is a child of runBlocking, so it is cancelled in finally, or runBlocking would
     * wait for it forever. The 5-second timeout turns a missing command into a failure instead of
     * a hang.
     */
    private fun commands(config: SharingConfig, subscribers: MutableStateFlow<Int>, test: suspend (Channel<SharingCommand>) -> Unit) =
        runBlocking {
            val received = Channel<SharingCommand>(Channel.UNLIMITED)
            val job = launch { config.command(subscribers).collect { received.send(it) } }
            try {
                withTimeout(5000L) { test(received) }
            } finally {
                job.cancel()
            }
        }

    @Test
    fun withoutReplayExpiryTheCacheIsResetRightAfterTheStopTimeout() {
        val subscribers = MutableStateFlow(1)
        // With a zero second argument, going to zero subscribers yields a single
        // STOP_AND_RESET_REPLAY_CACHE after the 10 ms timeout.
        commands(SharingConfig(10L, 0L), subscribers) { received ->
            assertEquals(SharingCommand.START, received.receive())
            subscribers.value = 0
            assertEquals(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, received.receive())
        }
    }

    @Test
    fun withReplayExpiryItStopsFirstThenResets() {
        val subscribers = MutableStateFlow(1)
        // A non-zero second argument splits the end in two: STOP after 10 ms, then
        // STOP_AND_RESET_REPLAY_CACHE.
        commands(SharingConfig(10L, 20L), subscribers) { received ->
            assertEquals(SharingCommand.START, received.receive())
            subscribers.value = 0
            assertEquals(SharingCommand.STOP, received.receive())
            assertEquals(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, received.receive())
        }
    }

    @Test
    fun aSubscriberComingBackBeforeTheTimeoutKeepsItRunning() {
        val subscribers = MutableStateFlow(1)
        // The count drops to zero at 0 ms, returns at 100 ms and drops again at 150 ms. The first
        // 300 ms countdown would have fired about 150 ms after the second drop. The final check of
        // at least 250 ms, which leaves 50 ms of slack, shows that countdown was dropped.
        commands(SharingConfig(300L, 0L), subscribers) { received ->
            assertEquals(SharingCommand.START, received.receive())
            subscribers.value = 0
            delay(100L)
            subscribers.value = 1
            delay(50L)
            val lastZero = System.nanoTime()
            subscribers.value = 0
            // START is not repeated, and the countdown that counts is the second one's.
            assertEquals(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, received.receive())
            assertTrue((System.nanoTime() - lastZero) / 1_000_000 >= 250L)
        }
    }
}
