package com.brivitra.launcher;

import android.preference.Preference;

import com.android.launcher3.Utilities;

final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity settings;
    
    RateAppClickListener(SettingsActivity activity) {
        settings = activity;
      }

    /**
     * Opens this app's store page. Returns true so the click counts as handled.
     */
    public final boolean onPreferenceClick(Preference myPrefernce) {
        Utilities.openStorePage("com.brivitra.launcher", settings);
        return true;

    		}
        	}
