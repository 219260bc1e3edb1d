/*
 * Connects the settings screen to the licence service: on connection it wraps the binder, stores
 * it on the activity and sends a one-way check with a new callback; on disconnection it drops the
 * stored service.
 */
package com.brivitra.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.b.a.LicenseService;

final class LicenseServiceConnection implements ServiceConnection {
	final SettingsActivity settings;

	LicenseServiceConnection(SettingsActivity activity) {
		settings = activity;
	}

	/**
	 * Registers a LicenseResultCallback with the service and asks for a check. Without a binder
	 * nothing is asked and the app stays unlicensed.
	 */
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		if (binder == null)
			return;
		// Stored on the activity so the same service object can be used for later calls until
		// disconnection.
		settings.licenseService = new LicenseService(binder);
		try {
			// The call returns at once; the answer arrives later on the callback's binder.
			settings.licenseService.checkLicense(new LicenseResultCallback(settings));
		} catch (Exception e) {
			// A failed call is only logged; no retry is made here.
			Log.e("Settings", "LicenseCheckerService unreachable.");
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		// Cleared so nothing is sent to a binder whose process has gone.
		settings.licenseService = null;
	}
}
