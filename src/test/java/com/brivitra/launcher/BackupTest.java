/*
 * Drives the settings screen under Robolectric by tapping preferences and dialog buttons by their
 * text, then checks the preferences, databases, backup folders and toasts that result. One test
 * runs backup, restore and reset in turn; the other checks that storage errors and an empty backup
 * name write nothing.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
	/**
	 * setup() runs the whole creation sequence, so the preferences and their listeners exist
	 * before any tap.
	 */
	private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
	/**
	 * The same folder that BackupManager writes to, so the tests can count the backups made.
	 */
	private final File backups = new File(Environment.getExternalStorageDirectory(), "epiclauncher/bakups");

	private void run(String... taps) throws InterruptedException {
		// The toast count is taken before tapping, so only a toast shown after these taps ends the
		// wait.
		int toasts = ShadowToast.shownToastCount();
		for (String text : taps)
			assertTrue(text, Start.tap(settings, text));
		Start.await(() -> ShadowToast.shownToastCount() > toasts, 100);
		// Every run must end with the success toast.
		assertEquals(settings.getString(R.string.operation_successfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backupRestoreAndReset() throws Exception {
		// The storage must be reported as mounted, or backup stops at the storage error, as the
		// second test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Turns the option on from its default of false.
		assertTrue(Start.tap(settings, "Hide search bar"));
		// An empty database gives the backup something to copy.
		settings.openOrCreateDatabase("launcher.db", 0, null).close();
		// The first backup keeps the default name the dialog offers.
		run("Backup", "OK");
		assertTrue(Start.tap(settings, "Backup"));
		((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom).findFocus()).setText("mine");
		run("OK");
		// Two folders: the default-named backup and "mine".
		assertEquals(2, backups.list().length);
		assertTrue(Arrays.asList(backups.list()).contains("mine"));

		// The option is turned back off and the database deleted, so the restore has to bring both
		// back.
		assertTrue(Start.tap(settings, "Hide search bar"));
		settings.deleteDatabase("launcher.db");
		run("Restore", "mine", "Yes");
		assertTrue(prefs.getBoolean("hide_search_bar", false));
		assertTrue(Arrays.asList(settings.databaseList()).contains("launcher.db"));
		// Idling the main looper for one second lets the delayed step after the restore run, which
		// must end the process.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		// Reset must remove the key and every database.
		run("Reset", "Yes");
		assertFalse(prefs.contains("hide_search_bar"));
		assertEquals(0, settings.databaseList().length);
	}

	@Test
	public void errorsStartNothing() {
		assertTrue(Start.tap(settings, "Backup"));
		assertEquals(settings.getString(R.string.sd_card_error), ShadowToast.getTextOfLatestToast());
		assertTrue(Start.tap(settings, "Restore"));
		assertEquals(settings.getString(R.string.sd_card_error), ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(Start.tap(settings, "Restore"));
		// With storage mounted but no backup folder, restore reports that no backup exists.
		assertEquals(settings.getString(R.string.no_backup_error), ShadowToast.getTextOfLatestToast());
		assertTrue(Start.tap(settings, "Backup"));
		((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom).findFocus()).setText("");
		assertTrue(Start.tap(settings, "OK"));
		// An empty name writes nothing, so the backup folder is never created and list() returns
		// null.
		assertNull(backups.list());
	}
}
