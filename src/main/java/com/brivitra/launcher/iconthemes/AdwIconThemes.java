/*
 * Lists installed activities that answer a theme action, adding on request those that answer an
 * icon-pick action.
 */
package com.brivitra.launcher.iconthemes;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * The installed icon packs made for ADW: their activities declare the action org.adw.launcher.THEMES,
 * and icon pickers the action org.adw.launcher.icons.ACTION_PICK_ICON.
 */
public final class AdwIconThemes {
	public static List getThemes(PackageManager pm, boolean withIconPickers) {
		List themes = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
		if (withIconPickers)
			themes.addAll(pm.queryIntentActivities(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"), 0));
		return themes;
	}
}
