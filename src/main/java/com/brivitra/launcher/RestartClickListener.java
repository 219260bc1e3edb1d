/*
 * Kills the app's own process as soon as the preference is clicked, with no confirmation dialog
 * first.
 */
package com.brivitra.launcher;

import android.os.Process;
import android.preference.Preference;

final class RestartClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	RestartClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		Process.killProcess(Process.myPid());
		return true;
	}
}
