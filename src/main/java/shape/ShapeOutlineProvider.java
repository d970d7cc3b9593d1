/*
 * Supplies a view outline from a ShapeableImageView. When the view's A is null, the outline is
 * left unset. Otherwise z is created from A once, t is rounded into the bounds Rect, and z is
 * sized to that Rect before its outline is copied out.
 */
package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import app.shape.ExtractedMetadata;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
  public final Rect bounds;
  public final ShapeableImageView shapeView;

  public ShapeOutlineProvider(ShapeableImageView view) {
    this.shapeView = view;
    this.bounds = new Rect();
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    ShapeableImageView imageView = this.shapeView;
    if (imageView.A == null) {
      return;
    }

    // The outline drawable is created lazily from the view's shape.
    if (imageView.z == null) {
      imageView.z = new ExtractedMetadata(imageView.A);
    }

    // bounds is one Rect reused across calls.
    imageView.t.round(this.bounds);
    imageView.z.setBounds(this.bounds);
    imageView.z.getOutline(outline);
  }
}
