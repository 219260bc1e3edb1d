/*
 * Handles a pick in the backup list by asking for confirmation before restoring.
 */
package com.brivitra.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

final class RestoreSelectListener implements DialogInterface.OnClickListener {
	final RestoreClickListener owner;
	private final List backups;

	RestoreSelectListener(RestoreClickListener restoreClickListener, List list) {
		owner = restoreClickListener;
		backups = list;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which is the picked row's position, which matches the same index in the list the adapter
		// was filled from.
		final String backup = (String) backups.get(which);
		new AlertDialog.Builder(owner.settings)
				.setTitle(R.string.restore)
				.setMessage(R.string.restore_confirm).setPositiveButton(R.string.yes, new RestoreConfirmListener(this, backup))
				.setNegativeButton(R.string.no, new RestoreCancelListener(this)).show();
	}
}
