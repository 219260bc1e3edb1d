/*
 * Refreshes the settings activity through SettingsActivity.refresh when the preference is clicked,
 * and reports the click as handled.
 */
package com.brivitra.launcher;

import android.preference.Preference;

final class RefreshClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	RefreshClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		SettingsActivity.refresh(settings);
		return true;
	}
}
