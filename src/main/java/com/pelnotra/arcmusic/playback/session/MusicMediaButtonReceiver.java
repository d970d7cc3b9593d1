/*
 * Turns each media-button broadcast that carries a key event into a start command for
 * MusicPlayService. The command has its own action string and copies every extra from the
 * broadcast, so the service reads the key event itself.
 */
package com.pelnotra.arcmusic.playback.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.arcmusic.playback.MusicPlayService;

import app.internal.NullSafeEquals;

public final class MusicMediaButtonReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) return;
        // A null intent gives a null action instead of being dereferenced.
        String action = intent != null ? intent.getAction() : null;
        if (!NullSafeEquals.areEqual(action, "android.intent.action.MEDIA_BUTTON")) return;
        // A broadcast without the key-event extra has nothing for the service to handle, so it is
        // dropped here.
        if (!intent.hasExtra("android.intent.extra.KEY_EVENT")) return;

        Intent serviceIntent = new Intent(context, MusicPlayService.class);
        serviceIntent.setAction("com.pelnotra.arcmusic.playback.MEDIA_BUTTON");
        // putExtras copies the whole extras bundle, including the key event, into the service
        // intent.
        serviceIntent.putExtras(intent);
        try {
            context.startService(serviceIntent);
        } catch (Throwable th) {
            // Starting the service may be refused; the event is dropped.
        }
    }
}
