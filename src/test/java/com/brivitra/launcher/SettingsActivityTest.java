/*
 * Checks that every entry and button of SettingsActivity has its effect: starting an activity,
 * showing the help toast, or killing the process. It also checks that launchActivity shows a toast
 * when no activity handles an intent. Taps go through Start.tap, and started intents are taken
 * back from the shadow activity in the order they were started.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

	/**
	 * Fails with the text as the message when nothing shows it. Otherwise returns the oldest
	 * intent not yet taken, or null.
	 */
	private Intent started(String text) {
		assertTrue(text, Start.tap(settings, text));
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void everyEntryAndButtonDoesItsJob() {
		// Installs this package so the Mobint Notifier entry has an app whose settings activity it
		// can start.
		PackageInfo mobint = new PackageInfo();
		mobint.packageName = "com.mobint.notifier";
		shadowOf(settings.getPackageManager()).installPackage(mobint);

		// Each call takes one intent from the queue, so every tap must start exactly one activity,
		// or the following checks read the wrong intent.
		assertEquals("http://play.google.com/store/apps/details?id=com.brivitra.launcher",
				started("Rate this app").getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=org.adw.launcher.notifications",
				started("ADW Notifier").getDataString());
		assertEquals("com.mobint.notifier.SettingsActivity", started("Mobint Notifier").getComponent().getClassName());
		assertEquals(Settings.ACTION_SETTINGS, started("System settings").getAction());
		assertEquals(InfoActivity.class.getName(), started("Info").getComponent().getClassName());
		settings.findViewById(R.id.info).performClick();
		assertEquals(InfoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.help).performClick();
		assertEquals(settings.getString(R.string.help_text), ShadowToast.getTextOfLatestToast());
		// Restart kills the app's own process. ShadowProcess only records that, so the test run
		// goes on.
		assertTrue(Start.tap(settings, "Restart"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void launchActivityToastsWhereNoActivityAnswers() {
		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, which launchActivity must turn into the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		SettingsActivity.launchActivity(settings, new Intent("com.example.NOTHING"));
		assertEquals("Activity not found", ShadowToast.getTextOfLatestToast());
	}
}
