package app.main;

import static org.junit.Assert.assertEquals;

import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 31: a song tapped in the songs tab plays through MusicPlayService's MediaPlayer; the player shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class InAppPlayerTest {
    private final PlayerProgram program = new PlayerProgram("Morning", "Noon");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void aTappedSongPlaysAndThePlayerShowsIt() {
        PlayerSurfaceBinder player = program.play(1);
        assertEquals("Noon", player.binding.tvTitle.getText().toString());
        assertEquals("Ann", player.binding.tvArtist.getText().toString());
        player.binding.btnPlayPause.performClick();
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
    }
}
