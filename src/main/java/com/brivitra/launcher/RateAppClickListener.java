package com.brivitra.launcher;

import android.preference.Preference;

import com.android.launcher3.ck;

final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity settings;
    
    RateAppClickListener(SettingsActivity activity) {
        settings = activity;
      }

    /**
     * Passes this app's package name to ck.a. Returns true so the click counts as handled.
     */
    public final boolean onPreferenceClick(Preference myPrefernce) {
        ck.a("com.brivitra.launcher", settings);
        return true;

    		}
        	}
