/*
 * Handles clicks on playlist rows in the search results. The adapter gives mode 0 to the row and
 * mode 1 to its more button. Both modes first submit the current query to the view model, and only
 * then act on the playlist.
 */
package app.search;

import android.view.View;

import app.db.model.PlaylistSummary;

import app.dialogs.EntryActionSheets;

import app.library2.PlaylistSummaryEntry;

import app.collection.PlaylistIdCollection;

import app.ui.common.AppHelpers;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class SongItemClickListener implements View.OnClickListener {
  public final int mode;
  public final SongViewHolder holder;
  public final PlaylistItem item;

  public SongItemClickListener(SongViewHolder holder, PlaylistItem playlistItem, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.item = playlistItem;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        MusicSearchFragment fragment = holder.fragment;
        PlaylistSummary playlist = item.playlist;
        fragment.hideKeyboard();
        fragment.getViewModel().submitCurrentQuery();
        // Mode 0 hides the keyboard and navigates using a collection key built from both the
        // playlist's id and its type.
        AppHelpers.navigateToAction(fragment, new PlaylistIdCollection(playlist.id, playlist.type));
        return;
      }
      // Other modes wrap the playlist in a PlaylistSummaryEntry and open its action sheet, leaving
      // the keyboard as it is.
      default: {
        MusicSearchFragment fragment = holder.fragment;
        PlaylistSummary playlist = item.playlist;
        fragment.getViewModel().submitCurrentQuery();
        EntryActionSheets.showEntryActions(fragment, new PlaylistSummaryEntry(playlist));
        return;
      }
    }
  }
}
