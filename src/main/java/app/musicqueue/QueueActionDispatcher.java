/*
 * Acts as one callback type whose fixed kind chooses among three actions on the queue sheet. Kind
 * 0 takes a list position, looks up that row's song id and launches a PlayQueueLoader in the view
 * lifecycle scope. Kind 1 starts an ItemTouchHelper drag on a view holder. Any other kind takes a
 * song id directly and launches a PlayQueueLoader through its other constructor. Every call
 * returns Unit.
 */
package app.musicqueue;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.BuildersKt;
import functions.Task;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class QueueActionDispatcher implements Task {

    public final int kind;

    public final PlayQueueBottomSheet fragment;

    public QueueActionDispatcher(
            final PlayQueueBottomSheet fragment,
            final int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object obj) {
        final var kind = this.kind;
        final var result = Unit.INSTANCE;
        final var fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Kind 0 callers must pass a boxed Integer position, or the cast throws.
                final int position = (Integer) obj;
                final var song = fragment.adapter.getSongIdAt(position);
                // A position outside the list makes getSongIdAt return null, and then nothing is
                // launched.
                if (song != null) {
                    final var scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                    BuildersKt.launch(scope, null, null, new PlayQueueLoader(fragment, song, null), 3);
                }
                break;
            }
            case 1: {
                final var viewHolder = (ViewHolder) obj;
                final var sheetHelper = PlayQueueBottomSheet.defaultFactory;
                final var itemTouchHelper = fragment.itemTouchHelper;
                // From here the fragment's item touch helper owns the gesture and calls back into
                // its callback as the row moves.
                itemTouchHelper.startDrag(viewHolder);
                break;
            }
            default: {
                final var basicSheetHelper = PlayQueueBottomSheet.defaultFactory;
                // Unlike kind 0, the id arrives directly and is passed as the loader's first
                // constructor argument.
                final var songId = (String) obj;

                // Play the song
                final var scope = LifecycleOwnerKt.getLifecycleScope(
                        fragment.getViewLifecycleOwner()
                );
                BuildersKt.launch(
                        scope, null, null,
                        new PlayQueueLoader(songId, fragment, null),
                        3
                );
                break;
            }
        }
        return result;
    }
}
