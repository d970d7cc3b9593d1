/*
 * Renders the search screen's mixed list of section headers, history queries, songs, albums,
 * artists and playlists. Each entry is a SearchItem subtype that reports its own view type. The
 * adapter diffs lists with SearchItemDiffCallback and gives each row a stable id taken from the
 * item's stable key. onCreateViewHolder maps view types 1 to 6 to a binding and a holder.
 * onBindViewHolder picks a branch by the item's class, fills in text with query matches
 * highlighted, and attaches click listeners that call back into the fragment. The view type an
 * item reports must match the holder its branch expects, because bind casts the holder without
 * checking.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.artist.ArtistDisplayUi;
import app.artist.ArtistUtils;
import app.artist.ClickHandler;

import app.db.model.AlbumSummary;
import app.db.model.ArtistEntity;
import app.db.model.ArtistSummary;
import app.db.model.PlaylistSummary;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;

import app.errors.Failures;

import app.library2.ArtistItemHolder;
import app.library2.MediaItemUtils;
import app.library2.PlaylistItemHolder;
import app.library2.SongItemHolder;
import app.library2.SongUtils;
import app.library2.ViewBindings;

import com.bumptech.glide.MediaUtils;

import app.recycler.BindingErrors;
import app.recycler.ItemListAdapter;
import app.recycler.ItemViewHolder;

import helpers.Scheduler;

import app.text.StringUtils;

import app.ui.binding.ArtistEntryBinding;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.MediaEntryBinding;
import app.ui.binding.SelectionActionBinding;

import app.ui.common.AppHelpers;

import app.util.TextSearch;

public final class SearchAdapter extends ItemListAdapter {
  public final MusicSearchFragment fragment;

  public SearchAdapter(MusicSearchFragment fragment) {
    super(SearchItemDiffCallback.INSTANCE);
    this.fragment = fragment;
    // Stable ids are switched on from the constructor, so they are in effect before any row is
    // bound; each id comes from getItemId.
    this.enableStableIds();
  }

  @Override
  public long getItemId(int position) {
    // The id is the stable key's int hashCode widened to long, so a hash of -5 gives id -5L. Two
    // keys that share a hashCode get the same id.
    return ((SearchItem)this.getItem(position)).getStableId().hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    // Every value an item returns here must be handled by onCreateViewHolder, which throws on
    // unknown types.
    return ((SearchItem)this.getItem(position)).getViewType();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    SearchItem item = (SearchItem)this.getItem(position);
    if (item instanceof SectionHeader) {
      SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
      SectionHeader header = (SectionHeader) item;
      SelectionActionBinding binding = headerHolder.binding;
      TextView titleView = (TextView) binding.title;
      TextView actionView = (TextView) binding.action;
      titleView.setText(header.titleRes);
      String actionText = header.actionText;
      // The action label is GONE when its text is null or has length 0, so an empty string hides
      // it. The text and the click listener are still set in both cases.
      actionView.setVisibility(actionText == null || actionText.length() == 0 ? View.GONE : View.VISIBLE);
      actionView.setText(actionText);
      actionView.setOnClickListener(new ClickHandler(header, 4, headerHolder));
    } else if (item instanceof HistoryItem) {
      PlaylistSectionHolder historyHolder = (PlaylistSectionHolder) holder;
      HistoryItem historyItem = (HistoryItem) item;
      FrameTextBinding binding = historyHolder.binding;
      binding.query.setText(historyItem.query);
      binding.root.setOnClickListener(new ClickHandler(historyHolder, 3, historyItem));
    } else if (item instanceof SongItem) {
      AlbumViewHolder songHolder = (AlbumViewHolder) holder;
      SongItem songItem = (SongItem) item;
      MediaEntryBinding binding = songHolder.binding;
      View root = binding.root;
      int highlightColor = h4_2.k(root, R.attr.appColorPrimary);
      SongArtworkItem artworkItem = songItem.item;
      SongEntity song = artworkItem.song;
      String title = song.title;
      // A blank song title falls back to displayName, so a title of only spaces shows displayName
      // instead.
      String displayTitle = StringUtils.isBlank(title) ? song.displayName : title;
      Context context = root.getContext();
      String artist = song.artist;
      String unknownArtist = context.getString(R.string.unknown_artist);
      // Artist and album are each trimmed to null and replaced by the localized unknown text, then
      // joined by the middle-dot format. For example, no artist and album "Blue" shows the
      // unknown-artist text, a dot, then "Blue".
      String trimmedArtist = TextSearch.trimToNull(artist);
      String artistText = trimmedArtist != null ? trimmedArtist : unknownArtist;
      String album = song.album;
      String unknownAlbum = context.getString(R.string.unknown_album);
      String trimmedAlbum = TextSearch.trimToNull(album);
      String subtitle = context.getString(R.string.two_texts_separated_by_middle_dot, artistText,
          trimmedAlbum != null ? trimmedAlbum : unknownAlbum);
      SongItemHolder itemHolder = songHolder.itemHolder;
      // Parts of the title that match the item's query are highlighted in highlightColor before
      // the cover, title and subtitle are bound.
      CharSequence highlightedTitle = MediaItemUtils.highlightMatches(highlightColor, displayTitle, songItem.query);
      AppHelpers.bindCover(itemHolder, highlightedTitle, subtitle,
          com.bumptech.glide.c_2.j(com.bumptech.glide.d_2.n(artworkItem)));
      itemHolder.moreButton.setEnabled(true);
      // The row gets mode 0 (act on the song) and the more button gets mode 1 (song menu). New
      // listeners are made on every bind, so a recycled holder always points at the item it now
      // shows.
      root.setOnClickListener(new AlbumItemClickListener(songHolder, songItem, 0));
      binding.moreButton.setOnClickListener(new AlbumItemClickListener(songHolder, songItem, 1));
    } else if (item instanceof AlbumItem) {
      SongSectionHolder albumHolder = (SongSectionHolder) holder;
      AlbumItem albumItem = (AlbumItem) item;
      MediaEntryBinding binding = albumHolder.binding;
      View root = binding.root;
      int highlightColor = h4_2.k(root, R.attr.appColorPrimary);
      AlbumSummary albumSummary = albumItem.album;
      String albumTitle = albumSummary.album.name;
      String unknownAlbum = root.getContext().getString(R.string.unknown_album);
      String trimmedTitle = TextSearch.trimToNull(albumTitle);
      // An album name that is blank after trimming shows the unknown-album text, and that text is
      // what gets highlighted.
      String displayTitle = trimmedTitle != null ? trimmedTitle : unknownAlbum;
      Context context = root.getContext();
      String subtitle = MediaItemUtils.getArtistSubtitle(albumSummary, context);
      MediaItemUtils.bindItemViews(albumHolder.itemHolder, albumSummary,
          MediaItemUtils.highlightMatches(highlightColor, displayTitle, albumItem.query), subtitle);
      root.setOnClickListener(new AlbumClickListener(albumHolder, albumItem, 0));
      binding.moreButton.setOnClickListener(new AlbumClickListener(albumHolder, albumItem, 1));
    } else if (item instanceof ArtistItem) {
      AlbumSectionHolder artistHolder = (AlbumSectionHolder) holder;
      ArtistItem artistItem = (ArtistItem) item;
      ArtistEntryBinding binding = artistHolder.binding;
      View root = binding.root;
      int highlightColor = h4_2.k(root, R.attr.appColorPrimary);
      ArtistSummary summary = artistItem.artist;
      ArtistEntity artist = summary.artist;
      String artistName = artist.name;
      String unknownArtist = root.getContext().getString(R.string.unknown_artist);
      // buildDisplayUi is called twice with the same name. The first result supplies the
      // highlighted title; the second supplies the avatar text, color and fallback-icon choice,
      // with its fallback string read from the avatar view's context.
      ArtistDisplayUi display = ArtistUtils.buildDisplayUi(artistName, unknownArtist);
      ArtistItemHolder itemHolder = artistHolder.itemHolder;
      CharSequence highlightedName = MediaItemUtils.highlightMatches(highlightColor, display.displayName, artistItem.query);
      String avatarName = artist.name;
      String avatarFallback = itemHolder.avatarText.getContext().getString(R.string.unknown_artist);
      ArtistDisplayUi avatarDisplay = ArtistUtils.buildDisplayUi(avatarName, avatarFallback);
      SongUtils.bindSubtitle(itemHolder, avatarDisplay.avatarText, avatarDisplay.avatarColor, avatarDisplay.useFallbackIcon);
      itemHolder.title.setText(highlightedName);
      TextView subtitleView = itemHolder.subtitle;
      int songCount = summary.songCount;
      // A negative song count is clamped to 0 before the plural lookup, so a count of -1 is
      // formatted as 0.
      if (songCount < 0) {
        songCount = 0;
      }
      String quantityString = itemHolder.getRoot().getResources()
          .getQuantityString(R.plurals.song_quantity, songCount, Integer.valueOf(songCount));
      subtitleView.setText(quantityString);
      root.setOnClickListener(new ArtistClickListener(artistHolder, artistItem, 0));
      ((AppCompatImageView) binding.moreButton).setOnClickListener(new ArtistClickListener(artistHolder, artistItem, 1));
    } else if (item instanceof PlaylistItem) {
      SongViewHolder playlistHolder = (SongViewHolder) holder;
      PlaylistItem playlistItem = (PlaylistItem) item;
      MediaEntryBinding binding = playlistHolder.binding;
      int highlightColor = h4_2.k(binding.root, R.attr.appColorPrimary);
      PlaylistItemHolder itemHolder = playlistHolder.itemHolder;
      PlaylistSummary playlist = playlistItem.playlist;
      // The playlist title is resolved from the summary and highlighted against the query before
      // bindPlaylist fills the row.
      Scheduler.bindPlaylist(itemHolder, playlist,
          MediaItemUtils.highlightMatches(highlightColor, MediaUtils.resolveTitle(playlist), playlistItem.query));
      // Mode 0 on the row opens the playlist and mode 1 on the more button opens its action sheet.
      binding.root.setOnClickListener(new SongItemClickListener(playlistHolder, playlistItem, 0));
      binding.moreButton.setOnClickListener(new SongItemClickListener(playlistHolder, playlistItem, 1));
    } else {
      Failures.noWhenBranch();
    }
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(group.getContext());
    MusicSearchFragment fragment = this.fragment;
    switch (viewType) {
      case 1: {
        View view = inflater.inflate(R.layout.item_search_section_header, group, false);
        // missingId tracks the child being looked up. When a lookup fails, the error names that
        // view: action is checked before title.
        int missingId = R.id.action;
        TextView actionView = (TextView) ViewBindings.findChildViewById(view, R.id.action);
        if (actionView != null) {
          missingId = R.id.title;
          TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
          if (titleView != null) {
            LinearLayout layout = (LinearLayout) view;
            SelectionActionBinding binding = new SelectionActionBinding(layout, actionView, titleView);
            return new SectionHeaderViewHolder(binding, fragment);
          }
        }
        BindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
      }
      case 2: {
        View view = inflater.inflate(R.layout.item_search_history, group, false);
        // A history row needs only the query text view; if the layout lacks it, the error names
        // R.id.query.
        TextView queryView = (TextView) ViewBindings.findChildViewById(view, R.id.query);
        if (queryView != null) {
          FrameLayout frameLayout = (FrameLayout) view;
          FrameTextBinding textBinding = new FrameTextBinding(frameLayout, queryView);
          return new PlaylistSectionHolder(textBinding, fragment);
        }
        BindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.query)));
        return null;
      }
      case 3: {
        // Types 3, 4, 5 and 6 are song, album, artist and playlist rows. AlbumViewHolder holds
        // songs, SongSectionHolder albums, AlbumSectionHolder artists and SongViewHolder
        // playlists, as the casts in onBindViewHolder require.
        MediaEntryBinding entryBinding = MediaEntryBinding.bindSong(inflater, group);
        return new AlbumViewHolder(entryBinding, fragment);
      }
      case 4: {
        MediaEntryBinding entryBinding = MediaEntryBinding.bindAlbumEntry(inflater, group);
        return new SongSectionHolder(entryBinding, fragment);
      }
      case 5: {
        ArtistEntryBinding artistEntryBinding = ArtistEntryBinding.inflate(inflater, group);
        return new AlbumSectionHolder(artistEntryBinding, fragment);
      }
      case 6: {
        MediaEntryBinding entryBinding = MediaEntryBinding.bindPlaylistEntry(inflater, group);
        return new SongViewHolder(entryBinding, fragment);
      }
      default:
        // Any other view type, such as 0 or 7, throws at once.
        throw new IllegalStateException("Unsupported viewType: " + viewType);
    }
  }
}
