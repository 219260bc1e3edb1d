/*
 * Asks for confirmation before a reset: "Yes" goes to ResetConfirmListener and "No" to
 * ResetCancelListener. A failure while building the dialog shows an error toast, and the click is
 * reported as handled either way.
 */
package com.brivitra.launcher;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.Toast;

final class ResetClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	ResetClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		try {
			new AlertDialog.Builder(settings).setTitle(R.string.reset)
					.setMessage(R.string.reset_confirm).setPositiveButton(R.string.yes, new ResetConfirmListener(this))
					.setNegativeButton(R.string.no, new ResetCancelListener(this)).show();
		} catch (Exception e) {
			Toast.makeText(settings, "Error", Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
