/*
 * Holds one row of the shortcut picker: a name and icon, plus package, class and extras that stay
 * null for rows built from a name alone.
 */
package com.brivitra.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * A row of the shortcut picker: a named shortcut, or an activity with its package and class.
 */
final class ShortcutEntry {
	final String name;
	final Drawable icon;
	String packageName;
	String className;
	Bundle extras;

	ShortcutEntry(Context context, String shortcutName, Drawable shortcutIcon) {
		name = shortcutName;
		icon = shortcutIcon;
	}

	ShortcutEntry(Context context, PackageManager pm, ResolveInfo info) {
		// Label and icon are loaded through the PackageManager once, at construction.
		this(context, info.loadLabel(pm).toString(), info.loadIcon(pm));
		// The package comes from the activity's application info; the class is the activity's own
		// name.
		packageName = info.activityInfo.applicationInfo.packageName;
		className = info.activityInfo.name;
	}

	@Override
	public String toString() {
		// ArrayAdapter shows an item's toString(), so the row text is the name.
		return name;
	}
}
