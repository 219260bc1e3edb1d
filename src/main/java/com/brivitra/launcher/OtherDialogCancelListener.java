/*
 * Closes a dialog by cancelling it when the button that uses this listener is pressed; the stored
 * activity is not read.
 */
package com.brivitra.launcher;

import android.content.DialogInterface;

final class OtherDialogCancelListener implements DialogInterface.OnClickListener {
    final SettingsActivity settings;
    
    OtherDialogCancelListener(SettingsActivity activity) {
	      settings = activity;
	    }

    public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
  		}
      }
