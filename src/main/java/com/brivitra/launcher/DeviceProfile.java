/*
 * Reads the display options once from the shared preferences into final fields. Later changes need
 * a new instance, which the home screen builds on each layout pass. Booleans default to false,
 * margins to level 0 and the dock icon scale to 100.
 */
package com.brivitra.launcher;

import android.content.SharedPreferences;

/**
 * The home screen's display options, as the settings screen stores them.
 */
public final class DeviceProfile {
	public final LauncherSettings settings;
	public final boolean hideSearchBar;
	public final boolean hideIconLabels;
	public final boolean hideDrawerLabels;
	public final boolean hideDockLabels;
	public final boolean hidePageIndicator;
	/** Margin levels: 0 none, 1 small, 2 medium, 3 large. */
	public final int dockHorizontalMargin;
	public final int dockVerticalMargin;
	public final int workspaceHorizontalMargin;
	public final int workspaceVerticalMargin;
	/** In percent of the icon size. */
	public final int dockIconScale;

	public DeviceProfile(LauncherSettings launcherSettings) {
		settings = launcherSettings;
		// prefs is package-private in LauncherSettings and is reachable here because both classes
		// share a package.
		SharedPreferences prefs = settings.prefs;
		hideSearchBar = prefs.getBoolean("hide_search_bar", false);
		hideIconLabels = prefs.getBoolean("hide_icon_labels", false);
		hideDrawerLabels = prefs.getBoolean("hide_drawer_labels", false);
		hideDockLabels = prefs.getBoolean("hide_dock_labels", false);
		hidePageIndicator = prefs.getBoolean("hide_page_indicator", false);
		// These options are stored as strings, as list preferences save them, and parsed here; a
		// value that is not a whole number throws NumberFormatException.
		dockHorizontalMargin = Integer.parseInt(prefs.getString("dock_horizontal_margin", "0"));
		dockVerticalMargin = Integer.parseInt(prefs.getString("dock_vertical_margin", "0"));
		workspaceHorizontalMargin = Integer.parseInt(prefs.getString("workspace_horizontal_margin", "0"));
		workspaceVerticalMargin = Integer.parseInt(prefs.getString("workspace_vertical_margin", "0"));
		// The default of 100 leaves dock icons at full icon size.
		dockIconScale = Integer.parseInt(prefs.getString("dock_icon_scale", "100"));
	}
}
