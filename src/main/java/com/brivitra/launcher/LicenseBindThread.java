package com.brivitra.launcher;

import android.content.Intent;
import android.util.Log;

final class LicenseBindThread extends Thread {
	final SettingsActivity settings;

	LicenseBindThread(SettingsActivity activity) {
		settings = activity;
	}

	/**
	 * Binds by action string, in the key app's package, on a separate thread. Flag 1 is
	 * Context.BIND_AUTO_CREATE. A false return and an exception each only log.
	 */
	public final void run() {
		try {
			if (!this.settings.bindService(new Intent(
					"com.brivitra.launcher.prime.LicenseService")
					.setPackage("com.brivitra.launcher.prime"),
					this.settings.licenseConnection, 1)) {
				Log.w("Settings", "Could not bind to License service.");
			}
		} catch (Exception e) {
			Log.e("Settings", "Could not bind to License service.");
		}
	}
}
