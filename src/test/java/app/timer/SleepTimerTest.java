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

/** Job 34: the timer button's sheet arms a 5 min timer; the badge counts down and playback pauses when it runs out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class SleepTimerTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        SleepTimerManager.INSTANCE.cancel();
        program.finish();
    }

    @Test
    public void fiveMinuteTimerShowsItsBadgeAndPausesPlayback() {
        PlayerSurfaceBinder player = program.play(0);
        player.binding.btnTimer.performClick();
        program.await("timer sheet", () -> program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicTimerBottomSheet") != null);
        TimerBottomSheetFragment sheet = (TimerBottomSheetFragment) program.getActivity().getSupportFragmentManager().findFragmentByTag("AM-MusicTimerBottomSheet");
        ViewGroup rows = sheet.getBinding().top;
        View fiveMinutes = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.label);
            if (label.getText().toString().startsWith("5 ")) fiveMinutes = rows.getChildAt(i);
        }
        fiveMinutes.performClick();
        program.await("badge shown", () -> player.binding.timerBadge.getVisibility() == View.VISIBLE);
        assertTrue(SleepTimerManager.state.getValue().isEnabled);
        assertEquals(300_000L, SleepTimerManager.state.getValue().remainingMillis.longValue());
        ShadowLooper.idleMainLooper(301, java.util.concurrent.TimeUnit.SECONDS);
        program.await("paused at expiry", () -> !player.binding.btnPlayPause.isActivated());
    }
}
