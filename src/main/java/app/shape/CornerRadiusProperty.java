/*
 * Float property that reads and writes one slot of a drawable's `R` array, chosen by index, and
 * returns 0 while that array is null. A write changes the array only when the value differs. It
 * then, when the drawable's `T` is set, recomputes a content shift on the `MaterialButton` held by
 * that listener, and finally invalidates the drawable.
 */
package app.shape;

import android.graphics.RectF;

import app.ui.common.AppHelpers;

import com.google.android.material.button.MaterialButton;

import app.shape.i_2;

public final class CornerRadiusProperty extends AppHelpers {

    /**
     * Must lie within the `R` array, otherwise reads and writes throw
     * `ArrayIndexOutOfBoundsException`.
     */
    public final int index;

    public CornerRadiusProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getFraction(i_2 drawable) {
        float[] sizes = drawable.R;
        if (sizes != null) {
            return sizes[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void setFraction(i_2 drawable, float value) {
        float[] sizes = drawable.R;
        if (sizes != null) {
            int index = this.index;
            // An equal value returns early, skipping the button update and the redraw.
            if (sizes[index] != value) {
                sizes[index] = value;
                aa.j listener = drawable.T;
                if (listener != null) {
                    PlaybackQueue playbackQueue = drawable.H;
                    float sizeDiff;
                    if (sizes != null) {
                        // Slots 2 and 3 minus slots 0 and 1, halved: sizes {0, 0, 20, 20} give 20,
                        // so the shift is (int) 2.2 = 2, while {4, 4, 12, 12} give 8 and a shift
                        // of 0.
                        sizeDiff = (sizes[3] + sizes[2] - sizes[1] - sizes[0]) / 2.0f;
                    } else {
                        RectF bounds = drawable.h();
                        AlbumEditFragment shapeModel = drawable.i();
                        playbackQueue.getClass();
                        float firstSize = shapeModel.e.a(bounds);
                        sizeDiff = (drawable.i().h.a(bounds) + firstSize - drawable.i().g.a(bounds) - drawable.i().f.a(bounds)) / 2.0f;
                    }
                    MaterialButton materialButton = (MaterialButton) listener.q;
                    // Shift the button content by a fraction of the corner size difference.
                    int shift = (int) (sizeDiff * 0.11f);
                    // The button is recomputed and redrawn only when the truncated shift changes.
                    if (materialButton.R != shift) {
                        materialButton.R = shift;
                        materialButton.s();
                        materialButton.invalidate();
                    }
                }
                // Runs for any changed value, even when no listener is set.
                drawable.invalidateSelf();
            }
        }
    }
}
