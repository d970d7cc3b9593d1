/*
 * Serves as the item touch callback for the queue list, allowing up/down drags and left swipes.
 * During a drag, onMove records the dragged song, its first and latest positions, and moves the
 * entry in adapter.items step by step. When the gesture ends, clearView reports the song and the
 * id now following it to moveListener and resets the drag fields. A swipe removes the row at once
 * and hands its song id to the actions dispatcher. onChildDraw paints a red strip with a remove
 * icon behind a left swipe and gives one haptic pulse past a third of the width.
 */
package app.musicqueue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.ArtistDetailFunctions;

import com.pelnotra.arcmusic.R;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles swipe-to-delete and drag-to-reorder interactions for the queue list.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final QueueAdapter adapter;
    public final ArtistDetailFunctions moveListener;
    public final QueueActionDispatcher actions;

    public final ColorDrawable background;
    public final Drawable deleteIcon;

    public String swipedSongId;
    /**
     * Both positions stay POSITION_NONE between gestures. fromPosition is set once per drag, and
     * toPosition is set on every step.
     */
    public int fromPosition = POSITION_NONE;
    public int toPosition = POSITION_NONE;
    private static final int POSITION_NONE = -1;
    /**
     * Makes the haptic pulse fire only once per swipe; onSwiped and clearView reset it.
     */
    public boolean triggered;

    public SwipeDeleteCallback(
            @NonNull final QueueAdapter adapter,
            @NonNull final Context context,
            @NonNull final ArtistDetailFunctions moveListener,
            @NonNull final QueueActionDispatcher actions
            ) {
        // 4: swipe to the left
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 4);
        this.adapter = adapter;
        this.moveListener = moveListener;
        this.actions = actions;
        final int backgroundColor = context.getColor(R.color.red_vivid_650);
        this.background = new ColorDrawable(backgroundColor);
        // When this is null, onChildDraw skips the icon and draws only the red strip.
        this.deleteIcon = context.getDrawable(R.drawable.ic_remove);
    }

    @Override
    @SuppressWarnings("cast.unsafe")
    public void clearView(@NonNull final RecyclerView recyclerView, @NonNull final ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Report the move once the drag has ended at a new position
        if (this.fromPosition != POSITION_NONE
                && this.toPosition != POSITION_NONE
                && this.fromPosition != this.toPosition
        ) {
            final var songId = this.swipedSongId;

            if (songId != null) {
                // Find where the dragged song ended up
                final ArrayList queueList = adapter.items;

                // Searching by id finds the song wherever the onMove steps left it.
                int movedIndex = -1;
                for (int i = 0; i < queueList.size(); i++) {
                    if (Objects.equals(
                            ((MusicPlayQueueUiItem) queueList.get(i)).queueItem.playback.playbackId,
                            songId
                    )) {
                        movedIndex = i;
                        break;
                    }
                }

                // Example: dragging A from 0 to 2 in [A,B,C,D] passes through [B,A,C,D] and ends
                // at [B,C,A,D], so moveListener gets (A, D). Dropping A last would give (A, null).
                if (movedIndex >= 0) {
                    // The song now following it, or null at the end of the list
                    final var targetId = adapter.getSongIdAt(movedIndex + 1);
                    moveListener.invoke(songId, targetId);
                }
            }
        }
        // The reset runs whether or not a move was reported, including after swipes, so the next
        // gesture starts clean.
        swipedSongId = null;
        fromPosition = POSITION_NONE;
        toPosition = POSITION_NONE;
        triggered = false;
    }

    @Override
    public float getSwipeThreshold(@NonNull final ViewHolder viewHolder) {
        return 0.33333334f;  // Only 33% needed to trigger swipe
    }

    @Override
    public boolean onMove(
            @NonNull final RecyclerView recyclerView,
            @NonNull final ViewHolder viewHolder,
            @NonNull final ViewHolder target
    ) {

        // Capture starting position
        final int fromPos = viewHolder.getPosition();
        // RecyclerView gives -1 for a holder without a position, which equals POSITION_NONE and
        // makes the step be refused.
        final int toPos = target.getPosition();
        if (fromPos != POSITION_NONE && toPos != POSITION_NONE) {
            // Only the first step records the song and start position, because fromPos follows the
            // row as it moves.
            if (this.fromPosition == POSITION_NONE) {
                this.swipedSongId = adapter.getSongIdAt(fromPos);
                this.fromPosition = fromPos;
            }

            // Update end position
            this.toPosition = toPos;

            // Reorder ArrayList for smooth drag animation - only move if actually different
            if (fromPos != toPos && fromPos >= 0 && fromPos < adapter.items.size() && toPos >= 0 && toPos < adapter.items.size()) {
                final var item = adapter.items.remove(fromPos);
                adapter.items.add(toPos, item);

                // Notify the move for a smooth animation
                adapter.notifyItemMoved(fromPos, toPos);
                adapter.updatePlayingIndicator(false);
            }

            // The step counts as accepted even when the bounds check skipped the list change.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSwiped(@NonNull final ViewHolder viewHolder, final int direction) {
        final int swipedPosition = viewHolder.getPosition();
        if (swipedPosition != POSITION_NONE) {
            final var songId = adapter.getSongIdAt(swipedPosition);
            if (songId != null) {
                // A non-null id from getSongIdAt already means the position is in range, so this
                // check only guards the remove.
                if (swipedPosition >= 0 && swipedPosition < adapter.items.size()) {
                    adapter.items.remove(swipedPosition);
                    adapter.notifyItemRemoved(swipedPosition);
                    adapter.updatePlayingIndicator(false);
                }

                triggered = false;
                // The row leaves the list and animates out before the dispatcher receives the id
                // as a String.
                actions.invoke(songId);
            }
        }
    }

    @Override
    public void onChildDraw(
            @NonNull final Canvas c,
            @NonNull final RecyclerView recyclerView,
            @NonNull final ViewHolder viewHolder,
            final float dX, final float dY,
            final int actionState, final boolean isCurrentlyActive
    ) {

        // Draw red background + icon for swipe (action state 1)
        if (actionState == 1) {
            @SuppressWarnings("cast.unsafe") final View itemView = viewHolder.itemView;

            // Swiping left gives a negative dX
            if (dX < 0) {
                // Calculate bounds for red background
                int left = (int) (itemView.getRight() + dX);
                left = Math.min(left, itemView.getRight());
                final int top = itemView.getTop();
                final int right = itemView.getRight();
                final int bottom = itemView.getBottom();

                // Save canvas state to constrain drawing to background only
                final int saveCount = c.save();
                c.clipRect(left, top, right, bottom);

                try {
                    // Draw red background
                    this.background.setBounds(left, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    background.draw(c);

                    // Draw delete icon on the right side
                    if (deleteIcon != null) {
                        // The same margin is used vertically and from the right edge. Example: a
                        // 160 px row with a 64 px icon gives margin 48, so the icon is centred
                        // vertically and inset 48 px from the right.
                        final int iconMargin =
                                (itemView.getHeight() - this.deleteIcon.getIntrinsicHeight()) / 2;
                        final int iconTop = itemView.getTop() + iconMargin;
                        final int iconBottom = iconTop + this.deleteIcon.getIntrinsicHeight();
                        final int iconRight = itemView.getRight() - iconMargin;
                        final int iconLeft = iconRight - this.deleteIcon.getIntrinsicWidth();

                        this.deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                        this.deleteIcon.draw(c);
                    }
                } finally {
                    // Restore canvas state
                    c.restoreToCount(saveCount);
                }

                // The threshold is negative and uses the same fraction as the swipe threshold.
                // Example: a 900 px row gives about -300, so the pulse fires once dX reaches that
                // point.
                final float swipeThreshold = getSwipeThreshold(viewHolder) * -itemView.getWidth();
                if (!triggered && dX <= swipeThreshold) {
                    final int strongVibration = HapticFeedbackConstants.LONG_PRESS;
                    itemView.performHapticFeedback(strongVibration);
                    triggered = true;
                }
            }
        }
        // super still translates the row by dX and dY. Drag draws take only this call.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
