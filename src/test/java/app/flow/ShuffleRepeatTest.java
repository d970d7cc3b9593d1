/*
 * Tests the repeat and shuffle buttons on the player screen driven by PlayerProgram, with
 * SpeedShadowMediaPlayer in place of the media player. Icons are compared by the drawable resource
 * they were loaded from, and each change is awaited under a label after its click. The program is
 * finished after each test.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 32: the player's repeat button cycles off, all, one; shuffle toggles; the icons follow the queue. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class ShuffleRepeatTest {
    private final PlayerProgram program = new PlayerProgram("Morning", "Noon", "Night");

    @After
    public void finish() {
        program.finish();
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was created from.
     */
    private int repeatIcon(PlayerSurfaceBinder player) {
        return shadowOf(player.binding.btnRepeat.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void repeatCyclesAndShuffleToggles() {
        PlayerSurfaceBinder player = program.play(0);
        assertEquals(R.drawable.ic_loop_off, repeatIcon(player));
        player.binding.btnRepeat.performClick();
        // The new icon is awaited instead of asserted at once, since it may follow the click
        // later.
        program.await("repeat all", () -> repeatIcon(player) == R.drawable.ic_loop_all);
        player.binding.btnRepeat.performClick();
        program.await("repeat one", () -> repeatIcon(player) == R.drawable.ic_loop_one);
        player.binding.btnShuffle.performClick();
        program.await("shuffle on", () -> player.binding.btnShuffle.isActivated());
        // The play button is still activated, so changing the repeat and shuffle modes left
        // playback running.
        assertTrue(player.binding.btnPlayPause.isActivated());
    }
}
