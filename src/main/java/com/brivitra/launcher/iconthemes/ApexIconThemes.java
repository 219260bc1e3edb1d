/*
 * Lists installed activities that answer one theme action, querying the PackageManager with no
 * flags; the list is empty when none is installed.
 */
package com.brivitra.launcher.iconthemes;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * The installed icon packs made for Apex launcher: their activities declare the action com.anddoes.launcher.THEME.
 */
public final class ApexIconThemes {
	public static List getThemes(PackageManager pm) {
		return pm.queryIntentActivities(new Intent("com.anddoes.launcher.THEME"), 0);
	}
}
