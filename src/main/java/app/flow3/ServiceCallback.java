/*
 * Adapts two MusicPlayService callbacks to one Function1 class, selected by caseIndex.
 */
package app.flow3;

import com.pelnotra.arcmusic.playback.MusicPlayService;

import app.background.ImageAdjustJob;

import state.PlayerSnapshot;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * caseIndex 0 takes a Boolean ducking flag; any other index takes the PlayerSnapshot song to show in
 * the notification.
 */
public final class ServiceCallback implements Function1 {
    public final int caseIndex;
    public final MusicPlayService service;

    public ServiceCallback(MusicPlayService service, int i) {
        this.caseIndex = i;
        this.service = service;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                boolean isDucking = ((Boolean) value).booleanValue();
                MusicPlayService playService = service;
                // Ducking maps to 0.2 and un-ducking to 1.0. The value goes to an ImageAdjustJob
                // launched in the service scope, so invoke returns before the job runs.
                float volume = isDucking ? 0.2f : 1.0f;
                kotlinx.coroutines.BuildersKt.launch(playService.serviceScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ImageAdjustJob(playService, volume, null, 1));
                return Unit.INSTANCE;
            default:
                PlayerSnapshot song = (PlayerSnapshot) value;
                // The favorite flag is looked up for this snapshot first, and the notification is
                // then rebuilt with it.
                boolean isFav = service.isCurrentSongFavorite(song);
                service.updateNotification(song, isFav);
                return Unit.INSTANCE;
        }
    }
}
