/*
 * Owns a preference listener registration, a conflated channel and an optional pending job, and
 * releases them together on close. The constructor registers a change listener on the playback
 * preferences and stores its unregistration as releaseAction. close runs that release, closes the
 * channel and cancels any pending job. An AtomicBoolean guards close, so only the first call, from
 * any thread, does the work.
 */
package app.playback3;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import app.coroutines3.MusicPrefsChangeListener;
import app.coroutines3.PlaybackSettings;
import app.premium.BillingLambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceScope implements AutoCloseable {
    public final AutoCloseable releaseAction;
    public final kotlin.jvm.functions.Function1 settingsLoader;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final kotlin.jvm.functions.Function1 billing;
    public final kotlinx.coroutines.channels.Channel channel;
    public final AtomicBoolean closed;
    /**
     * Cancelled by close when non-null.
     */
    public kotlinx.coroutines.Job pendingJob;

    public ResourceScope() {
        PlaybackSettings musicSettings = PlaybackSettings.INSTANCE;

        LoadSettings loadSettings = new LoadSettings(
                1,
                null
        );

        kotlinx.coroutines.CoroutineDispatcher dispatcherType = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatcherSingletons = kotlinx.coroutines.Dispatchers.getIO();

        BillingLambda billingLambda = new BillingLambda(
                28
        );

        dispatcherSingletons.getClass();

        this.settingsLoader = loadSettings;
        this.dispatcher = dispatcherSingletons;
        this.billing = billingLambda;

        // Capacity -1 is CONFLATED, so the channel keeps only the latest element and a send never
        // suspends.
        channel = kotlinx.coroutines.channels.ChannelKt.Channel(
                -1,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND,
                null
        );

        closed = new AtomicBoolean(
                false
        );

        androidx.lifecycle.TaskDispatcher listener = new androidx.lifecycle.TaskDispatcher(
                19,
                this
        );

        SharedPreferences preferences = PlaybackSettings.getPlaybackPrefs();

        // Null check on the preferences before registering.
        preferences.getClass();

        // The same wrapper instance is kept so that releaseAction can unregister exactly this
        // object. The lambda that captures it also keeps it strongly reachable, since
        // SharedPreferences holds its listeners weakly.
        MusicPrefsChangeListener changeListener = new MusicPrefsChangeListener(
                listener
        );

        preferences.registerOnSharedPreferenceChangeListener(
                changeListener
        );

        releaseAction = () -> preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public final void close() {
        try {
            // compareAndSet lets only the first close do the release; later and concurrent calls
            // fall through and do nothing.
            if (closed.compareAndSet(false, true)) {
                AutoCloseable resource = releaseAction;

                if (resource instanceof AutoCloseable) {
                    // Unregisters the preference listener.
                    resource.close();
                } else if (resource instanceof ExecutorService executor) {
                    if (executor != ForkJoinPool.commonPool()) {
                        boolean terminated = executor.isTerminated();

                        if (!terminated) {
                            boolean interrupted = false;
                            executor.shutdown();

                            while (!terminated) {
                                try {
                                    terminated = executor.awaitTermination(
                                            1L,
                                            TimeUnit.DAYS
                                    );
                                } catch (InterruptedException ignored) {
                                    if (interrupted) {
                                        continue;
                                    }

                                    executor.shutdownNow();
                                    interrupted = true;
                                }
                            }

                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }

                } else if (resource instanceof TypedArray) {
                    ((TypedArray) resource).recycle();
                } else if (resource instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) resource).release();
                } else {
                    if (!(resource instanceof MediaDrm)) {
                        throw new IllegalArgumentException();
                    }

                    ((MediaDrm) resource).release();
                }

                // Closing without a cause lets receivers take the retained element and then finish
                // normally.
                channel.close(null);
                kotlinx.coroutines.Job job = pendingJob;

                // A job that was never set is skipped; cancelling a job that has already completed
                // has no effect.
                if (job != null) {
                    job.cancel(null);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the release is passed on as it is, checked or not, with no
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, since close() declares no checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
