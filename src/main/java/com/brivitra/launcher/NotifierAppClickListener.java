/*
 * Handles a click on the notifications preference. When the ADW notifier package is installed, it
 * opens that package's settings activity. Otherwise it opens its store page through a view intent.
 * Both intents get FLAG_ACTIVITY_NEW_TASK.
 */
package com.brivitra.launcher;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

final class NotifierAppClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	NotifierAppClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		try {
			if (SettingsActivity.isAppInstalled(this.settings,
					"org.adw.launcher.notifications")) {
				Intent i = new Intent();
				// This names an explicit component; any failure to start it is caught and shown as
				// an error toast.
				i.setClassName("org.adw.launcher.notifications",
						"org.adw.launcher.notifications.ADWNotifierSettings");
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				settings.startActivity(i);
			} else {
				Intent viewIntent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse("http://play.google.com/store/apps/details?id=org.adw.launcher.notifications"));
				viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				settings.startActivity(viewIntent);
			}
		} catch (Exception e) {
			Toast.makeText(settings, "error",
					Toast.LENGTH_SHORT).show();
		}
		// Returns true in every path, including the error path.
		return true;
	}
}
