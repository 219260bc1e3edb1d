/*
 * Wraps the default shared preferences: grid and drawer values are stored as ints read back as -1
 * while unset, the theme as strings, the pro and dock flags as booleans kept in fields as well.
 * Writes use apply(), so memory changes at once and the disk write follows. The changed flag links
 * the settings screen to the home screen: it is set by the preference listener and cleared by
 * Launcher.onResume.
 */
package com.brivitra.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the preferences that the settings screen writes: the grid
 * values (-1 while unset), the icon theme, and the pro, dock and changed flags.
 */
public final class LauncherSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final Context context;
	final SharedPreferences prefs;
	/**
	 * Cached from "pro_version" at construction and kept in step by setProVersion.
	 */
	public boolean proVersion;
	public boolean dirty;
	/**
	 * Reloaded on every preference change, not only when its own key changes.
	 */
	public boolean dockEnabled;

	public LauncherSettings(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		proVersion = prefs.getBoolean("pro_version", false);
		dockEnabled = prefs.getBoolean("dock_enabled", true);
	}

	/**
	 * Registered by the settings screen while it is open: a changed option marks the settings
	 * changed, so that the home screen lays itself out again.
	 */
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Any key, including grid values and "pro_version" written by this class, marks the
		// settings changed while the listener is registered.
		dockEnabled = preferences.getBoolean("dock_enabled", true);
		dirty = true;
	}

	void setProVersion(boolean licensed) {
		proVersion = licensed;
		// The field updates at once; apply() writes to disk in the background.
		prefs.edit().putBoolean("pro_version", licensed).apply();
	}

	private int get(String key) {
		// A stored -1 reads the same as an unset key; a key holding a different type throws
		// ClassCastException.
		return prefs.getInt(key, -1);
	}

	private void put(String key, int value) {
		// Each setter commits its own editor, so two setters called in a row make two separate
		// writes.
		prefs.edit().putInt(key, value).apply();
	}

	private void put(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public int getCellWidth() { return get("cell_width"); }
	public void setCellWidth(int value) { put("cell_width", value); }
	public int getCellHeight() { return get("cell_height"); }
	public void setCellHeight(int value) { put("cell_height", value); }
	public int getIconSize() { return get("icon_size"); }
	public void setIconSize(int value) { put("icon_size", value); }
	public int getTextSize() { return get("text_size"); }
	public void setTextSize(int value) { put("text_size", value); }
	public int getCellGap() { return get("cell_gap"); }
	public void setCellGap(int value) { put("cell_gap", value); }
	/**
	 * The grid size is a string under its own key, separate from the int cell values.
	 */
	public void setGridSize(String value) { put("grid_size", value); }

	/** In dp; the search bar's own height, not a grid value. */
	public int getSearchBarHeight() { return prefs.getInt("search_bar_height", 48); }

	public int getLandscapeDrawerRows() { return get("landscape_drawer_rows"); }
	public void setLandscapeDrawerRows(int value) { put("landscape_drawer_rows", value); }
	public int getLandscapeDrawerColumns() { return get("landscape_drawer_columns"); }
	public void setLandscapeDrawerColumns(int value) { put("landscape_drawer_columns", value); }
	public void setLandscapeDrawerGridSize(String value) { put("landscape_drawer_grid_size", value); }
	public int getPortraitDrawerRows() { return get("portrait_drawer_rows"); }
	public void setPortraitDrawerRows(int value) { put("portrait_drawer_rows", value); }
	public int getPortraitDrawerColumns() { return get("portrait_drawer_columns"); }
	public void setPortraitDrawerColumns(int value) { put("portrait_drawer_columns", value); }
	public void setPortraitDrawerGridSize(String value) { put("portrait_drawer_grid_size", value); }

	/**
	 * Returns the empty string when no theme package has been saved.
	 */
	String getCurrentPackage() { return prefs.getString("theme_package", ""); }
	void setPackageName(String value) { put("theme_package", value); }
	/**
	 * Defaults to the localized R.string.none text, which the settings screen shows as the icon
	 * theme summary.
	 */
	String getThemeName() { return prefs.getString("theme_name", context.getString(R.string.none)); }
	void setThemeName(String value) { put("theme_name", value); }
	void setThemeKey(String value) { put("theme_key", value); }
}
