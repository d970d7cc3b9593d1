/*
 * Stands in for a native crash-session handler that a DeferredProvider supplies later, and its
 * constructor registers a TaggedCallback with that provider. The query methods read delegate and
 * return NO_OP or false while it is empty. openNativeSession is queued on the provider so that it
 * runs once a handler is delivered.
 */
package crash.reporting;

import android.util.Log;

import callbacks.TaggedCallback;

import deferred.DeferredProvider;

import session.AppData;

import text.HashUtil;

import java.util.concurrent.atomic.AtomicReference;

/** Forwards calls to the delegator held in {@link #delegate} once one has been set. */
public final class NativeSessionDelegator {

    public static final NativeProcessLogger NO_OP = new NativeProcessLogger();

    /**
     * Each read is atomic, so callers on any thread see either no delegate or a complete one.
     */
    public final AtomicReference<NativeSessionDelegator> delegate = new AtomicReference<>(null);
    public final DeferredProvider sessionProvider;

    public NativeSessionDelegator(final DeferredProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
        sessionProvider.whenAvailable(
                new TaggedCallback(20, this));
    }

    public NativeProcessLogger getSessionLogger() {
        NativeSessionDelegator nativeProcessLogger = delegate.get();
        if (nativeProcessLogger == null) {
            // Without a delegate, callers receive the shared NO_OP instance.
            return NO_OP;
        }
        return nativeProcessLogger.getSessionLogger();
    }

    public boolean isNativeSessionOpen() {
        NativeSessionDelegator nativeProcessLogger = delegate.get();
        // Reports false while no delegate is set.
        return nativeProcessLogger != null && nativeProcessLogger.isNativeSessionOpen();
    }

    public boolean isNativeCrashHandlingEnabled() {
        NativeSessionDelegator nativeProcessLogger = delegate.get();
        return nativeProcessLogger != null && nativeProcessLogger.isNativeCrashHandlingEnabled();
    }

    public void openNativeSession(
            final String sessionId, final long startTime, final AppData appData) {
        // The session id is logged at verbose level before the call is deferred.
        final String message = HashUtil.concat("Deferring native open session: ", sessionId);

        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        // The request is captured in a DroppedEventTask, whose handle method calls
        // openNativeSession on the delegator that the provider delivers.
        sessionProvider.whenAvailable(
                new DroppedEventTask(sessionId, startTime, appData));
    }
}
