/*
 * Reacts to the audio-becoming-noisy broadcast and to headset-plug broadcasts that report an
 * unplug. Each matching event is ignored during a call. Otherwise it is checked against
 * enabledCheck and, if allowed, a SuspendTask is launched in the given scope. The receiver only
 * builds intentFilter and does not register itself.
 */
package app.flow3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.coroutines.SuspendTask;

import kotlinx.coroutines.CoroutineScope;

public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public final kotlin.jvm.functions.Function0 enabledCheck;
    public final IntentFilter intentFilter;
    public final kotlin.jvm.functions.Function0 onNoisy;
    public final CoroutineScope scope;

    public BecomingNoisyReceiver(Context context, CoroutineScope scope, kotlin.jvm.functions.Function0 enabledCheck, kotlin.jvm.functions.Function0 onNoisy) {
        this.scope = scope;
        this.enabledCheck = enabledCheck;
        this.onNoisy = onNoisy;
        IntentFilter filter = new IntentFilter();
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        this.intentFilter = filter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // A missing state extra reads as 0, the unplugged value, so a headset-plug intent without
        // that extra is treated as an unplug.
        int state = intent.getIntExtra("state", 0);
        Object svc = context.getSystemService("audio");
        AudioManager audioManager = svc instanceof AudioManager ? (AudioManager) svc : null;
        // mode 2 is MODE_IN_CALL: leave playback alone during a call
        if (audioManager != null && audioManager.getMode() == 2) {
            return;
        }
        if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            pauseIfNeeded();
        } else if (action.equals(AudioManager.ACTION_HEADSET_PLUG) && state == 0) {
            pauseIfNeeded();
        }
    }

    public final void pauseIfNeeded() {
        // enabledCheck is evaluated on every event, so its answer can change between events; the
        // task runs in scope rather than inside onReceive.
        if ((Boolean) enabledCheck.invoke()) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(this, null, 5));
        }
    }
}
