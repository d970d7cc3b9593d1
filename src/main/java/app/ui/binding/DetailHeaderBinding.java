/*
 * Keeps twelve views of a detail header: a cover image, a play button, artist and album text, five
 * metadata text views, a frame, a Flow helper and the ConstraintLayout root, which getRoot returns
 * directly.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DetailHeaderBinding implements ViewBinding {
  public final TextView album;

  public final TextView artist;

  public final AppCompatTextView bitrate;

  public final AppCompatImageView cover;

  public final AppCompatTextView duration;

  public final FrameLayout frame;

  public final AppCompatTextView genre;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references; it draws
   * nothing itself.
   */
  public final Flow flow;

  public final MaterialButton playButton;

  public final ConstraintLayout root;

  public final AppCompatTextView size;

  public final AppCompatTextView year;

  /**
   * Parameters run playButton, cover, artist, album, duration, genre, year, bitrate, size, frame,
   * root and flow, unlike the field order, so positional callers must follow this list; the five
   * AppCompatTextView arguments share a type, so swapping two of them still compiles.
   */
  public DetailHeaderBinding(MaterialButton playButton, AppCompatImageView cover, TextView artist,
      TextView album, AppCompatTextView duration, AppCompatTextView genre, AppCompatTextView year,
      AppCompatTextView bitrate, AppCompatTextView size, FrameLayout frame,
      ConstraintLayout root, Flow flow) {
    this.album = album;
    this.artist = artist;
    this.bitrate = bitrate;
    this.cover = cover;
    this.duration = duration;
    this.frame = frame;
    this.genre = genre;
    this.flow = flow;
    this.playButton = playButton;
    this.root = root;
    this.size = size;
    this.year = year;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
