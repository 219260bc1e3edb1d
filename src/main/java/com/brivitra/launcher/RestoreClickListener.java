/*
 * Handles a click on the restore preference. It lists the saved backups from the backup folder on
 * external storage and shows them in a chooser dialog. Picking a row goes to
 * RestoreSelectListener, which asks for confirmation before restoring.
 */
package com.brivitra.launcher;

import android.app.AlertDialog;
import android.os.Environment;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.launcher3.Utilities;

import java.io.File;
import java.util.List;

final class RestoreClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settings;

	RestoreClickListener(SettingsActivity activity) {
		settings = activity;
	}

	public final boolean onPreferenceClick(Preference myPrefernce) {
		// The same storage check as the backup path blocks the listing while it fails.
		if (!Utilities.isExternalStorageWritable()) {
			Toast.makeText(settings, R.string.sd_card_error,
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				new BackupManager(settings);
				// The folder path must match the one BackupManager writes to, or existing backups
				// will not be listed.
				List backups = BackupManager
						.listBackups(new File(Environment
								.getExternalStorageDirectory(), "/epiclauncher/bakups/"));
				// With no backups, only a toast appears and no dialog opens.
				if (backups.size() == 0) {
					Toast.makeText(settings, R.string.no_backup_error,
							Toast.LENGTH_SHORT).show();
				} else {
					ArrayAdapter backupsAdapter = new ArrayAdapter(
							settings, R.layout.list_item);
					// The adapter is filled in list order, so each row position matches the same
					// index in backups, which RestoreSelectListener relies on.
					for (String backup : (List<String>) backups) {
						backupsAdapter.add(backup);
					}
					new AlertDialog.Builder(settings)
							.setTitle(R.string.restore)
							.setAdapter(backupsAdapter,
									new RestoreSelectListener(this, backups))
							.setInverseBackgroundForced(false).show();
				}
			} catch (Exception e) {
				// Any exception while listing or showing the dialog ends in a generic error toast.
				Toast.makeText(settings, "Error",
						Toast.LENGTH_SHORT).show();
			}

		}
		return true;
	}
}
