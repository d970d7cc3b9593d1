package app.flow3;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import state.Paused;

/**
 * Job 43: a playing song takes the audio focus (MusicPlayService's state step); another app taking it
 * for a while pauses playback, and its return resumes it. The service ending gives the focus back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class AudioFocusControllerTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void aLossPausesAndAGainResumes() {
        PlayerSurfaceBinder player = program.play(0);
        ShadowAudioManager audio = shadowOf((AudioManager) program.getApp().getSystemService(Context.AUDIO_SERVICE));
        program.await("the focus is requested", () -> audio.getLastAudioFocusRequest() != null);
        FocusListener focus = (FocusListener) audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        program.await("waiting for the gain", () -> focus.controller.playState == FocusState.WaitingForGain);
        // The player is paused before the wait begins, so the player's snapshots keep the wait.
        assertTrue("paused before the wait", program.getService().get().currentSnapshot.getStatus() instanceof Paused);
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        program.await("playing again", () -> player.binding.btnPlayPause.isActivated());
    }

    @Test
    public void theServiceEndingWhilePlayingGivesTheFocusBack() {
        program.play(0);
        ShadowAudioManager audio = shadowOf((AudioManager) program.getApp().getSystemService(Context.AUDIO_SERVICE));
        program.await("the focus is requested", () -> audio.getLastAudioFocusRequest() != null);
        program.finish();
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }
}
