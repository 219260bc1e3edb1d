/*
 * Verifies a licence answer with SHA1withRSA against the held public key, and resets the stored
 * pro flag through the shared settings.
 */
package com.brivitra.launcher;

import android.util.Base64;
import android.util.Log;

import java.security.PublicKey;
import java.security.Signature;

/**
 * Checks the licence service's signed answer against the licence's public key. The stored licence
 * is the pro state; licensePrefs also keeps the time of the last check.
 */
final class LicenseChecker {
	/** The licence's public key: this source holds none, so every answer is refused. */
	private final PublicKey publicKey = null;
	final LauncherSettings licensePrefs;

	LicenseChecker(LauncherSettings settings) {
		licensePrefs = settings;
	}

	/** Whether signature is the licence key's signature of signedData; logs a refusal if asked. */
	boolean verify(String signedData, String signature, boolean logRefusal) {
		try {
			Signature check = Signature.getInstance("SHA1withRSA");
			check.initVerify(publicKey);
			// The data is encoded as UTF-8, which must match the bytes that were signed.
			check.update(signedData.getBytes("UTF-8"));
			// The signature arrives Base64 encoded; only a successful verify returns true, and any
			// exception falls through to the refusal.
			if (check.verify(Base64.decode(signature, Base64.DEFAULT)))
				return true;
		} catch (Exception e) {
		}
		// logRefusal only controls the warning; the result is false either way.
		if (logRefusal)
			Log.w("Settings", "Licence signature refused.");
		return false;
	}

	void resetLicense() {
		// Goes through setProVersion, so both the field and the stored preference become false.
		licensePrefs.setProVersion(false);
	}
}
