/*
 * Shows a single padded TextView with the app name, the installed version name and the help text.
 */
package com.brivitra.launcher;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The app's name, version and help text.
 */
public class InfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The version stays empty when the package lookup fails.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		TextView text = new TextView(this);
		// 16 dp in pixels, truncated by the cast: density 1.33 gives 21.28, so 21 px.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		text.setText(getString(R.string.application_name) + " " + version + "\n\n" + getString(R.string.help_text));
		setContentView(text);
	}
}
