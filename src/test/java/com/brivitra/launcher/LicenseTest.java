/*
 * Checks the licence refresh of SettingsActivity. With LicenseService bound for the licence
 * intent, the check runs to an answer. With nothing bound, nothing is recorded.
 * LicenseResultCallback is also fed each answer code directly. Every path must leave the app
 * without pro, and the key lc in preferences shows that an answer came back.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
	/**
	 * JUnit makes a new instance per test method, so every test gets its own freshly set up
	 * activity.
	 */
	private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

	@Test
	public void refreshAsksTheServiceWhichRefuses() throws Exception {
		Start.installLicenseService();
		assertTrue(Start.tap(settings, "Refresh licence"));
		// The answer comes through the bound binder, so the test polls up to 100 steps of 50 ms
		// until lc is written.
		Start.await(() -> settings.config.prefs.contains("lc"), 100);
		assertTrue(settings.config.prefs.contains("lc"));
		assertFalse(settings.config.proVersion);
		assertFalse(settings.config.prefs.getBoolean("pro_version", true));
		// After the answer the service is released: the field is cleared and the connection is
		// recorded as unbound.
		assertNull(settings.licenseService);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
				.contains(settings.licenseConnection));
	}

	@Test
	public void noServiceLeavesTheAppUnlicensed() throws Exception {
		settings.findViewById(R.id.refresh).performClick();
		// Gives the refresh ten 50 ms steps. With no service bound, no answer arrives and lc stays
		// absent.
		Start.await(() -> false, 10);
		assertFalse(settings.config.prefs.contains("lc"));
		assertFalse(settings.config.proVersion);
	}

	@Test
	public void everyAnswerCodeLeavesItUnlicensedAndRecordsTheCheck() {
		for (int code : new int[] { 0, 1, 2, 7 }) {
			settings.config.prefs.edit().remove("lc").commit();
			// Calls the callback method a directly with each code and fixed data and signature
			// strings. getBoolean's default of true means the check passes only if false was
			// actually stored.
			new LicenseResultCallback(settings).a(code, "0|0|com.brivitra.launcher|1|0|0", "c2lnbmF0dXJl");
			assertFalse(settings.config.prefs.getBoolean("pro_version", true));
			assertTrue(settings.config.prefs.contains("lc"));
		}
	}
}
