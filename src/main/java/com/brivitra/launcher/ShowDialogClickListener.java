/*
 * Shows the activity's managed dialog with id 2 when the preference is clicked, and reports the
 * click as handled.
 */
package com.brivitra.launcher;

import android.preference.Preference;

final class ShowDialogClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity settings;
    
    ShowDialogClickListener(SettingsActivity activity) {
        settings = activity;
      }

    public final boolean onPreferenceClick(Preference myPrefernce) {
        settings.showDialog(2);
        return true;

    		}
        	}
