/*
 * Arms the sleep timer from the player's timer sheet and moves the main looper's clock forward to
 * check that playback pauses when the timer runs out. choose opens the sheet, taps the row whose
 * label starts with the given text and waits for the timer badge. The tests then read
 * SleepTimerManager's shared state and the play button's activated flag, which is off once
 * playback has paused.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import sleeptimer.SleepTimerManager;

/** Job 34: the timer button's sheet arms a 5 min timer (the badge counts down, playback pauses when it runs out) or an end-of-song timer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class SleepTimerTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        // SleepTimerManager is a singleton whose state outlives one test, so the timer is
        // cancelled first; otherwise the next test would start with a timer already armed.
        SleepTimerManager.INSTANCE.cancel();
        program.finish();
    }

    /** Taps the timer button and, in its sheet, the row whose label starts with the given text. */
    private void choose(PlayerSurfaceBinder player, String label) {
        player.binding.btnTimer.performClick();
        program.await("timer sheet", () -> program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicTimerBottomSheet") != null);
        TimerBottomSheetFragment sheet = (TimerBottomSheetFragment) program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicTimerBottomSheet");
        ViewGroup rows = sheet.getBinding().top;
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.label);
            // The loop keeps the last matching row; if no label matches, row stays null and the
            // click below throws.
            if (text.getText().toString().startsWith(label)) row = rows.getChildAt(i);
        }
        row.performClick();
        program.await("badge shown", () -> player.binding.timerBadge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void fiveMinuteTimerShowsItsBadgeAndPausesPlayback() {
        PlayerSurfaceBinder player = program.play(0);
        // The trailing space stops a label that has another digit after the 5, such as 50, from
        // matching.
        choose(player, "5 ");
        assertTrue(SleepTimerManager.state.getValue().isEnabled);
        assertEquals(300_000L, SleepTimerManager.state.getValue().remainingMillis.longValue());
        // 301 seconds is one second past the 300 000 ms (5 minute) timer, so the timer has run out
        // when the looper stops.
        ShadowLooper.idleMainLooper(301, java.util.concurrent.TimeUnit.SECONDS);
        program.await("paused at expiry", () -> !player.binding.btnPlayPause.isActivated());
    }

    @Test
    public void endOfSongTimerPausesAtTheSongsEndAndTurnsOff() {
        PlayerSurfaceBinder player = program.play(0);
        choose(player, program.getActivity().getString(R.string.end_of_song));
        // 181 seconds runs the looper past the end of the song that is playing.
        ShadowLooper.idleMainLooper(181, java.util.concurrent.TimeUnit.SECONDS);
        program.await("paused at the song's end", () -> !player.binding.btnPlayPause.isActivated());
        program.await("timer off, badge gone", () -> !SleepTimerManager.state.getValue().isEnabled && player.binding.timerBadge.getVisibility() != View.VISIBLE);
    }
}
