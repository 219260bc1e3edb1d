/*
 * Handles a click on the notifier preference. When the notifier package is installed, it opens
 * that app's own settings screen. Otherwise it opens the app's store page through a view intent.
 * Both intents carry FLAG_ACTIVITY_NEW_TASK.
 */
package com.brivitra.launcher;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

final class MobintNotifierClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	MobintNotifierClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		try {
			if (SettingsActivity.isAppInstalled(this.settings,
					"com.mobint.notifier")) {
				Intent i = new Intent();
				// This names an explicit component; if it cannot be started, the exception leads
				// to the error toast below.
				i.setClassName("com.mobint.notifier",
						"com.mobint.notifier.SettingsActivity");
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				settings.startActivity(i);
			} else {
				Intent viewIntent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse("http://play.google.com/store/apps/details?id=com.mobint.notifier"));
				viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				settings.startActivity(viewIntent);
			}
		} catch (Exception e) {
			Toast.makeText(settings, "error",
					Toast.LENGTH_SHORT).show();
		}
		// Returns true in every path, including after the error toast.
		return true;
	}
}
