/*
 * Orders weighted points by GridMetrics.distance from each point to the fixed target, smallest
 * first; points at equal distance compare as equal.
 */
package com.android.launcher3;

import android.graphics.PointF;

import java.util.Comparator;

/**
 * Orders points by their distance to the target, nearest first.
 */
final class DistanceComparator implements Comparator<WeightedPoint> {
    final GridMetrics grid;
    private final PointF target;

    DistanceComparator(GridMetrics gridMetrics, PointF targetPoint) {
        grid = gridMetrics;
        target = targetPoint;
    }

    @Override
    public int compare(WeightedPoint a, WeightedPoint b) {
        return Float.compare(GridMetrics.distance(a.point, target), GridMetrics.distance(b.point, target));
    }
}
