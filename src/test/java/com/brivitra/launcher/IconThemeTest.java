/*
 * Checks the icon-theme choice in SettingsActivity under Robolectric. install registers theme
 * activities with the shadow package manager under an intent action. The tests then open the
 * settings and tap entries by their text through Start.tap. They read back the dialog rows, the
 * stored preferences and the shared IconCache. Robolectric gives each test a fresh application, so
 * registered packages and preferences do not carry over between tests.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher3.IconCache;
import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconThemeTest {
	/**
	 * Registers one activity that resolves for the given action. The label goes in
	 * nonLocalizedLabel so it can be read without resources. Calling it twice with one package
	 * adds two entries for that package.
	 */
	private static void install(String action, String packageName, String activity, String label) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activity;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		info.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
	}

	@Test
	public void choosingAnInstalledPackKeepsIt() {
		install("org.adw.launcher.THEMES", "com.example.a", "com.example.a.One", "Pack A");
		// A second activity in the same package, yet the list below shows Pack A once, so entries
		// are merged per package.
		install("org.adw.launcher.THEMES", "com.example.a", "com.example.a.Two", "Pack A");
		install("org.adw.launcher.THEMES", "com.example.b", "com.example.b.Icons", "Pack B");
		install("com.anddoes.launcher.THEME", "com.example.apex", "com.example.apex.Icons", "Apex pack");
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(Start.tap(settings, "Icon theme"));
		// The dialog is the newest one ShadowDialog recorded. Its rows are IconThemeItem objects,
		// and their title field is what the test compares.
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			titles.add(((IconThemeItem) list.getItemAtPosition(i)).title);
		// Unlicensed: Apex, Go and LauncherPro packs are not offered.
		assertEquals(Arrays.asList("None", "Brivitra Launcher", "Pack A", "Pack B"), titles);
		// Row 3 is Pack B. getView builds its TextView anew, and the left compound drawable (index
		// 0) must be set.
		assertNotNull(((TextView) list.getAdapter().getView(3, null, list)).getCompoundDrawables()[0]);

		// No reopening is needed: the dialog is still the top window, so Start.tap finds the row
		// text there.
		assertTrue(Start.tap(settings, "Pack B"));
		assertEquals("com.example.b", settings.themeSettings.getCurrentPackage());
		// The choice is kept both as the package and as the key adw_icons under theme_key, and the
		// config is marked dirty.
		assertEquals("adw_icons", settings.config.prefs.getString("theme_key", null));
		assertTrue(settings.config.dirty);
		assertEquals("Pack B", settings.iconThemePref.getSummary());
		// A new SettingsActivity reads the stored choice, so the summary survives a restart of the
		// screen.
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("Pack B", settings.iconThemePref.getSummary());
	}

	@Test
	public void onlyAChangedPackageDropsTheCachedIcons() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		IconCache cache = LauncherAppState.getInstance().getIconCache();
		// One cached entry, so the test can see whether the cache gets cleared.
		cache.put("com.example/.Main", new ColorDrawable());
		assertTrue(Start.tap(settings, "Icon theme"));
		// None is already the current choice, so picking it changes no package and the cached
		// entry stays.
		assertTrue(Start.tap(settings, "None"));
		assertEquals(1, cache.size());
		assertTrue(Start.tap(settings, "Icon theme"));
		// Brivitra Launcher differs from the current package, so the cache is emptied.
		assertTrue(Start.tap(settings, "Brivitra Launcher"));
		assertEquals(0, cache.size());
	}
}
