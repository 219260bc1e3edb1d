/*
 * Redraws any drawable into a square bitmap the size of the platform's app icon, so that list rows
 * get icons of one size.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Icons for list rows.
 */
public final class IconUtilities {
    /** The icon drawn at the size of an app icon in a list row. */
    public static Drawable resizeToAppIconSize(Drawable icon, Context context) {
        // The system dimension comes back in pixels for the current density.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Bounds are set before drawing because a drawable draws into its bounds; the caller's
        // icon keeps these new bounds afterwards.
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        // A new bitmap is made on every call, so two calls never share one.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
