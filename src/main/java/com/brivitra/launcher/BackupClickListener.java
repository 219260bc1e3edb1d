/*
 * Handles a click on the backup preference by asking for a backup name in a dialog. The dialog's
 * OK button goes to BackupConfirmListener and its cancel button to BackupCancelListener. The click
 * is reported as handled in every path, including the error paths.
 */
package com.brivitra.launcher;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.Toast;

import com.android.launcher3.Utilities;

final class BackupClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	BackupClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		// While external storage is not writable, an error toast appears and no dialog is shown.
		if (!Utilities.isExternalStorageWritable()) {
			Toast.makeText(settings, R.string.sd_card_error,
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				EditText editText = new EditText(this.settings);
				// The field starts with the default name and can be edited; BackupConfirmListener
				// reads this same EditText when OK is pressed.
				editText.setText(SettingsActivity.defaultBackupName());
				new AlertDialog.Builder(this.settings)
						.setTitle(R.string.name_of_backup)
						.setView(editText)
						.setPositiveButton(R.string.ok,
								new BackupConfirmListener(this, editText))
						.setNegativeButton(
								R.string.cancel,
								new BackupCancelListener(this))
						.show();
			} catch (Exception e) {
				// Any exception while building or showing the dialog ends in a generic error
				// toast, so the click still returns normally.
				Toast.makeText(settings, "Error",
						Toast.LENGTH_SHORT).show();
			}

		}
		return true;
	}
}
