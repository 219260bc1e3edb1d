/*
 * Runs the activity's runSettingsAction when the preference is clicked, and reports the click as
 * handled.
 */
package com.brivitra.launcher;

import android.preference.Preference;

final class SettingsActionClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity settings;
    
    SettingsActionClickListener(SettingsActivity activity) {
        settings = activity;
      }
    
    public final boolean onPreferenceClick(Preference myPrefernce) {
        settings.runSettingsAction();
                return true;
  }
}
