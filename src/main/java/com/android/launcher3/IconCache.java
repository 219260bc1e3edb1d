package com.android.launcher3;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * The icons that the launcher has loaded for the current icon theme, by component name.
 */
public final class IconCache extends HashMap<String, Drawable> {
}
