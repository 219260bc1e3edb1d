/*
 * Starts a restore of the chosen backup through BackupRestoreTask. It reaches the activity through
 * the select listener's owner.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
	final RestoreSelectListener owner;
	private final String backupName;

	RestoreConfirmListener(RestoreSelectListener restoreSelectListener,
			String backup) {
		owner = restoreSelectListener;
		backupName = backup;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new BackupRestoreTask(owner.owner.settings).execute(new String[] {
				"restore", backupName });
	}
}
