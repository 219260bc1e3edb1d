/*
 * Closes a dialog by cancelling it when the button that uses this listener is pressed; the stored
 * activity is not read.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final SettingsActivity settings;
	
    CancelDialogListener(SettingsActivity activity) {
        settings = activity;
      }

    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    		}
    	}
