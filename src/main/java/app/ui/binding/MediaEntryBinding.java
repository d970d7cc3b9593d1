/*
 * Inflates one of three row layouts and binds its icon, overflow image, subtitle and title into a
 * single shared shape, so album, playlist and song rows are read through the same fields. Each
 * factory inflates without attaching, looks the required ids up in order, stops at the first
 * absent one, reports its resource name through BindingErrors and returns null. The album and
 * playlist factories also require a barrier, which is checked but not kept; the song factory uses
 * different text ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBindings;
import util.BindingErrors;
import androidx.viewbinding.ViewBinding;

public final class MediaEntryBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final AppCompatImageView moreButton;

  public final TextView subtitle;

  public final TextView title;

  public MediaEntryBinding(ConstraintLayout root, AppCompatImageView icon,
      AppCompatImageView moreButton, TextView subtitle, TextView title) {
    this.icon = icon;
    this.moreButton = moreButton;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * parent supplies layout params only; the row is returned unattached, so the caller adds it to a
   * container.
   */
  public static MediaEntryBinding bindAlbumEntry(LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, inflate returns the row itself rather than parent, which is why
    // root can be searched and cast below.
    View root = inflater.inflate(R.layout.item_album_entry, parent, false);
    int id;
    missingId: {
      // The barrier must be present for binding to succeed even though the result does not hold
      // it; a layout without barrierEnd is reported as missing that id.
      id = R.id.barrierEnd;
      Barrier albumEntry_barrier_end = ViewBindings.findChildViewById(root, id);
      if (albumEntry_barrier_end == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView albumEntry_icon = ViewBindings.findChildViewById(root, id);
      if (albumEntry_icon == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView albumEntry_more = ViewBindings.findChildViewById(root, id);
      if (albumEntry_more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView albumEntry_subtitle = ViewBindings.findChildViewById(root, id);
      if (albumEntry_subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView albumEntry_title = ViewBindings.findChildViewById(root, id);
      if (albumEntry_title == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of item_album_entry is not a ConstraintLayout.
      return new MediaEntryBinding((ConstraintLayout) root, albumEntry_icon, albumEntry_more,
          albumEntry_subtitle, albumEntry_title);
    }
    // id still names the failed lookup; if the more image is absent, for example, the report names
    // R.id.more and the subtitle and title lookups never run.
    String missingId = root.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Same steps as bindAlbumEntry on item_playlist_entry; that layout must also define barrierEnd,
   * icon, more, subtitle and title.
   */
  public static MediaEntryBinding bindPlaylistEntry(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_playlist_entry, parent, false);
    int id;
    missingId: {
      id = R.id.barrierEnd;
      Barrier playlistEntry_barrier_end = ViewBindings.findChildViewById(root, id);
      if (playlistEntry_barrier_end == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView playlistEntry_icon = ViewBindings.findChildViewById(root, id);
      if (playlistEntry_icon == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView playlistEntry_more = ViewBindings.findChildViewById(root, id);
      if (playlistEntry_more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView playlistEntry_subtitle = ViewBindings.findChildViewById(root, id);
      if (playlistEntry_subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView playlistEntry_title = ViewBindings.findChildViewById(root, id);
      if (playlistEntry_title == null) {
        break missingId;
      }

      return new MediaEntryBinding((ConstraintLayout) root, playlistEntry_icon, playlistEntry_more,
          playlistEntry_subtitle, playlistEntry_title);
    }
    String missingId = root.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * item_song needs no barrier and uses tvSubtitle and tvTitle instead of subtitle and title, yet
   * the result has the same fields as the other factories.
   */
  public static MediaEntryBinding bindSong(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_song, parent, false);
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView song_icon = ViewBindings.findChildViewById(root, id);
      if (song_icon == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView song_more = ViewBindings.findChildViewById(root, id);
      if (song_more == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView song_tv_subtitle = ViewBindings.findChildViewById(root, id);
      if (song_tv_subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView song_tv_title = ViewBindings.findChildViewById(root, id);
      if (song_tv_title == null) {
        break missingId;
      }

      // tvSubtitle and tvTitle land in the subtitle and title fields, so code reading a
      // MediaEntryBinding cannot tell which layout produced it.
      return new MediaEntryBinding((ConstraintLayout) root, song_icon, song_more, song_tv_subtitle,
          song_tv_title);
    }
    String missingId = root.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
