package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import app.dispatch2.PlayMode2;
import app.library2.SongsTabFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import state.Playing;

/**
 * Job 31: a song tapped in the songs tab plays through MusicPlayService's MediaPlayer; the player shows it, and
 * Play after Pause goes on from where the song was. A tapped song whose file is gone is skipped at once, with no
 * exception thrown out of the player's worker thread.
 */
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
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        player.binding.btnPlayPause.performClick();
        program.await("paused at 1:00", () -> !player.binding.btnPlayPause.isActivated()
                && player.binding.tvElapsed.getText().toString().equals("1:00"));
        // Play goes on from where the song was paused, not from its start.
        player.binding.btnPlayPause.performClick();
        program.await("playing again", () -> program.getService().get().currentSnapshot.getStatus() instanceof Playing);
        long position = program.getService().get().currentSnapshot.position;
        assertTrue("plays on from " + position, position >= 60_000);
        player.binding.btnPlayPause.performClick();
        program.await("paused again", () -> !player.binding.btnPlayPause.isActivated());

        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            new File(program.getApp().getFilesDir(), "music/Morning.mp3").delete();
            SongsTabFragment tab = (SongsTabFragment) program.screen().getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SongsTabFragment).findFirst().get();
            tab.playbackHandler.play(program.getSongIds().get(0), PlayMode2.PRESERVE_CURRENT);
            program.await("the next song plays", () -> player.binding.btnPlayPause.isActivated());
            assertEquals("Noon", player.binding.tvTitle.getText().toString());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
