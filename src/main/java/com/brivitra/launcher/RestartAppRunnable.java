/*
 * Kills the app's own process; BackupRestoreTask posts this after a successful restore or reset.
 */
package com.brivitra.launcher;

import android.os.Process;

final class RestartAppRunnable implements Runnable {
	final BackupRestoreTask task;

	RestartAppRunnable(BackupRestoreTask backupRestoreTask) {
		task = backupRestoreTask;
	}

	public final void run() {
		Process.killProcess(Process.myPid());
	}
}
