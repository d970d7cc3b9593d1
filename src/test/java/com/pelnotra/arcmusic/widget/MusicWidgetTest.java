/*
 * Tests the 4x1 home-screen widget against a player that PlayerProgram starts, with the
 * SpeedShadowMediaPlayer shadow installed. Robolectric's widget-manager shadow places the widget
 * and renders its views. tapToggle sends the widget's toggle broadcast to a registered
 * MusicWidgetActionReceiver and captures the service intent that the receiver starts; the tests
 * then deliver that intent to MusicPlayService themselves. The second test finishes the program,
 * clears the connector and connection state, and builds a fresh service from the captured intent
 * to check that it restores the saved queue and plays.
 */
package com.pelnotra.arcmusic.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import app.main.PlayerSurfaceBinder;
import app.playback2.PlaybackConnection;
import app.playback3.PlaybackConnector;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import com.pelnotra.arcmusic.playback.MusicPlayService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import state.Playing;

/**
 * Job 44: a placed 4x1 widget shows the playing song; its toggle reaches MusicPlayService and pauses. After a
 * restart with a restored queue, its toggle starts the restored song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class MusicWidgetTest {
    private final PlayerProgram program = new PlayerProgram("Morning");
    /**
     * Set only by the restart test; it is destroyed in teardown after the helper's own finish, and
     * only when present.
     */
    private ServiceController<MusicPlayService> restarted;

    @After
    public void finish() {
        program.finish();
        if (restarted != null) restarted.destroy();
    }

    @Test
    public void widgetShowsTheSongAndItsTogglePauses() {
        PlayerSurfaceBinder player = program.play(0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(program.getApp()));
        // The returned id is what getViewFor looks the rendered view up by; the await below polls
        // it until the provider's update shows the title.
        int id = widgets.createWidget(MusicWidget4x1Provider.class, R.layout.widget_music_player_4x1);
        program.await("widget shows the song", () -> {
            View view = widgets.getViewFor(id);
            return view != null && "Morning".contentEquals(((TextView) view.findViewById(R.id.widgetTitle)).getText());
        });

        Intent toggle = tapToggle();
        // Robolectric records started-service intents without running them, so the test hands the
        // captured toggle intent to the service that is already created.
        program.getService().withIntent(toggle).startCommand(0, 2);
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
        assertEquals("com.pelnotra.arcmusic.playback.WIDGET_TOGGLE", toggle.getAction());
    }

    @Test
    public void afterARestartTheTogglePlaysTheRestoredSong() {
        PlayerSurfaceBinder player = program.play(0);
        player.binding.btnPlayPause.performClick();
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
        // Waits for exactly one row in now_playing_items, the saved queue that the restarted
        // service is expected to read back.
        program.await("queue saved", () -> ProgramStart.count("SELECT * FROM now_playing_items") == 1);
        program.finish();
        // What a new process starts from: no player controller, no service binding.
        PlaybackConnector.INSTANCE.setController(null);
        PlaybackConnector.INSTANCE.setPendingConnection(null);
        PlaybackConnection.disconnect();

        // The tap starts the service anew; it restores the queue, and the toggle plays its song.
        restarted = Robolectric.buildService(MusicPlayService.class, tapToggle()).create().startCommand(0, 1);
        program.await("the restored song plays", () -> restarted.get().currentSnapshot != null
                && restarted.get().currentSnapshot.getStatus() instanceof Playing);
    }

    /** The widget's toggle broadcast, delivered as the system delivers it (with a pending result for goAsync). */
    private Intent tapToggle() {
        // Each call registers another receiver; each test calls this once.
        program.getApp().registerReceiver(new MusicWidgetActionReceiver(), new IntentFilter("com.pelnotra.arcmusic.widget.action.TOGGLE"), Context.RECEIVER_NOT_EXPORTED);
        program.getApp().sendBroadcast(new Intent("com.pelnotra.arcmusic.widget.action.TOGGLE"));
        // Started-service intents queue up in the application shadow. Any intent at the head that
        // is not the toggle is popped and dropped, so the wait ends only with the toggle intent at
        // the head.
        program.await("service asked", () -> {
            Intent next = shadowOf(program.getApp()).peekNextStartedService();
            if (next != null && !"com.pelnotra.arcmusic.playback.WIDGET_TOGGLE".equals(next.getAction())) shadowOf(program.getApp()).getNextStartedService();
            return next != null && "com.pelnotra.arcmusic.playback.WIDGET_TOGGLE".equals(next.getAction());
        });
        // Pops the toggle intent that the await left at the head of the queue.
        return shadowOf(program.getApp()).getNextStartedService();
    }
}
