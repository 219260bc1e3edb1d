/*
 * Starts the reset through BackupRestoreTask; the reset branch does not use the empty second
 * argument.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ResetClickListener owner;
    
    ResetConfirmListener(ResetClickListener activity) {
    	owner = activity;
      }
    
    public final void onClick(DialogInterface dialog, int which) {
        new BackupRestoreTask(owner.settings).execute(new String[] { "reset", "" });
        }
    }
