/*
 * Text view that also applies a line height from a text appearance. After the normal
 * setTextAppearance, if the theme's textAppearanceLineHeightEnabled flag is on (true by default),
 * it reads a pixel size from the appearance style and applies it.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnotra.arcmusic.R;

import com.google.android.material.resources.MaterialAttributes;


public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Tries each attribute in order and stops at the first non-negative size. Each attribute is
     * either resolved through the theme when it is a reference, or read directly. If nothing
     * resolves, it returns -1.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attributes) {
        int pixelSize = -1;
        // The loop continues only while pixelSize < 0, so a size of 0 still stops it. For example,
        // if the first attribute gives -1 and the second gives 20, the result is 20.
        for (int index = 0; index < attributes.length && pixelSize < 0; index++) {
            int attribute = attributes[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is a theme attribute reference, resolved against the current theme.
            if (typedArray.getValue(attribute, typedValue) && typedValue.type == 2) {
                TypedArray themedArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                // The theme array is recycled as soon as the single value has been read.
                pixelSize = themedArray.getDimensionPixelSize(0, -1);
                themedArray.recycle();
            } else {
                // A missing or non-dimension value yields -1, so the loop goes on to the next
                // attribute.
                pixelSize = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return pixelSize;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialTextAppearance);
            // Styleable indices 2 and 4 are tried in that order; the value at 2 wins whenever it
            // resolves.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 2, 4);
            // The array is recycled before the result is used.
            obtainStyledAttributes.recycle();
            // A negative result means no attribute resolved, so the line height already on the
            // view is kept.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
