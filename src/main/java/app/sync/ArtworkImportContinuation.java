/*
 * Suspension frame for MediaSyncManager.insertOrUpdateMedia. It has typed slots for two longs, an
 * int, a boolean, a SongIdPathMediaStoreId, a SongEntity, an IgnoreRuleSnapshot, a Uri and a
 * nullable cachedId. On resume it records the value in result, sets the sign bit of label, and
 * calls insertOrUpdateMedia with null, false and this frame.
 */
package app.sync;

import android.net.Uri;
import app.coroutine.ContextualContinuation;
import app.db.model.SongEntity;
import app.db.model.SongIdPathMediaStoreId;
import app.coroutines3.IgnoreRuleSnapshot;

public final class ArtworkImportContinuation extends ContextualContinuation {

    public long J$0;

    public long J$1;

    public int I$0;

    public boolean Z$0;

    public final MediaSyncManager owner;

    public SongIdPathMediaStoreId L$0;

    public SongEntity L$1;

    public IgnoreRuleSnapshot L$2;

    public Uri L$3;

    public Long cachedId;

    public Object result;

    public int label;

    public ArtworkImportContinuation(MediaSyncManager owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.insertOrUpdateMedia(null, false, this);
    }
}
