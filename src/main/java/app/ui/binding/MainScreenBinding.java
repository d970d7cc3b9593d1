/*
 * Holds the views of a main screen in one object: a ConstraintLayout root, a coordinator and app
 * bar with a toolbar, two RecyclerViews, an empty state, a progress bar and assorted buttons,
 * images and text. No lookup happens here; the constructor stores exactly what it is given, so
 * whoever builds it must supply every view.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final AppCompatImageView cover;

  public final LinearLayout controls;

  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView subtitle;

  public final LinearLayout bottomBar;

  public final CoordinatorLayout coordinator;

  /**
   * A nested binding rather than a view; its own root is reached through emptyState.getRoot().
   */
  public final EmptyStateBinding emptyState;

  public final LinearLayout emptyContainer;

  public final TextView artist;

  public final MaterialButton actionButton;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView duration;

  public final ProgressBar progress;

  public final MaterialButton playButton;

  public final TextView message;

  public final AppCompatImageButton moreButton;

  /**
   * A second RecyclerView next to recyclerView; both have the same type, so passing them in the
   * wrong order compiles and binds the wrong list.
   */
  public final RecyclerView queueList;

  public final AppCompatImageView icon;

  public final MaterialToolbar toolbar;

  public final TextView title;

  /**
   * Takes twenty-two views in an order unrelated to the field list. Many share a type, such as the
   * four TextViews subtitle, message, title and artist, or the three LinearLayouts emptyContainer,
   * bottomBar and controls, so a positional mix-up compiles and appears only at run time.
   */
  public MainScreenBinding(ConstraintLayout root, RecyclerView recyclerView,
      LinearLayout emptyContainer, AppBarLayout appBar, TextView subtitle, LinearLayout bottomBar,
      AppCompatImageView icon, TextView message, MaterialButton actionButton,
      AppCompatImageButton backButton, AppCompatImageButton moreButton, MaterialButton playButton,
      CoordinatorLayout coordinator, EmptyStateBinding emptyState, ProgressBar progress,
      TextView title, RecyclerView queueList, AppCompatImageView cover, TextView artist,
      LinearLayout controls, AppCompatTextView duration, MaterialToolbar toolbar) {
    this.appBar = appBar;
    this.cover = cover;
    this.controls = controls;
    this.root = root;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.bottomBar = bottomBar;
    this.coordinator = coordinator;
    this.emptyState = emptyState;
    this.emptyContainer = emptyContainer;
    this.artist = artist;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.duration = duration;
    this.progress = progress;
    this.playButton = playButton;
    this.message = message;
    this.moreButton = moreButton;
    this.queueList = queueList;
    this.icon = icon;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout directly, so unlike bindings that walk up from a child
    // it works before the view is attached.
    return root;
  }
}
