package app.main;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An overlay image view together with the bitmap it shows.
 *
 * @param view The overlay ImageView
 * @param bitmap The bitmap shown by the overlay
 */
public final class SnapshotOverlay {
    public final ImageView view;
    public final Bitmap bitmap;

    public SnapshotOverlay(ImageView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    /**
     * Value equality on both fields. view and bitmap must be non-null, because equals and hashCode
     * call methods on them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SnapshotOverlay) {
                SnapshotOverlay overlay = (SnapshotOverlay) other;
                if (this.view.equals(overlay.view) && this.bitmap.equals(overlay.bitmap)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.view.hashCode();
        hash = hash * 31 + this.bitmap.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "SnapshotOverlay(view=" + this.view + ", bitmap=" + this.bitmap + ")";
    }
}
