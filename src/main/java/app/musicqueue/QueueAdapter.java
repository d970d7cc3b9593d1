/*
 * Backs the queue list. The items list holds MusicPlayQueueUiItem rows, which other code also
 * edits directly, and each row is bound to a QueueViewHolder. The song title goes into the
 * subtitle view and the artist into the title view, next to the cover and a playing indicator.
 * nowPlayingId and isPlaying describe the current song, and lastBoundPlayingId remembers which
 * song the indicator was last drawn for. That lets setPlaying and updatePlayingIndicator refresh
 * just the affected rows with a playing-state payload. The payload bind redraws only artwork or
 * indicator, and an empty payload list falls back to the full bind.
 */
package app.musicqueue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.artist.ClickHandler;
import app.library2.LongPressListener;
import app.library2.ViewBindings;
import app.ui.binding.PlayerBarBinding;

import collections.ListUtils;

import com.bumptech.glide.RequestManager;
import com.pelnotra.arcmusic.R;

import format.Formats;
import recycler.BindingErrors;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RecyclerView adapter for the songs of the play queue.
 */
public final class QueueAdapter extends RecyclerView.Adapter {

    /**
     * Holds the playback id of the current song; a row whose playbackId equals it shows the
     * indicator.
     */
    public String nowPlayingId;
    public boolean isPlaying;

    public final RequestManager requestManager;
    public final app.musicqueue.QueueActionDispatcher clickActions;
    public final app.musicqueue.QueueActionDispatcher dragActions;
    /**
     * Holds MusicPlayQueueUiItem entries only. SwipeDeleteCallback removes and moves entries here
     * itself and then sends the matching notify call.
     */
    public final ArrayList items = new ArrayList();

    public QueueAdapter(
            RequestManager requestManager,
            app.musicqueue.QueueActionDispatcher clickActions,
            app.musicqueue.QueueActionDispatcher dragActions
    ) {
        this.requestManager = requestManager;
        this.clickActions = clickActions;
        this.dragActions = dragActions;
        // Stable ids let RecyclerView match rows across changes through getItemId, which hashes
        // the playback id.
        this.setHasStableIds(true);
    }

    // Track last bound nowPlaying to update only needed items
    public String lastBoundPlayingId;

    // Whether a drag is reordering the rows; a queue load ends it (PlayQueueBottomSheet.loadQueue).
    public boolean reordering;

    public void setReordering(final boolean reordering) {
        this.reordering = reordering;
    }

    /**
     * Rows are refreshed only when the id differs from the last drawn one or play/pause flipped.
     * Example: same id with isPlaying going false to true gives stateChanged true, so that row
     * gets a payload and starts its animation. With neither change, only the flag is stored.
     */
    public void setPlaying(final String playingId, final boolean playing) {
        final var stateChanged = this.isPlaying != playing;
        if (!Objects.equals(lastBoundPlayingId, playingId) || stateChanged) {
            this.nowPlayingId = playingId;
            this.isPlaying = playing;
            updatePlayingIndicator(stateChanged);
        } else {
            this.isPlaying = playing;
        }
    }

    /**
     * Scans linearly for the first row whose playbackId equals songId. It returns null for a null
     * id or no match, so callers compare positions with Objects.equals instead of testing for -1.
     */
    public static Integer indexOfSong(final String songId, final ArrayList list) {
        if (songId != null) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(
                        ((MusicPlayQueueUiItem) list.get(i)).queueItem.playback.playbackId,
                        songId
                )) {
                    index = i;
                    break;
                }
            }
            return index >= 0 ? index : null;
        } else {
            return null;
        }
    }

    public void updatePlayingIndicator(final boolean playingStateChanged) {
        // Positions are looked up fresh in items, so they reflect any earlier removals or moves.
        final var oldPosition = indexOfSong(this.lastBoundPlayingId, this.items);
        final var newPosition = indexOfSong(this.nowPlayingId, this.items);

        // Only update if position actually changed OR if playing state changed
        if (playingStateChanged || !Objects.equals(oldPosition, newPosition)) {
            // Example: the current song changes from the id at row 1 to the id at row 4, so rows 1
            // and 4 each get a payload. When only the play state changed, both positions are the
            // same row, which is notified once.
            if (oldPosition != null) {
                this.notifyItemChanged(oldPosition, PAYLOAD_PLAYING_STATE);
            }

            if (newPosition != null) {
                if (oldPosition == null || newPosition.intValue() != oldPosition.intValue()) {
                    this.notifyItemChanged(newPosition, PAYLOAD_PLAYING_STATE);
                }
            }

            // This is updated only when notifications went out, so a call that changes nothing
            // leaves it as it was.
            this.lastBoundPlayingId = this.nowPlayingId;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(final int position) {
        // Rows without an item or with a null playbackId all get id -1, and playback ids whose
        // hashes collide share an id.
        final var song = (MusicPlayQueueUiItem) ListUtils.getOrNull(position, this.items);
        if (song != null) {
            final var songId = song.queueItem.playback.playbackId;
            if (songId != null) {
                return songId.hashCode();
            }
        }
        return -1L;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final var inflater = LayoutInflater.from(parent.getContext());
        final var view = inflater.inflate(
                R.layout.item_music_queue_song, parent, false
        );
        // missingId follows the lookup in progress. The error therefore names the first absent
        // view, in the order cover, coverContainer, dragHandle, playingIndicator, subtitle, title.
        int missingId = R.id.cover;
        final var cover = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (cover != null) {
            missingId = R.id.coverContainer;
            final var coverContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.coverContainer);
            if (coverContainer != null) {
                missingId = R.id.dragHandle;
                final var dragHandle = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dragHandle);
                if (dragHandle != null) {
                    missingId = R.id.playingIndicator;
                    final var playingIndicator = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.playingIndicator);
                    if (playingIndicator != null) {
                        missingId = R.id.subtitle;
                        final var subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                        if (subtitle != null) {
                            missingId = R.id.title;
                            final var title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                final var binding = new PlayerBarBinding(
                                        (ConstraintLayout) view, cover, coverContainer, dragHandle,
                                        playingIndicator, subtitle, title
                                );
                                return new QueueViewHolder(binding, requestManager);
                            }
                        }
                    }
                }
            }
        }
        BindingErrors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(
            final ViewHolder holder,
            final int position
    ) {
        final var queueHolder = (QueueViewHolder) holder;
        final var binding = queueHolder.binding;
        // getOrNull returns null for a position past the end of items, and the holder is then left
        // as it was last bound.
        final var song = (MusicPlayQueueUiItem) ListUtils.getOrNull(position, this.items);
        if (song != null) {
            final var playbackItem = song.queueItem.playback;
            final var isCurrentlyPlaying = Objects.equals(playbackItem.playbackId, nowPlayingId);
            // The row counts as current by id alone, and the animation also needs the player to be
            // playing.
            final var isPlayingNow = isCurrentlyPlaying && isPlaying;
            final View root = (ConstraintLayout) binding.root;

            binding.subtitleText.setText(
                    StringUtils.isNullOrEmpty(playbackItem.title)
                            ? root.getContext().getString(R.string.unknown)
                            : playbackItem.title
            );

            // When Formats.prepare yields null, the unknown-artist string is shown instead.
            final var artist = Formats.prepare(playbackItem.artist);
            binding.titleText.setText(
                    artist != null
                            ? artist
                            : root.getContext().getString(R.string.unknown_artist)
            );

            // Configure cover with clipping
            ((FrameLayout) binding.container).setClipToOutline(true);

            // Bind artwork and playing state
            queueHolder.bindArtwork(song);
            queueHolder.updatePlayingState(isCurrentlyPlaying, isPlayingNow);

            // Remember the bound current song
            if (isCurrentlyPlaying) {
                // Keeps lastBoundPlayingId in step with what was actually drawn, so a later
                // updatePlayingIndicator finds this row as the old position.
                lastBoundPlayingId = nowPlayingId;
            }

            // Listeners are set again on every full bind so that they refer to the holder now
            // showing this position.
            root.setOnClickListener(new ClickHandler(queueHolder, 2, this));

            root.setOnLongClickListener(new LongPressListener(this, 2, queueHolder));

            // Touching the drag handle starts dragging the item
            binding.playIcon.setOnTouchListener(new DragTouchListener(this, queueHolder));
        }
    }

    @Override
    public void onBindViewHolder(
            final ViewHolder holder,
            final int position,
            final List payloads
    ) {
        final var queueHolder = (QueueViewHolder) holder;
        if (payloads.isEmpty()) {
            // No payloads, do full bind
            this.onBindViewHolder(holder, position);
        } else {
            // Apply granular updates based on payload
            final var song = (MusicPlayQueueUiItem) ListUtils.getOrNull(position, this.items);
            if (song != null) {
                // Each check uses contains with string equality, so an artwork payload and a
                // playing-state payload arriving together are both applied.
                if (payloads.contains(PAYLOAD_ARTWORK)) {
                    queueHolder.bindArtwork(song);
                }
                if (payloads.contains(PAYLOAD_PLAYING_STATE)) {
                    final var songId = song.queueItem.playback.playbackId;
                    // Applies the same rule as the full bind, without rebinding text or listeners.
                    final var isCurrentlyPlaying = Objects.equals(songId, nowPlayingId);
                    final var isPlayingNow = isCurrentlyPlaying && isPlaying;

                    queueHolder.updatePlayingState(isCurrentlyPlaying, isPlayingNow);

                    if (isCurrentlyPlaying) {
                        lastBoundPlayingId = nowPlayingId;
                    }
                }
            }
        }
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
        final var queueHolder = (QueueViewHolder) holder;
        // Clearing the Glide target cancels a pending cover load, so a late image cannot land in a
        // row that now shows another song.
        queueHolder.requestManager.clear(queueHolder.binding.coverImage);
    }

    public String getSongIdAt(final int position) {
        final var song = (MusicPlayQueueUiItem) ListUtils.getOrNull(position, this.items);
        // Returns null for an out-of-range position or a null playbackId, which callers treat as
        // no song.
        return song != null ? song.queueItem.playback.playbackId : null;
    }

    /**
     * These markers are passed to notifyItemChanged, and the payload bind compares against the
     * same strings.
     */
    private static final String PAYLOAD_ARTWORK = "payload_artwork";
    private static final String PAYLOAD_PLAYING_STATE = "payload_playing_state";
}
