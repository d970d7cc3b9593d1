package app.queue;

import app.dispatch2.PlayMode;

/** The repeat mode and shuffle flag a replaced queue plays with. */
public final class ModeSettings {
    public final PlayMode mode;
    public final boolean shuffled;

    public ModeSettings(PlayMode mode, boolean shuffled) {
        this.mode = mode;
        this.shuffled = shuffled;
    }
}
