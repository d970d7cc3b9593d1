/*
 * Zero-argument check that answers true only when the manager still holds the given link, both
 * sessions are released and the gate flag reads true.
 */
package app.player;

import app.link.SystemLink;
import app.playback3.FlagReader;

public final class ReadyCheck implements kotlin.jvm.functions.Function0 {
    public final CrossfadeManager manager;
    public final SystemLink slot;
    public final PlaybackSession first;
    public final PlaybackSession second;
    public final FlagReader gate;

    public ReadyCheck(CrossfadeManager manager, SystemLink slot, PlaybackSession first, PlaybackSession second, FlagReader gate) {
        this.manager = manager;
        this.slot = slot;
        this.first = first;
        this.second = second;
        this.gate = gate;
    }

    @Override
    public final Object invoke() {
        // The && chain short-circuits, so the gate is invoked only after the other three
        // conditions hold.
        return manager.systemLink == slot && first.released && second.released && ((Boolean) gate.invoke()).booleanValue();
    }
}
