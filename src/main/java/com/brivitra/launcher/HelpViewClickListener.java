package com.brivitra.launcher;

import android.view.View;

import com.android.launcher3.ck;

final class HelpViewClickListener implements View.OnClickListener {
	final SettingsActivity settings;
	
	HelpViewClickListener(SettingsActivity activity) {
                settings = activity;
              }
	
               /**
                * Calls ck.h with no arguments. The view and activity are not used.
                */
               public final void onClick(View v) {
            	   ck.h();
                  	  }
                 }
