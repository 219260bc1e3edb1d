/*
 * Refreshes the settings activity through SettingsActivity.refresh when the view is clicked; the
 * clicked view itself is ignored.
 */
package com.brivitra.launcher;

import android.view.View;

final class RefreshViewClickListener implements View.OnClickListener {
	final SettingsActivity settings;
	
	RefreshViewClickListener(SettingsActivity activity) {
                settings = activity;
              }
	
               public final void onClick(View v) {
            	   SettingsActivity.refresh(settings);
                  	  }
                 }
