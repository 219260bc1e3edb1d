/*
 * A LinearLayout whose orientation follows the transposed flag: vertical when transposed,
 * horizontal otherwise.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The dock: a row of icons, or a column where it sits at the side (transposed).
 */
public final class Hotseat extends LinearLayout {
    boolean transposed;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void updateLayout() {
        // Setting transposed alone changes nothing on screen; the orientation only changes when
        // this is called.
        setOrientation(transposed ? VERTICAL : HORIZONTAL);
    }
}
