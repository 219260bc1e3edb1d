/*
 * Handles a view click by calling Utilities.showInfo with the stored SettingsActivity; the clicked
 * view itself is ignored.
 */
package com.brivitra.launcher;

import android.view.View;

import com.android.launcher3.Utilities;

final class ShowInfoClickListener implements View.OnClickListener {
	final SettingsActivity settings;
	
	ShowInfoClickListener(SettingsActivity activity) {
                settings = activity;
              }
	
               /**
                * Opens the info screen. There is no other effect here.
                */
               public final void onClick(View v) {
            	   Utilities.showInfo(settings);
                  	  }
                 }
