/*
 * Checks how Launcher places its search bar, dock (hotseat), page indicator and workspace padding
 * in portrait and landscape. The inputs are settings in the default shared preferences. Each test
 * builds a Launcher through Robolectric and reads the FrameLayout parameters of views by id.
 * Preferences are written either directly or by tapping entries in SettingsActivity. After a
 * settings change, the layout is checked again following a pause and resume.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.launcher3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home screen at mdpi: edge margin 8, search bar 48 + 2 * 8, page indicator 24. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * The same default preferences the launcher and settings read, so values written here take
	 * effect at the next setup.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Casts to FrameLayout parameters, so a view whose parent uses another layout would throw
	 * ClassCastException here.
	 */
	private static FrameLayout.LayoutParams params(Launcher launcher, int id) {
		return (FrameLayout.LayoutParams) launcher.findViewById(id).getLayoutParams();
	}

	@Test
	public void laysOutTheScreenAndAgainAfterTheSettingsChange() throws Exception {
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		Launcher launcher = controller.get();
		View workspace = launcher.findViewById(R.id.workspace);
		int dock = params(launcher, R.id.hotseat).height;
		// 64 is 48 + 2 * 8 from the class note. 320 is the full width of Robolectric's default
		// mdpi screen.
		assertEquals(64, params(launcher, R.id.search_bar).height);
		assertEquals(320, params(launcher, R.id.search_bar).width);
		assertTrue(dock > 48);
		assertEquals(Gravity.BOTTOM, params(launcher, R.id.hotseat).gravity);
		assertEquals(64, workspace.getPaddingTop());
		// The bottom leaves room for the dock plus the 24 px indicator, which sits directly above
		// the dock through its bottom margin.
		assertEquals(dock + 24, workspace.getPaddingBottom());
		assertEquals(dock, params(launcher, R.id.page_indicator).bottomMargin);
		// Setup writes the computed cell width back into the preferences.
		assertTrue(prefs.getInt("cell_width", -1) > 0);

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(Start.tap(settings, "Hide search bar"));
		assertTrue(Start.tap(settings, "Workspace side margin"));
		assertTrue(Start.tap(settings, "Large"));
		// Pausing and resuming makes the launcher pick up the changed settings. The await then
		// runs posted work for one 50 ms step.
		controller.pause().resume();
		Start.await(() -> false, 1);
		assertEquals(0, workspace.getPaddingTop());
		// With the search bar hidden the top padding is 0, and the Large side margin gives 32 px.
		assertEquals(32, workspace.getPaddingLeft());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapePutsTheDockAtTheSide() {
		// In landscape the dock goes to the right edge at full height (-1 is MATCH_PARENT) and
		// stacks vertically. The search bar becomes a 64 px column, so the padding moves from
		// top/bottom to left/right.
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		FrameLayout.LayoutParams hotseat = params(launcher, R.id.hotseat);
		View workspace = launcher.findViewById(R.id.workspace);
		assertEquals(Gravity.RIGHT, hotseat.gravity);
		assertEquals(-1, hotseat.height);
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) launcher.findViewById(R.id.hotseat)).getOrientation());
		assertEquals(64, params(launcher, R.id.search_bar).width);
		assertEquals(-1, params(launcher, R.id.search_bar).height);
		assertEquals(64, workspace.getPaddingLeft());
		assertEquals(hotseat.width, workspace.getPaddingRight());
		assertEquals(0, workspace.getPaddingBottom());
	}

	@Test
	public void hiddenSearchBarIndicatorAndDisabledDockTakeNoSpace() {
		// commit rather than apply, so the values are stored before the Launcher is built on the
		// next line.
		prefs.edit().putBoolean("hide_search_bar", true).putBoolean("hide_page_indicator", true)
				.putBoolean("dock_enabled", false).commit();
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		View workspace = launcher.findViewById(R.id.workspace);
		// A disabled dock keeps its view but at height 0.
		assertEquals(0, params(launcher, R.id.hotseat).height);
		assertEquals(0, workspace.getPaddingTop());
		assertEquals(0, workspace.getPaddingBottom());
	}

	@Test
	public void storedGridValuesWinOverInterpolatedOnes() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		int dock = params(launcher, R.id.hotseat).height;
		int iconSize = prefs.getInt("icon_size", -1);
		// Raising the stored icon size by 20 makes the dock exactly 20 taller on the next build,
		// so the stored value is used instead of one recomputed from the screen.
		prefs.edit().putInt("icon_size", iconSize + 20).commit();
		launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		assertEquals(dock + 20, params(launcher, R.id.hotseat).height);
		// The raised value is not overwritten during setup.
		assertEquals(iconSize + 20, prefs.getInt("icon_size", -1));
	}
}
