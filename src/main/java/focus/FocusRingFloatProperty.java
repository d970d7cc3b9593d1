/*
 * Animatable float property that reads and writes the z field of a FocusRingDrawable.
 */
package focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingFloatProperty extends FloatProperty {

    public FocusRingFloatProperty(String name) {
        super(name);
    }

    @Override
    public final Object get(Object obj) {
        return ((FocusRingDrawable) obj).z;
    }

    @Override
    public final void setValue(Object obj, float f) {
        FocusRingDrawable drawable = (FocusRingDrawable) obj;
        drawable.z = f;
        // Invalidating after each write makes the drawable redraw with the new value on every
        // animation frame.
        drawable.invalidateSelf();
    }
}
