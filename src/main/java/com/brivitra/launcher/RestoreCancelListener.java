/*
 * Cancels the restore confirmation dialog when "No" is pressed, so no restore task is started.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class RestoreCancelListener implements DialogInterface.OnClickListener {
	final RestoreSelectListener owner;

	RestoreCancelListener(RestoreSelectListener restoreSelectListener) {
		owner = restoreSelectListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
