/*
 * Tests that sending ACTION_AUDIO_BECOMING_NOISY through the app while a song plays turns the play
 * button off. The player and media player run under PlayerProgram and SpeedShadowMediaPlayer, and
 * the program is finished after the test.
 */
package app.flow3;

import android.content.Intent;
import android.media.AudioManager;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 43: headphones unplugged while playing (AUDIO_BECOMING_NOISY to MusicPlayService's receiver): playback pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class BecomingNoisyTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void unpluggingPausesPlayback() {
        PlayerSurfaceBinder player = program.play(0);
        // The broadcast goes through the app, so the service's registered receiver gets it.
        program.getApp().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The pause is awaited, since it may follow the broadcast later.
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
    }
}
