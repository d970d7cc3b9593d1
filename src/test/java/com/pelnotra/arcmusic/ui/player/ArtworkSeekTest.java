package com.pelnotra.arcmusic.ui.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.main.ArtworkGestureListener;
import app.main.EntryPhase;
import app.main.SeekDirection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 49 on the player artwork: a double tap seeks by the set step, right half forward, left half back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtworkSeekTest {
    private static MotionEvent upAt(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0);
    }

    @Test
    public void doubleTapsSeekByTheStepsAndRepeatsAddUp() {
        PlayerSurfaceArtworkControlView view = new PlayerSurfaceArtworkControlView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        view.setInteractionActive(true);
        List<Object> seeks = new ArrayList<>();
        view.setOnSeekBy(ms -> {
            seeks.add(ms);
            return Unit.INSTANCE;
        });
        ArtworkGestureListener gestures = new ArtworkGestureListener(view);

        // Defaults until the settings' providers are set: 30 s forward, 15 s back.
        gestures.onDoubleTap(upAt(300f));
        gestures.onDoubleTapEvent(upAt(300f));
        gestures.onDoubleTap(upAt(50f));
        gestures.onDoubleTapEvent(upAt(50f));
        assertEquals(List.of(30000L, -15000L), seeks);

        view.setFastForwardStepMsProvider(() -> 10000L);
        view.seek(SeekDirection.FORWARD, EntryPhase.START);
        view.seek(SeekDirection.FORWARD, EntryPhase.CONTINUE);
        assertEquals("20", view.seekDurationText.getText().toString().replaceAll("\\D", ""));
        // A step under one second falls back to the default.
        view.setRewindStepMsProvider(() -> 500L);
        view.seek(SeekDirection.REWIND, EntryPhase.START);
        assertEquals(List.of(30000L, -15000L, 10000L, 10000L, -15000L), seeks);
    }
}
