package com.brivitra.launcher;

import android.view.View;

import com.android.launcher3.Utilities;

final class HelpViewClickListener implements View.OnClickListener {
	final SettingsActivity settings;
	
	HelpViewClickListener(SettingsActivity activity) {
                settings = activity;
              }
	
               /**
                * Shows the help. The view and activity are not used.
                */
               public final void onClick(View v) {
            	   Utilities.showHelp();
                  	  }
                 }
