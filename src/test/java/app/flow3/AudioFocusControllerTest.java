package app.flow3;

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
 * for a while pauses playback, and its return resumes it.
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
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated()
                && program.getService().get().currentSnapshot.getStatus() instanceof Paused);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        program.await("playing again", () -> player.binding.btnPlayPause.isActivated());
    }
}
