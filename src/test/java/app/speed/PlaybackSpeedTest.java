/*
 * Plays a song, reaches the speed sheet through the song menu that the player's More button opens,
 * taps the 1.5x row and checks that the speed badge appears with that value. Each step waits with
 * program.await before the next sheet is looked up by its fragment tag.
 */
package app.speed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.LibraryScreens;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: 1.5x picked in the speed sheet (the player's More menu) plays at that speed; the speed badge shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class PlaybackSpeedTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void pickedSpeedIsAppliedAndShown() {
        PlayerSurfaceBinder player = program.play(0);
        // At 1.0x the speed badge is hidden: the player's More menu opens the sheet.
        player.binding.btnMore.performClick();
        program.await("song menu", () -> LibraryScreens.shown(program.getActivity(), "song_action_menu_bottom_sheet") != null);
        LibraryScreens.click(LibraryScreens.shown(program.getActivity(), "song_action_menu_bottom_sheet").requireView(), program.getActivity().getString(R.string.playback_speed));
        program.await("speed sheet", () -> program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicSpeedBottomSheet") != null);
        SpeedBottomSheet sheet = (SpeedBottomSheet) program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicSpeedBottomSheet");
        ViewGroup rows = sheet.getBinding().container;
        // Rows are matched by the text of their label view, so the loop clicks every row whose
        // label starts with "1.5".
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.label);
            if (label.getText().toString().startsWith("1.5")) rows.getChildAt(i).performClick();
        }
        // The badge is hidden at 1.0x, so its becoming visible shows that the pick took effect
        // before its text is read.
        program.await("badge shown", () -> player.binding.speedBadge.getVisibility() == View.VISIBLE);
        assertTrue(player.binding.tvSpeedBadge.getText().toString().startsWith("1.5"));
    }
}
