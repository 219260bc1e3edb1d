/*
 * Converts dp to whole pixels, rounded: 10 dp at density 1.5 gives 15 px.
 */
package com.android.launcher3;

import android.util.DisplayMetrics;
import android.util.TypedValue;

final class DensityUtils {
    static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
