package com.google.android.gms.internal.measurement;

import kotlin.math.MathKt;

/** Rounding of sizes (kotlin.math.roundToInt). */
public final class MeasurementMath {
    private MeasurementMath() {
    }

    /** The nearest int, halves away from zero; throws for NaN. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
