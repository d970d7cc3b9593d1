package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.dispatch2.PlayMode2;
import app.library2.SongsTabFragment;
import com.pelnotra.arcmusic.PlayerProgram;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;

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
        Fragment home = program.start();
        program.await("songs tab", () -> songsTab(home) != null);
        songsTab(home).playbackHandler.play(program.getSongIds().get(1), PlayMode2.PRESERVE_CURRENT);
        PlayerSurfaceBinder player = program.getActivity().playerSurfaceBinder;
        program.await("title shown", () -> "Noon".contentEquals(player.binding.tvTitle.getText()));
        assertEquals("Ann", player.binding.tvArtist.getText().toString());
        assertTrue("play/pause shows playing", player.binding.btnPlayPause.isActivated());
    }

    private static SongsTabFragment songsTab(Fragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof SongsTabFragment) return (SongsTabFragment) f;
        return null;
    }
}
