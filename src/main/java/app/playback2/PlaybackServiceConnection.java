/*
 * Keeps PlaybackConnection's static binding state in step with the bound playback service. A
 * successful connect stores the AudioBinder in PlaybackConnection.service and completes
 * pendingConnection with it. A null or foreign binder instead fails pendingConnection. Binding
 * death, a null binding, a foreign binder and a disconnect each call
 * PlaybackConnection.disconnect; binding death also launches a MediaSuspendLambda in
 * PlaybackConnection.scope.
 */
package app.playback2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.flow3.AudioBinder;
import app.flow3.MediaSuspendLambda;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;

public final class PlaybackServiceConnection implements ServiceConnection {
    @Override
    public final void onBindingDied(ComponentName name) {
        name.getClass();
        PlaybackConnection playbackManager = PlaybackConnection.INSTANCE;
        PlaybackConnection.disconnect();
        BuildersKt.launch(PlaybackConnection.scope, null, null, new MediaSuspendLambda(2, null, 1), 3);
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        name.getClass();
        CompletableDeferred sharingCommand = PlaybackConnection.pendingConnection;
        if (sharingCommand != null) {
            // The caller waiting on pendingConnection is woken with an IllegalStateException
            // instead of hanging.
            sharingCommand.completeExceptionally(new IllegalStateException("Null binding"));
        }
        PlaybackConnection playbackManager = PlaybackConnection.INSTANCE;
        PlaybackConnection.disconnect();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        name.getClass();
        service.getClass();
        // A binder of any other type is treated as invalid: the waiter fails, pendingConnection is
        // cleared and the connection is torn down.
        AudioBinder bandwidth = service instanceof AudioBinder ? (AudioBinder) service : null;
        if (bandwidth == null) {
            CompletableDeferred sharingCommand = PlaybackConnection.pendingConnection;
            if (sharingCommand != null) {
                sharingCommand.completeExceptionally(new IllegalStateException("Invalid binder"));
            }
            PlaybackConnection.pendingConnection = null;
            PlaybackConnection playbackManager = PlaybackConnection.INSTANCE;
            PlaybackConnection.disconnect();
            return;
        }
        // service is stored before the waiter is completed, so code resumed by complete already
        // sees the binder.
        PlaybackConnection.service = bandwidth;
        CompletableDeferred pendingConnection = PlaybackConnection.pendingConnection;
        // A deferred that has already completed, for example after failing earlier, is not
        // completed again. Either way the field is cleared, so it is not reused.
        if (pendingConnection != null && pendingConnection.isCompleted()) {
            pendingConnection = null;
        }
        if (pendingConnection != null) {
            pendingConnection.complete(bandwidth);
        }
        PlaybackConnection.pendingConnection = null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        name.getClass();
        PlaybackConnection playbackManager = PlaybackConnection.INSTANCE;
        PlaybackConnection.disconnect();
    }
}
