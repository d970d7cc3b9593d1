/*
 * Handles the music widget's broadcast actions. onReceive first initialises MusicWidgetUpdater,
 * then opens MainActivity when the d_2.i check on the context fails or the action is OPEN_PLAYER.
 * Any other action runs in a WidgetActionCoroutine on the receiver's main-thread scope, and
 * goAsync hands that coroutine the PendingResult so the broadcast can outlive onReceive.
 * dispatchWidgetAction maps the PREVIOUS, TOGGLE and NEXT widget actions to MusicPlayService
 * actions and starts the service with them.
 */
package com.pelnotra.arcmusic.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import com.bumptech.glide.d_2;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.playback.MusicPlayService;

import actions.WidgetActionCoroutine;

import app.widget2.MusicWidgetUpdater;

public final class MusicWidgetActionReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each receiver instance has its own Job, and work runs on Dispatchers.Main.immediate, which
     * starts without a redispatch when already on the main thread.
     */
    public final CoroutineScope scope;

    public MusicWidgetActionReceiver() {
        Job parent = JobKt.Job((Job) null);
        // reading the field loads the dispatcher holder
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        this.scope = CoroutineScopeKt.CoroutineScope(parent.plus(Dispatchers.getMain().getImmediate()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs before the null-action check, so even a broadcast without an action initialises the
        // updater.
        MusicWidgetUpdater.INSTANCE.init(context);
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // A failing d_2.i check opens the app instead of running any action, whatever the action
        // is.
        if (!d_2.i(context)) {
            openPlayerActivity(context);
            return;
        }

        if (action.equals("com.pelnotra.arcmusic.widget.action.OPEN_PLAYER")) {
            openPlayerActivity(context);
            return;
        }

        // goAsync must be called during onReceive; the coroutine receives the PendingResult so it
        // can finish the broadcast later.
        BroadcastReceiver.PendingResult result = goAsync();
        WidgetActionCoroutine widgetAction = new WidgetActionCoroutine(result, this, context, action, null);
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, widgetAction);
    }

    public static void openPlayerActivity(Context context) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(335544320);
        appContext.startActivity(intent);
    }

    public static final void dispatchWidgetAction(MusicWidgetActionReceiver receiver, Context context, String action) {
        String actionName = null;
        // Matches on hashCode and then confirms with equals, so a different string with the same
        // hash still leaves actionName null.
        switch (action.hashCode()) {
            case -2104198486:
                if (action.equals("com.pelnotra.arcmusic.widget.action.PREVIOUS")) {
                    actionName = "com.pelnotra.arcmusic.playback.WIDGET_PREVIOUS";
                }
                break;
            case -1754083385:
                if (action.equals("com.pelnotra.arcmusic.widget.action.TOGGLE")) {
                    actionName = "com.pelnotra.arcmusic.playback.WIDGET_TOGGLE";
                }
                break;
            case -2107038682:
                if (action.equals("com.pelnotra.arcmusic.widget.action.NEXT")) {
                    actionName = "com.pelnotra.arcmusic.playback.WIDGET_NEXT";
                }
                break;
        }
        // Any action other than PREVIOUS, TOGGLE or NEXT ends here without starting the service.
        if (actionName == null) {
            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), MusicPlayService.class);
        intent.setAction(actionName);
        Context applicationContext = context.getApplicationContext();
        // From API 26, background service starts are restricted, so the start goes through
        // ContextCompat.startForegroundService.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(applicationContext, intent);
            return;
        }
        applicationContext.startService(intent);
    }
}
