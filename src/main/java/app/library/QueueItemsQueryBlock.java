/*
 * Loads one now-playing queue's items in sortOrder, each paired with the playback row its
 * playbackId names. runQuery reads the rows twice. The first pass gathers the playback ids as map
 * keys, and PlaybackLoader.fillPlaybackItems fills that map. After a reset, the second pass builds
 * each item and looks its playback up in the map. A missing playback ends the load with
 * IllegalStateException.
 */
package app.library;

import app.collection.CompactMap;
import app.db.model.NowPlayingQueueItemEntity;
import app.db.model.NowPlayingQueueItemWithPlayback;
import app.db.model.PlaybackItemEntity;
import app.sqlite.SqlStatement;
import app.sqlite.SupportDatabase;
import app.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one now-playing queue with their playback rows (PlaybackLoader.loadPlaylistWithItems).
 */
public final class QueueItemsQueryBlock implements Task {
    /**
     * The queue id, bound to the query's only placeholder, so rows of other queues are never read.
     */
    public final long key;
    public final PlaybackLoader loader;

    public QueueItemsQueryBlock(final long key, final PlaybackLoader loader) {
        this.key = key;
        this.loader = loader;
    }

    @Override
    public Object runQuery(Object rawDb) {
        // rawDb must be a SupportDatabase; anything else makes the cast throw ClassCastException
        // before a statement is prepared.
        final SupportDatabase db = (SupportDatabase) rawDb;
        final PlaybackLoader db_Impl = this.loader;

        final String sql = "SELECT * FROM now_playing_items WHERE queueId = ? ORDER BY sortOrder ASC";
        final SqlStatement _statement = db.prepare(sql);
        try {
            int _argIndex = 1;
            _statement.bindLong(_argIndex, key);
            final int _cursorIndexOfId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "id");
            final int _cursorIndexOfQueueId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "queueId");
            final int _cursorIndexOfPlaybackId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "playbackId");
            final int _cursorIndexOfSortOrder =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "sortOrder");
            // First pass collects the playback ids, the loader fills in their items
            final CompactMap<String, PlaybackItemEntity> _collectionPlayback = new CompactMap<>(0);
            while (_statement.step()) {
                // Only the playback id is read here, stored with a null value; a map keeps one
                // entry per key, so an id shared by several queue items is listed once.
                _collectionPlayback.put(_statement.getText(_cursorIndexOfPlaybackId), null);
            }
            // Rewinds the statement so the second loop walks the same rows again from the start,
            // now that the map holds their playback items.
            _statement.reset();
            db_Impl.fillPlaybackItems((SupportDatabase) rawDb, _collectionPlayback);
            final List<NowPlayingQueueItemWithPlayback> _result = new ArrayList<NowPlayingQueueItemWithPlayback>();
            while (_statement.step()) {
                final NowPlayingQueueItemWithPlayback _item;
                final NowPlayingQueueItemEntity _tmpQueueItem;
                final long _tmpId = _statement.getLong(_cursorIndexOfId);
                final long _tmpQueueId = _statement.getLong(_cursorIndexOfQueueId);
                final String _tmpPlaybackId;
                _tmpPlaybackId = _statement.getText(_cursorIndexOfPlaybackId);
                final long _tmpSortOrder = _statement.getLong(_cursorIndexOfSortOrder);
                _tmpQueueItem = new NowPlayingQueueItemEntity(_tmpId, _tmpQueueId,
                        _tmpSortOrder, _tmpPlaybackId);
                final PlaybackItemEntity _tmpPlaybackItem;
                final String _tmpKey;
                _tmpKey = _statement.getText(_cursorIndexOfPlaybackId);
                _tmpPlaybackItem = _collectionPlayback.get(_tmpKey);
                // A playback id still without an item after the fill aborts the whole load instead
                // of returning a partial list.
                if (_tmpPlaybackItem == null) {
                    throw new IllegalStateException("Relationship item 'playback' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'playbackId' and entityColumn named 'playbackId'.");
                }
                _item = new NowPlayingQueueItemWithPlayback(_tmpQueueItem, _tmpPlaybackItem);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every exit, the IllegalStateException included.
            _statement.close();
        }
    }
}
