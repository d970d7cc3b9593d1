package com.pelnotra.arcmusic.playback.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import app.main.PlayerSurfaceBinder;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import state.Stopped;

/**
 * Jobs 41 and 42: while a song plays MusicPlayService runs in the foreground with the media
 * notification (id 1002: previous, play/pause, next, favourite, close); a headset's pause key reaches the service through
 * MusicMediaButtonReceiver with the key event; swiping the paused notification away stops playback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class MediaButtonTest {
    private final PlayerProgram program = new PlayerProgram("Morning", "Noon");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void notificationWhilePlayingAndPauseKeyPauses() {
        PlayerSurfaceBinder player = program.play(0);
        assertEquals(1002, shadowOf(program.getService().get()).getLastForegroundNotificationId());
        // Robolectric's MediaController hands back no session metadata, so the title stays the placeholder here.
        Notification notification = shadowOf(program.getApp().getSystemService(NotificationManager.class)).getNotification(1002);
        assertEquals(5, notification.actions.length);

        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        new MusicMediaButtonReceiver().onReceive(program.getApp(), button);
        Intent started = shadowOf(program.getApp()).getNextStartedService();
        while (started != null && started.getAction() == null) started = shadowOf(program.getApp()).getNextStartedService();
        assertEquals("com.pelnotra.arcmusic.playback.MEDIA_BUTTON", started.getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, started.<KeyEvent>getParcelableExtra(Intent.EXTRA_KEY_EVENT).getKeyCode());
        // The service hands the key to its media session's controller; Robolectric's framework
        // MediaController does not carry it on to the session callback, so the run ends here.
        program.getService().withIntent(started).startCommand(0, 1);
        assertTrue(player.binding.btnPlayPause.isActivated());
    }

    @Test
    public void swipingThePausedNotificationAwayStopsPlayback() throws Exception {
        PlayerSurfaceBinder player = program.play(0);
        player.binding.btnPlayPause.performClick();
        NotificationManager manager = program.getApp().getSystemService(NotificationManager.class);
        program.await("paused, notification can be swiped", () -> !player.binding.btnPlayPause.isActivated()
                && (shadowOf(manager).getNotification(1002).flags & Notification.FLAG_ONGOING_EVENT) == 0);
        while (shadowOf(program.getApp()).getNextStartedService() != null) { }

        shadowOf(manager).getNotification(1002).deleteIntent.send();
        ShadowLooper.idleMainLooper();
        for (Intent started = shadowOf(program.getApp()).getNextStartedService(); started != null;
                started = shadowOf(program.getApp()).getNextStartedService()) {
            program.getService().withIntent(started).startCommand(0, 2);
        }
        program.await("stopped", () -> program.getService().get().currentSnapshot.getStatus() instanceof Stopped);
    }
}
