package com.brivitra.launcher;

import android.view.View;

import com.android.launcher3.ck;

final class ShowInfoClickListener implements View.OnClickListener {
	final SettingsActivity settings;
	
	ShowInfoClickListener(SettingsActivity activity) {
                settings = activity;
              }
	
               /**
                * Passes the activity to ck.a. There is no other effect here.
                */
               public final void onClick(View v) {
            	   ck.a(settings);
                  	  }
                 }
