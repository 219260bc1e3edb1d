/*
 * Pairs a metric's value with a point built fresh from x and y, so no two instances share one
 * PointF.
 */
package com.android.launcher3;

import android.graphics.PointF;

/**
 * A reference grid's content size as a point, with the value of one metric there.
 */
final class WeightedPoint {
    final PointF point;
    final float value;

    WeightedPoint(float x, float y, float value) {
        point = new PointF(x, y);
        this.value = value;
    }
}
