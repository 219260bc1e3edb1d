/*
 * Cancels the reset confirmation dialog when "No" is pressed, so no reset task is started.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class ResetCancelListener implements DialogInterface.OnClickListener {
    final ResetClickListener owner;
    
    ResetCancelListener(ResetClickListener activity) {
    	owner = activity;
      }
    
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        }
    }
