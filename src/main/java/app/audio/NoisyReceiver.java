package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_AUDIO_BECOMING_NOISY for the external player (kind 0): unplugged headphones
 * pause playback, with no resume pending.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final int kind;
    public final AudioPlayerViewModel viewModel;

    public NoisyReceiver(int kind, AudioPlayerViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            viewModel.playback.pause(false);
        }
    }
}
