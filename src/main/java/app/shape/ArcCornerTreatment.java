/*
 * Scales size by interpolation into a radius and passes it to the path's `d` call with angles 180
 * and 90. It then passes the point (radius, 0) to `c`.
 */
package app.shape;

import app.library2.MediaItemUtils;

import app.shape.x_2;

public final class ArcCornerTreatment extends MediaItemUtils {
    @Override
    public final void onSlide(x_2 shapePath, float size, float interpolation) {
        float radius = interpolation * size;
        shapePath.d(radius, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double radiusValue = (double) radius;
        // sin 90° is 1 and sin 0° is 0, so size 16 at interpolation 0.5 gives radius 8 and `c(8,
        // 0)`.
        shapePath.c((float) (sin * radiusValue), (float) (Math.sin(Math.toRadians(0.0f)) * radiusValue));
    }
}
