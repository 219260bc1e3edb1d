/*
 * Starts a backup when OK is pressed in the name dialog, passing the typed name to
 * BackupRestoreTask as its second argument.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

final class BackupConfirmListener implements DialogInterface.OnClickListener {
	final BackupClickListener owner;
	private final EditText input;

	BackupConfirmListener(BackupClickListener backupClickListener,
			EditText editText) {
		owner = backupClickListener;
		input = editText;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String name = this.input.getText().toString();
		// An empty name starts no task, and no message is shown.
		if (!TextUtils.isEmpty(name)) {
			new BackupRestoreTask(this.owner.settings).execute(new String[] {
					"backup", name });
		}
	}
}
