/*
 * Starts playback of a three-song program at index 0, taps the player's queue button and waits for
 * the queue sheet fragment to appear under its tag. Once the sheet's adapter holds all three
 * entries, the list is given an exact size so its rows get view holders. Tapping the row at
 * adapter position 2 must then switch both the full and the compact title to "Morning". The
 * program object owns the activity and player, and it is finished after each test.
 */
package app.musicqueue;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 33: the player's queue button opens the queue sheet with the playing queue; tapping an entry plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class PlayQueueSheetTest {
    /**
     * The names go in as Morning, Noon, Night, but the queue lists them newest first, which puts
     * "Morning" at position 2.
     */
    private final PlayerProgram program = new PlayerProgram("Morning", "Noon", "Night");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void queueSheetListsTheQueueAndATapJumps() {
        PlayerSurfaceBinder player = program.play(0);
        player.binding.btnQueue.performClick();
        // The sheet is shown asynchronously, so the test polls for its tag before looking the
        // fragment up.
        program.await("sheet shown", () -> program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicPlayQueueBottomSheet") != null);
        PlayQueueBottomSheet sheet = (PlayQueueBottomSheet) program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicPlayQueueBottomSheet");
        RecyclerView list = sheet.getBinding().recyclerView;
        program.await("queue listed", () -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView binds no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(2) would return null and the click would
        // fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // contentEquals is used because getText returns a CharSequence, not necessarily a String.
        program.await("last entry (Morning, in the tab's newest-first order) plays", () -> "Morning".contentEquals(player.binding.tvTitle.getText()));
        assertEquals("Morning", player.binding.tvTitleCompact.getText().toString());
    }
}
