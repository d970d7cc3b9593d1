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
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Job 44: a placed 4x1 widget shows the playing song; its toggle reaches MusicPlayService and pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class MusicWidgetTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void widgetShowsTheSongAndItsTogglePauses() {
        PlayerSurfaceBinder player = program.play(0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(program.getApp()));
        int id = widgets.createWidget(MusicWidget4x1Provider.class, R.layout.widget_music_player_4x1);
        program.await("widget shows the song", () -> {
            View view = widgets.getViewFor(id);
            return view != null && "Morning".contentEquals(((TextView) view.findViewById(R.id.widgetTitle)).getText());
        });

        // The widget's button broadcast, delivered as the system delivers it (with a pending result for goAsync).
        program.getApp().registerReceiver(new MusicWidgetActionReceiver(), new IntentFilter("com.pelnotra.arcmusic.widget.action.TOGGLE"), Context.RECEIVER_NOT_EXPORTED);
        program.getApp().sendBroadcast(new Intent("com.pelnotra.arcmusic.widget.action.TOGGLE"));
        program.await("service asked", () -> {
            Intent next = shadowOf(program.getApp()).peekNextStartedService();
            if (next != null && !"com.pelnotra.arcmusic.playback.WIDGET_TOGGLE".equals(next.getAction())) shadowOf(program.getApp()).getNextStartedService();
            return next != null && "com.pelnotra.arcmusic.playback.WIDGET_TOGGLE".equals(next.getAction());
        });
        Intent toggle = shadowOf(program.getApp()).getNextStartedService();
        program.getService().withIntent(toggle).startCommand(0, 2);
        program.await("paused", () -> !player.binding.btnPlayPause.isActivated());
        assertEquals("com.pelnotra.arcmusic.playback.WIDGET_TOGGLE", toggle.getAction());
    }
}
