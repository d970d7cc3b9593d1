/*
 * Serves several no-argument MusicPlayService actions through one Function0 class, picked by
 * caseIndex. Case 0 sends Pause to the player, case 1 unbinds and stops the service, and cases 2
 * and 3 return PendingIntents for the favorite-toggle and close actions. Any other index toggles
 * the favorite. Action cases return Unit and intent cases return the PendingIntent.
 */
package app.flow3;

import android.app.PendingIntent;
import android.content.Intent;

import app.coroutines.AppGlobals;

import app.playback.Pause;

import app.playback2.PlaybackConnection;

import com.pelnotra.arcmusic.playback.MusicPlayService;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ServiceActionSupplier implements Function0 {
    public final int caseIndex;
    public final MusicPlayService service;

    public ServiceActionSupplier(MusicPlayService service, int i) {
        this.caseIndex = i;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        MusicPlayService musicPlayService = this.service;
        switch (caseIndex) {
            case 0:
                musicPlayService.dispatchPlayerCommand(Pause.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                PlaybackConnection playbackConnection = PlaybackConnection.INSTANCE;
                AudioBinder audioBinder = musicPlayService.binder;
                // Unbinds only when the shared connection holds this service's own binder and is
                // still bound; otherwise the service just stops.
                if (PlaybackConnection.service == audioBinder && PlaybackConnection.bound) {
                    try {
                        AppGlobals.getAppContext().unbindService(PlaybackConnection.serviceConnection);
                    } catch (Throwable e) {
                        // the connection may already be gone
                    }
                    // bound is cleared and disconnect runs even if unbindService threw.
                    PlaybackConnection.bound = false;
                    PlaybackConnection.disconnect();
                }
                musicPlayService.stopSelf();
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                // Flags 201326592 are FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, and the close intent
                // below uses the same flags; each of the two intents has its own request code.
                PendingIntent pendingIntent = PendingIntent.getService(musicPlayService, 2001, new Intent(musicPlayService, MusicPlayService.class).setAction("com.pelnotra.arcmusic.playback.TOGGLE_FAVORITE"), 201326592);
                return pendingIntent;
            case 3:
                Object res = PendingIntent.getService(musicPlayService, 2002, new Intent(musicPlayService, MusicPlayService.class).setAction("com.pelnotra.arcmusic.playback.CLOSE"), 201326592);
                return res;
            default:
                musicPlayService.toggleFavorite();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
