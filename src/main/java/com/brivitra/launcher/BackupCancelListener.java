/*
 * Cancels the backup-name dialog when its negative button is pressed, so no backup is started.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class BackupCancelListener implements DialogInterface.OnClickListener {
	final BackupClickListener owner;

	BackupCancelListener(BackupClickListener backupClickListener) {
		owner = backupClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
