/*
 * Two service coroutine bodies share this SuspendLambda, chosen by caseIndex. Case 0 refreshes the
 * favorite state in the media session and in the notification for the current snapshot. Any other
 * index initializes the widget updater with the application context. invoke makes a fresh instance
 * through create and runs its body at once; neither body suspends, so each call finishes before it
 * returns Unit.
 */
package app.flow3;

import state.PlayerSnapshot;

import app.widget2.MusicWidgetUpdater;

import com.pelnotra.arcmusic.playback.MusicPlayService;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import notification.MediaSessionController;

import android.content.Context;

public final class ServiceSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final MusicPlayService service;

    public ServiceSuspendLambda(MusicPlayService service, Continuation $completion, int i) {
        super(2, $completion);
        this.caseIndex = i;
        this.service = service;
    }

    @Override
    public final Object invoke(Object value, Object create) {
        switch (caseIndex) {
            case 0:
                Set point = (Set) value;
                // The Set only triggers the refresh; neither create nor the body reads its
                // contents.
                ServiceSuspendLambda create2 = (ServiceSuspendLambda) create(point, (Continuation) create);
                Unit u = Unit.INSTANCE;
                create2.invokeSuspend(u);
                return u;
            default:
                CoroutineScope scope = (CoroutineScope) value;
                ServiceSuspendLambda create3 = (ServiceSuspendLambda) create(scope, (Continuation) create);
                Unit u2 = Unit.INSTANCE;
                create3.invokeSuspend(u2);
                return u2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new ServiceSuspendLambda(service, continuation, 0);
            default:
                return new ServiceSuspendLambda(service, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (caseIndex) {
            case 0:
                ResultKt.throwOnFailure($result);
                MusicPlayService service = this.service;
                // With no current snapshot, nothing is updated.
                PlayerSnapshot song = service.currentSnapshot;
                if (song != null) {
                    boolean favorite = service.isCurrentSongFavorite(song);
                    MediaSessionController controller = service.sessionManager;
                    // sessionManager must be set before this runs; otherwise an
                    // UninitializedPropertyAccessException is thrown and the notification is not
                    // updated.
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    // The favorite flag is computed once and used for both the session action and
                    // the notification, so the two agree.
                    controller.updateFavoriteAction(favorite);
                    service.updateNotification(song, favorite);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                MusicWidgetUpdater musicWidgetUpdater = MusicWidgetUpdater.INSTANCE;
                Context applicationContext = this.service.getApplicationContext();
                musicWidgetUpdater.init(applicationContext);
                return Unit.INSTANCE;
        }
    }
}
