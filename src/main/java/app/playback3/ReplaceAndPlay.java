/*
 * Queue command to replace the queue with a list of items and start playback, carrying a play
 * mode, an optional anchor index and a start position. withItems returns a copy that differs only
 * in its list and keeps intent, anchor and start position.
 */
package app.playback3;

import app.dispatch2.PlayMode2;
import java.util.List;
import app.media.StartPosition;

public final class ReplaceAndPlay implements QueueCommand {
    /**
     * Null when no anchor is given; equals treats null as its own value and hashCode counts it as
     * 0.
     */
    public final Integer anchorIndex;
    public final List items;
    public final PlayMode2 intent;
    public final StartPosition startPosition;

    // Copies replaceAndPlay with its items replaced by list.
    public static ReplaceAndPlay withItems(ReplaceAndPlay replaceAndPlay, List list) {
        PlayMode2 intent = replaceAndPlay.intent;
        Integer anchorIndex = replaceAndPlay.anchorIndex;
        StartPosition startPosition = replaceAndPlay.startPosition;
        return new ReplaceAndPlay(list, intent, anchorIndex, startPosition);
    }

    public ReplaceAndPlay(List items, PlayMode2 intent, Integer anchorIndex, StartPosition startPosition) {
        this.items = items;
        this.intent = intent;
        this.anchorIndex = anchorIndex;
        this.startPosition = startPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceAndPlay)) {
            return false;
        }
        ReplaceAndPlay replaceAndPlay = (ReplaceAndPlay) obj;
        // intent is compared with ==, so two commands match only if they hold the same PlayMode2
        // instance. items are compared with List.equals, element by element in order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, replaceAndPlay.items) && this.intent == replaceAndPlay.intent && kotlin.jvm.internal.Intrinsics.areEqual(this.anchorIndex, replaceAndPlay.anchorIndex) && kotlin.jvm.internal.Intrinsics.areEqual(this.startPosition, replaceAndPlay.startPosition);
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.items.hashCode() * 31) + this.intent.hashCode()) * 31;
        Integer num = this.anchorIndex;
        // items and startPosition are dereferenced directly, so neither may be null.
        return ((hashCode + (num == null ? 0 : num.hashCode())) * 31) + this.startPosition.hashCode();
    }

    @Override
    public final String toString() {
        return "ReplaceAndPlay(items=" + this.items + ", intent=" + this.intent + ", anchorIndex=" + this.anchorIndex + ", startPosition=" + this.startPosition + ")";
    }
}
