/*
 * Opens the equalizer sheet from the player's button and finds it by its fragment tag. It flips
 * the sheet's switch and checks that the integer 1 is stored under enable in the music_equalizer
 * preferences. It then checks that dismissing the sheet activates the player's button.
 */
package equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 36: the player's equalizer button opens the sheet; switching it on is stored in music_equalizer; closing the sheet lights the button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class EqualizerTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void switchingTheEqualizerOnIsStored() {
        PlayerSurfaceBinder player = program.play(0);
        player.binding.btnEqualizer.performClick();
        // The click only asks for the sheet, so the test waits until the fragment manager holds a
        // fragment under that tag before looking it up.
        program.await("equalizer sheet", () -> program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicEqualizerBottomSheet") != null);
        Fragment sheet = program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicEqualizerBottomSheet");
        CompoundButton enable = sheet.requireView().findViewById(R.id.eqSwitch);
        enable.performClick();
        // getInt falls back to 0 when the key is missing, so this wait passes only after the
        // switch's handler has written 1.
        program.await("stored on", () -> program.getApp().getSharedPreferences("music_equalizer", 0).getInt("enable", 0) == 1);
        ((DialogFragment) sheet).dismiss();
        program.await("button lit", () -> player.binding.btnEqualizer.isActivated());
        assertTrue(enable.isChecked());
        assertEquals(1, program.getApp().getSharedPreferences("music_equalizer", 0).getInt("enable", 0));
    }
}
