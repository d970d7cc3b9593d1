/*
 * Tracks which audio session id each queue item uses, plus one active session id. untrack drops an
 * item, and if that item held the active id and no remaining item shares it, it clears the active
 * session and calls AudioEffectsHolder.clear through onClear. onSessionChanged is a function
 * reference to AudioEffectsHolder.onAudioSessionChanged and is not invoked in this file.
 */
package app.player;

import app.library2.UiActionRunner;
import app.playback3.QueueExecutionIdentity;
import app.tasks.SuspendAction;
import audio.AudioEffectsHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AudioSessionTracker {
    /**
     * Maps QueueExecutionIdentity to Integer session ids; several items may hold the same id.
     */
    public final LinkedHashMap sessionIdsByItem = new LinkedHashMap();
    public final kotlin.jvm.functions.Function1 onSessionChanged = new UiActionRunner(1, AudioEffectsHolder.INSTANCE, AudioEffectsHolder.class, "onAudioSessionChanged", "onAudioSessionChanged(Ljava/lang/Integer;)V", 0, 0, 20);
    public final kotlin.jvm.functions.Function0 onClear = new SuspendAction(0, AudioEffectsHolder.INSTANCE, AudioEffectsHolder.class, "clear", "clear()V", 0, 0, 17);
    public Integer activeSessionId;
    public boolean hasActiveSession;

    // Clears the active session once no remaining item still uses it.
    public final void untrack(QueueExecutionIdentity listener) {
        // An item that is not tracked is ignored, so a repeated untrack has no effect.
        if (!sessionIdsByItem.containsKey(listener)) {
            return;
        }
        Integer removed = (Integer) sessionIdsByItem.remove(listener);
        Collection currentIds;
        // Only removing the active id can clear anything. Example: A→7 and B→7 with 7 active;
        // untracking A keeps 7 because B still holds it, and untracking B afterwards clears it.
        if (hasActiveSession && kotlin.jvm.internal.Intrinsics.areEqual(removed, activeSessionId)) {
            currentIds = sessionIdsByItem.values();
            boolean sessionStillInUse = false;
            if (currentIds == null || !currentIds.isEmpty()) {
                Iterator iterator = currentIds.iterator();
                while (iterator.hasNext()) {
                    Integer id = (Integer) iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(id, activeSessionId)) {
                        sessionStillInUse = true;
                        break;
                    }
                }
            }
            if (!sessionStillInUse) {
                hasActiveSession = false;
                activeSessionId = null;
                onClear.invoke();
            }
        }
    }
}
