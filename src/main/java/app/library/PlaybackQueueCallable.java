/*
 * Takes the song list delivered to runQuery and, for the held selection fragment, either shows the
 * no-songs message or starts an ActionSuspendLambda on the fragment's view lifecycle scope. That
 * coroutine gets the key, the songs, a new selection action and the fragment's action handler.
 */
package app.library;

import app.collection.CompactMap;
import app.db.model.NowPlayingQueueItemEntity;
import app.db.model.NowPlayingQueueItemWithPlayback;
import app.db.model.PlaybackItemEntity;
import app.menu.SelectionActionHandler;
import app.playback3.ActionSuspendLambda;
import app.sqlite.SqlStatement;
import app.sqlite.SupportDatabase;
import app.task.Task;
import androidx.fragment.app.Fragment;
import app.ui.HashBuilder;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Task that handles a song list delivered for a selection fragment (callbackType 1; the queue-items
 * query of mode 0 is QueueItemsQueryBlock).
 */
public final class PlaybackQueueCallable implements Task {
    public final long key;
    /**
     * Holds the MusicSelectionFragment.
     */
    public final Object holder;
    public final int callbackType;


    public PlaybackQueueCallable(final MusicSelectionFragment holder, final long key) {
        this.callbackType = 1;
        this.holder = holder;
        this.key = key;
    }


    @Override
    public Object runQuery(Object rawDb) {
        // The constructor always sets callbackType to 1, and only a default branch exists, so this
        // path runs on every call.
        return switch (this.callbackType) {
            default -> {
                final MusicSelectionFragment fragment = (MusicSelectionFragment) this.holder;
                final Object value = rawDb;
                // Here rawDb carries the song list, not a database; the cast throws
                // ClassCastException for any other type.
                final List songs = (List) value;

                final SelectionActionHandler handler = fragment.getActionHandler();

                final app.menu.MusicSelectionAction listener =
                        new app.menu.MusicSelectionAction(fragment, 2);


                final Fragment host = handler.host.fragment;
                // The checks run left to right and stop at the first one that fails. A detached
                // fragment, a key of 0 or less, or an empty list each shows the message and starts
                // no coroutine.
                if (!host.isAdded() || key <= 0 || songs.isEmpty()) {
                    HashBuilder.showMessage(R.string.no_songs);
                } else {
                    app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null,
                            new ActionSuspendLambda(key, songs, listener,
                                    handler, null, 6), 3);
                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
