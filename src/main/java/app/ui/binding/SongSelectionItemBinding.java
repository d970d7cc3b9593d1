/*
 * Inflates a selectable song row and binds its checkbox, icon, subtitle and title.
 * bindSongSelection looks the four ids up in order, stops at the first that is absent, reports its
 * resource name through BindingErrors and returns null. Otherwise it casts the inflated root to
 * ConstraintLayout and returns a binding whose getRoot hands back that stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBindings;
import util.BindingErrors;
import androidx.viewbinding.ViewBinding;

public final class SongSelectionItemBinding implements ViewBinding {
  public final MaterialCheckBox check;

  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  public final TextView subtitle;

  public final TextView title;

  public SongSelectionItemBinding(ConstraintLayout root, MaterialCheckBox check,
      AppCompatImageView icon, TextView subtitle, TextView title) {
    this.check = check;
    this.icon = icon;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * parent provides layout params only; the row comes back unattached, so the caller adds it to a
   * container itself.
   */
  public static SongSelectionItemBinding bindSongSelection(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, inflate returns the row's own top view, which is searched and cast
    // below.
    View root = inflater.inflate(R.layout.item_song_selection, parent, false);
    int id;
    missingId: {
      id = R.id.check;
      MaterialCheckBox songSelection_check = ViewBindings.findChildViewById(root, id);
      if (songSelection_check == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView songSelection_icon = ViewBindings.findChildViewById(root, id);
      if (songSelection_icon == null) {
        break missingId;
      }

      // The text ids are tvSubtitle and tvTitle, not subtitle and title.
      id = R.id.tvSubtitle;
      TextView songSelection_tv_subtitle = ViewBindings.findChildViewById(root, id);
      if (songSelection_tv_subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView songSelection_tv_title = ViewBindings.findChildViewById(root, id);
      if (songSelection_tv_title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new SongSelectionItemBinding((ConstraintLayout) root, songSelection_check,
          songSelection_icon, songSelection_tv_subtitle, songSelection_tv_title);
    }
    // id holds the last id tried, so if only tvTitle is missing, the report names R.id.tvTitle
    // after check, icon and tvSubtitle were found.
    String missingId = root.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
