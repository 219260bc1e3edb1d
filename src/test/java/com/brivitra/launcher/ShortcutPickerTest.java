/*
 * Checks ShortcutPicker. It lists the names given in the extras first, then the activities that
 * resolve the wrapped intent. It returns a create-shortcut intent for a named row, or the wrapped
 * intent aimed at the chosen activity. pick registers two activities, builds the extras and starts
 * the picker. rows joins each list item's toString with semicolons.
 */
package com.brivitra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPickerTest {
	/**
	 * The intent the picker lists activities for. The same instance is used to register them.
	 */
	private final Intent target = new Intent("com.example.PICK");

	private ShortcutPicker pick(String... names) {
		// Zeta is registered before Alpha, so the Alpha-then-Zeta order in the list shows that the
		// picker sorts by label.
		for (String name : new String[] { "Zeta", "Alpha" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.name = "com.example." + name;
			info.activityInfo.packageName = "com.example";
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = "com.example";
			info.nonLocalizedLabel = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(target, info);
		}
		// The icon list always holds two entries, whatever the number of names. Passing one name
		// therefore gives the mismatch in the second test.
		Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(RuntimeEnvironment.getApplication(),
				R.drawable.ic_launcher_home);
		Intent intent = new Intent().putExtra(Intent.EXTRA_INTENT, target).putExtra(Intent.EXTRA_TITLE, "Pick")
				.putStringArrayListExtra(Intent.EXTRA_SHORTCUT_NAME, new ArrayList<>(Arrays.asList(names)))
				.putParcelableArrayListExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, new ArrayList<>(Arrays.asList(icon, icon)));
		return Robolectric.buildActivity(ShortcutPicker.class, intent).setup().get();
	}

	private static String rows(ListView list) {
		String rows = "";
		for (int i = 0; i < list.getCount(); i++)
			rows += list.getItemAtPosition(i) + ";";
		return rows;
	}

	@Test
	public void tappedRowsReturnTheirIntent() {
		ShortcutPicker picker = pick("One", "Two");
		// Names come first in their given order, then the activities sorted by label.
		assertEquals("One;Two;Alpha;Zeta;", rows(picker.getListView()));
		assertTrue(Start.tap(picker, "Two"));
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// A named row answers with ACTION_CREATE_SHORTCUT, carrying its name, and the picker
		// finishes.
		assertEquals(Intent.ACTION_CREATE_SHORTCUT, result.getAction());
		assertEquals("Two", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(picker.isFinishing());

		picker = pick("One", "Two");
		// An activity row answers with the target action, aimed at that activity's class.
		assertTrue(Start.tap(picker, "Alpha"));
		result = shadowOf(picker).getResultIntent();
		assertEquals("com.example.PICK", result.getAction());
		assertEquals("com.example.Alpha", result.getComponent().getClassName());
	}

	@Test
	public void backingOutCancelsAndMismatchedNamesAreLeftOut() {
		ShortcutPicker picker = pick("One");
		// One name against two icons: the names are left out, and only the activities are listed.
		assertEquals("Alpha;Zeta;", rows(picker.getListView()));
		picker.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
	}
}
