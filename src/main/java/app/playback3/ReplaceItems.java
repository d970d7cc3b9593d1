/*
 * Queue command to replace the queue's items under a play mode, paired with a playback command to
 * run afterwards. withItems swaps only the list and keeps intent and playback.
 */
package app.playback3;

import app.dispatch2.PlayMode2;
import java.util.List;

public final class ReplaceItems implements QueueCommand {
    public final List items;
    public final PlayMode2 intent;
    /**
     * Any PlaybackCommand, for example a SelectAndPrepare holding its own anchor and start
     * position.
     */
    public final PlaybackCommand playback;

    // Copies replaceItems with its items replaced by list.
    public static ReplaceItems withItems(ReplaceItems replaceItems, List list) {
        PlayMode2 intent = replaceItems.intent;
        PlaybackCommand playback = replaceItems.playback;
        return new ReplaceItems(list, intent, playback);
    }

    public ReplaceItems(List items, PlayMode2 intent, PlaybackCommand playback) {
        this.items = items;
        this.intent = intent;
        this.playback = playback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceItems)) {
            return false;
        }
        ReplaceItems replaceItems = (ReplaceItems) obj;
        // Unlike items, playback is compared through playback.equals called directly, so it must
        // be non-null; intent is compared by identity.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, replaceItems.items) && this.intent == replaceItems.intent && this.playback.equals(replaceItems.playback);
    }

    @Override
    public final int hashCode() {
        return (((this.items.hashCode() * 31) + this.intent.hashCode()) * 31) + this.playback.hashCode();
    }

    @Override
    public final String toString() {
        return "Replace(items=" + this.items + ", intent=" + this.intent + ", playback=" + this.playback + ")";
    }
}
