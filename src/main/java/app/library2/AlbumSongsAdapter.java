/*
 * Recycler adapter for an album's songs that shows either plain song rows or numbered track rows
 * grouped under disc headers, depending on its TrackOrder. q turns a SongEntity list into ListItem
 * rows and submits them for diffing with MotionHelper.SONG_DIFF, and the adapter then takes each
 * row's stable id and view type from the ListItem itself. onCreateViewHolder maps view types 1, 2
 * and 3 to a media entry row, an album track row and a disc header, and onBindViewHolder fills
 * whichever of those holders matches the row. The click, long-click and more callbacks are handed
 * to both kinds of song holder.
 */
package app.library2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnotra.arcmusic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.artwork.SongArtworkSeed;
import app.billing.PremiumBillingHelper;
import app.collections.CollectionSizes;
import app.db.model.SongEntity;
import app.functions.BiCallback;
import app.functions.Task;
import app.recycler.BindingErrors;
import app.recycler.DiffListAdapter;
import app.recycler.ListViewHolder;
import app.text.TextHelper;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.MediaEntryBinding;
import app.ui.binding.TrackBinding;
import app.ui.common.AppHelpers;

/**
 * Rows must be ListItem instances; binding a row that is not a DefaultSong, AlbumTrackSong or
 * AlbumDiscHeader reaches PremiumBillingHelper.throwInternalError.
 */
public final class AlbumSongsAdapter extends DiffListAdapter {
    public final Task onSongClick;
    public final Task onSongLongClick;
    public final BiCallback onMoreClick;
    /**
     * Fixed at construction; its ordinal picks how q builds rows, and only ordinals 0 and 1 are
     * handled.
     */
    public final TrackOrder trackOrder;

    public AlbumSongsAdapter(Task onSongClick, Task onSongLongClick, BiCallback onMoreClick, TrackOrder type) {
        super(MotionHelper.SONG_DIFF);
        type.getClass();
        this.onSongClick = onSongClick;
        this.onSongLongClick = onSongLongClick;
        this.onMoreClick = onMoreClick;
        this.trackOrder = type;
        // Stable ids let the RecyclerView keep row identity across list updates; they come from
        // ListItem.getId, so ids must be unique within one submitted list.
        this.enableStableIds();
    }

    @Override
    public final long getItemId(int position) {
        // Delegates to the row, so a disc header reports its offset id and song rows report
        // whatever their ListItem returns.
        return ((ListItem) this.getItem(position)).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // The row's own type decides which holder onCreateViewHolder builds for it.
        return ((ListItem) this.getItem(position)).getItemType();
    }

    @Override
    public final void onBindViewHolder(ListViewHolder viewHolder, int position) {
        ListItem obj = (ListItem) this.getItem(position);
        if (obj instanceof DefaultSong) {
            // The cast relies on DefaultSong rows reporting the view type for which
            // onCreateViewHolder creates an ItemViewHolder2.
            ItemViewHolder2 item = (ItemViewHolder2) viewHolder;
            DefaultSong defaultSong = (DefaultSong) obj;
            SongEntity song = defaultSong.song;
            SongArtworkSeed artworkSeed = defaultSong.artworkSeed;
            // Stores the bound song on the holder, replacing whatever song a recycled holder held
            // before.
            item.selectedItem = song;
            AppHelpers.bindItem(item.bindingState, song, artworkSeed);
            return;
        }
        if (obj instanceof AlbumTrackSong) {
            EntryViewHolder entryViewHolder1 = (EntryViewHolder) viewHolder;
            SongEntity song = ((AlbumTrackSong) obj).song;
            entryViewHolder1.selectedItem = song;
            AlbumTrackHolder views = entryViewHolder1.contentHolder;
            View moreButton = views.moreButton;
            TextView subtitle = views.subtitle;
            TextView title = views.title;
            TextView trackNumber = views.trackNumber;
            Integer track = song.track;
            String trackText;
            // Example: track 7 shows "7", while a null, 0 or negative track shows "-".
            if (track != null) {
                // Non-positive track numbers are shown as a dash
                if (track.intValue() <= 0) {
                    track = null;
                }
                if (track != null) {
                    trackText = String.valueOf(track.intValue());
                } else {
                    trackText = "-";
                }
            } else {
                trackText = "-";
            }
            trackNumber.setText(trackText);
            String songTitle = song.title;
            // A blank title falls back to the song's displayName.
            title.setText(TextHelper.isBlank(songTitle) ? song.displayName : songTitle);
            Context context = views.root.getContext();
            subtitle.setText(AppHelpers.getArtistName(song, context));
            // Set on every bind, so the more button ends up enabled on each bound track row.
            moreButton.setEnabled(true);
            return;
        }
        if (obj instanceof AlbumDiscHeader) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            TextView textView1 = bindingViewHolder.binding.label;
            Object[] objects = new Object[1];
            objects[0] = ((AlbumDiscHeader) obj).discNumber;
            // The disc number is the single format argument of the disc_number_value string
            // resource.
            String string = bindingViewHolder.binding.root.getContext().getString(R.string.disc_number_value, objects);
            textView1.setText(string);
            return;
        }
        PremiumBillingHelper.throwInternalError();
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        BiCallback function2 = this.onMoreClick;
        Task task1 = this.onSongLongClick;
        Task task = this.onSongClick;
        // View type 3 builds a disc header holder, 2 an album track holder and 1 a media entry
        // holder; any other value is passed to throwIllegalStateWithValue with the type in the
        // message.
        if (viewType != 3) {
            if (viewType != 2) {
                if (viewType != 1) {
                    PremiumBillingHelper.throwIllegalStateWithValue(viewType, "Unsupported song list viewType: ");
                    return null;
                }
                // Song rows of type 1 get their views from MediaEntryBinding and receive all three
                // callbacks.
                MediaEntryBinding binding = MediaEntryBinding.bindSong(layoutInflater, viewGroup);
                return new ItemViewHolder2(binding, task, task1, function2);
            }
            // The track layout is inflated without attaching to the parent, and its four required
            // children are then looked up by id before a binding is built.
            View trackView = layoutInflater.inflate(R.layout.item_album_track_song, viewGroup, false);
            // Id of the first required child that is missing
            int missingId = R.id.more;
            AppCompatImageView more = (AppCompatImageView) ViewLookup.findChildViewById(trackView, R.id.more);
            if (more != null) {
                missingId = R.id.subtitle;
                TextView subtitle = (TextView) ViewLookup.findChildViewById(trackView, R.id.subtitle);
                if (subtitle != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewLookup.findChildViewById(trackView, R.id.title);
                    if (title != null) {
                        missingId = R.id.trackNumber;
                        AppCompatTextView trackNumber = (AppCompatTextView) ViewLookup.findChildViewById(trackView, R.id.trackNumber);
                        if (trackNumber != null) {
                            // The layout root is cast to ConstraintLayout, so
                            // item_album_track_song must have one at its root.
                            ConstraintLayout layout = (ConstraintLayout) trackView;
                            TrackBinding binding1 = new TrackBinding(layout, more, subtitle, title, trackNumber);
                            return new EntryViewHolder(binding1, task, task1, function2);
                        }
                    }
                }
            }
            // Example: if more and subtitle exist but title does not, missingId is R.id.title and
            // the message names that resource entry.
            BindingErrors.fail("Missing required view with ID: ".concat(trackView.getResources().getResourceName(missingId)));
            return null;
        }
        // Header rows use item_album_disc_header, whose FrameLayout root must contain a TextView
        // with id title.
        View headerView = layoutInflater.inflate(R.layout.item_album_disc_header, viewGroup, false);
        TextView label = (TextView) ViewLookup.findChildViewById(headerView, R.id.title);
        if (label != null) {
            FrameLayout layout = (FrameLayout) headerView;
            FrameTextBinding binding2 = new FrameTextBinding(layout, label);
            return new BindingViewHolder(binding2);
        }
        BindingErrors.fail("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.title)));
        return null;
    }

    /**
     * Rebuilds the row list from trackSource, a list of SongEntity, and songArtworkSeeds, a map
     * keyed by song id as a Long; commitCallback goes on to submitList. Both inputs must be
     * non-null.
     */
    public final void q(List trackSource, Map songArtworkSeeds, Runnable commitCallback) {
        List result;
        trackSource.getClass();
        songArtworkSeeds.getClass();
        switch (this.trackOrder.ordinal()) {
            case 0: {
                List objIterator = trackSource;
                // Presized from the source list, with 10 as the fallback given to sizeOrDefault.
                List destination = new ArrayList(CollectionSizes.sizeOrDefault(objIterator, 10));
                for (Object entity : objIterator) {
                    SongEntity songEntity = (SongEntity) entity;
                    // A song with no entry in the map gets a null artwork seed.
                    DefaultSong item2 = new DefaultSong(songEntity, (SongArtworkSeed) songArtworkSeeds.get(Long.valueOf(songEntity.id)));
                    destination.add(item2);
                }
                result = destination;
                break;
            }
            case 1: {
                result = new ArrayList();
                // Disc of the last header added; a header starts each new positive disc number
                Integer currentDisc = null;
                // Trace for disc numbers [null, 1, 1, 2]: song, header 1, song, song, header 2,
                // song. Songs keep their given order; nothing here sorts them by disc.
                for (SongEntity song : (List<SongEntity>) trackSource) {
                    Integer discNumber = song.discNumber;
                    if (discNumber == null || discNumber.intValue() <= 0) {
                        discNumber = null;
                    }
                    if (discNumber != null && (currentDisc == null || discNumber.intValue() != currentDisc.intValue())) {
                        result.add(new AlbumDiscHeader(discNumber.intValue()));
                        currentDisc = discNumber;
                    } else if (discNumber == null) {
                        currentDisc = null;
                    }
                    result.add(new AlbumTrackSong(song));
                }
                break;
            }
            default: {
                PremiumBillingHelper.throwInternalError();
                return;
            }
        }
        // Reached only for the two handled orders; an unknown order has already returned.
        submitList(result, commitCallback);
    }
}
