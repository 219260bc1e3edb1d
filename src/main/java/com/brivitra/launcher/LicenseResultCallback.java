/*
 * Receives the result of a license check and stores the licensed state on SettingsActivity. It
 * then records when the check happened, unregisters itself and unbinds from the license service.
 * The teardown runs only while licenseService is set, and the field is cleared afterwards.
 */
package com.brivitra.launcher;

import android.util.Log;

final class LicenseResultCallback extends com.android.b.a.e {
    final SettingsActivity settings;
    
    LicenseResultCallback(SettingsActivity activity) {
        settings = activity;
      }

    public final void a(int responseCode, String signedData, String signature)
    {
      // Only code 0 asks licenseChecker to verify the signed data and signature. Code 1 also
      // resets the stored license, and every other code stores false.
      if (responseCode == 0)
      {
        boolean licensed = settings.licenseChecker.verify(signedData, signature, true);
        SettingsActivity.setLicenseState(settings, licensed);
      }
      else if (responseCode == 1)
      {
        settings.licenseChecker.resetLicense();
        SettingsActivity.setLicenseState(settings, false);
      }
      else if (responseCode == 2)
      {
        SettingsActivity.setLicenseState(settings, false);
        Log.w("Settings", "LicenseCheckerService error.");
      }
      else
      {
        SettingsActivity.setLicenseState(settings, false);
        Log.w("Settings", "Unknown response code.");
      }
      // The timestamp is stored for every code, including failures.
      settings.licenseChecker.licensePrefs.putLong("lc", System.currentTimeMillis());
      if (settings.licenseService != null)
      {
        try
        {
        	// A failure to unregister is ignored, so the unbind below still runs.
        	settings.licenseService.unregisterCallback(this);
        }
        catch (Exception e) {
        }
        try
        {
          settings.unbindService(settings.licenseConnection);
        }
        catch (Exception e) {
          Log.e("Settings", "Unable to unbind from LicenseCheckerService");
        }
        settings.licenseService = null;
      }
    }
  }
