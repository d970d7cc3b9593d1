package com.pelnotra.arcmusic.playback

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.session.MediaButtonReceiver
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.playback.session.MusicMediaButtonReceiver

/**
 * What the playback notification is built from: a controller of the service's media session, the
 * intents of its transport buttons, and the tap that opens the app with the player expanded.
 */
class PlaybackNotificationAdapter(val context: Context, sessionToken: MediaSessionCompat.Token) {

    val controller = MediaControllerCompat(context, sessionToken)

    /** Opens the main screen and expands the player. */
    val contentIntent: PendingIntent = PendingIntent.getActivity(
        context,
        0,
        Intent(context, MainActivity::class.java)
            .putExtra("com.pelnotra.arcmusic.extra.EXPAND_PLAYER_ON_OPEN", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * A media-button broadcast for one PlaybackStateCompat action, delivered to the app's media
     * button receiver, which hands the key event to the service.
     */
    fun actionIntent(action: Long): PendingIntent? = MediaButtonReceiver.buildMediaButtonPendingIntent(
        context,
        ComponentName(context, MusicMediaButtonReceiver::class.java),
        action
    )
}
