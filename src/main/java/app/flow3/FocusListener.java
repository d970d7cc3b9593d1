package app.flow3;

import android.media.AudioManager;

/**
 * Reacts to audio focus changes: a loss pauses playback, a transient loss pauses it until focus
 * comes back, a loss that allows ducking lowers the volume, and a gain undoes both.
 */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusListener(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AudioFocusController controller = this.controller;
        if (controller.released) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                controller.focusState = FocusLoss.Granted;
                if (controller.pendingResume) {
                    controller.pendingResume = false;
                    controller.onDuckAction.invoke(Boolean.FALSE);
                }
                if (controller.playState == FocusState.WaitingForGain) {
                    controller.startFadeTo(true);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Another player took over for good: pause and give the focus back.
                controller.focusState = FocusLoss.Loss;
                controller.abandonFocus();
                controller.startFadeTo(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                controller.focusState = FocusLoss.TransientLoss;
                if (controller.playbackState instanceof state.Playing) {
                    controller.startFadeTo(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                controller.focusState = FocusLoss.TransientLoss;
                controller.pendingResume = true;
                controller.onDuckAction.invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
