/*
 * Continuation state for MediaSessionManager.loadSession; its fields keep the values that must
 * survive a suspension, and label records where to resume. s stores the resumed value in SHA256,
 * sets the top bit of label (0x80000000), and calls loadSession again with this object, passing
 * null for the other two arguments.
 */
package app.player;

import app.playback3.QueueExecutionAction;
import app.playback3.QueueOperation;

public final class PrepareContinuation extends hb.c_2 {
    public Object SHA256;
    public final MediaSessionManager owner;
    public int label;
    public BackendState item;
    public QueueExecutionAction next;
    public QueueOperation playerState;
    public Exception result;
    public CrossfadeManager shuffleEnabled;
    public ActionMessage state;

    public PrepareContinuation(MediaSessionManager manager, hb.c_2 completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object s(Object sha256) {
        this.SHA256 = sha256;
        this.label |= 0x80000000;
        return MediaSessionManager.loadSession(this.owner, null, null, this);
    }
}
