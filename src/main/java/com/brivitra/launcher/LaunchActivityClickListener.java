/*
 * Opens InfoActivity when the preference is clicked. The intent is passed through
 * SettingsActivity.launchActivity instead of started directly, and the click is reported as
 * handled.
 */
package com.brivitra.launcher;

import android.content.Intent;
import android.preference.Preference;

final class LaunchActivityClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity settings;
    
    LaunchActivityClickListener(SettingsActivity activity) {
        settings = activity;
      }
	public final boolean onPreferenceClick(Preference myPrefernce) {
        Intent intent = new Intent(settings, InfoActivity.class);
		SettingsActivity.launchActivity(settings, intent);
               return true;
  }
  
}
