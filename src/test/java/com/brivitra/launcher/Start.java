/*
 * Serves both as a helper for the other tests and as a runnable tool. tap, topWindow and await are
 * shared with the tests. start runs as a single Robolectric test driven by system properties: it
 * taps each text in turn and follows any activity started inside this app's package. It then draws
 * the top window into a PNG. main runs that test through JUnitCore and maps its outcome to the
 * exit code.
 */
package com.brivitra.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivitra.launcher.prime.LicenseService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Starts an activity in Robolectric as the device would (storage mounted, the licence service's
 * stand-in installed), taps what the screen shows by its text, and saves the top window as a PNG.
 * System properties: activity, qualifiers (e.g. land, sw720dp), taps (texts, comma-separated),
 * screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		// Exits with 0 only when the test passed. Any failure, including a missing property, gives
		// 1.
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	/** The stand-in for the key app's licence service, bound by the licence intent. */
	static void installLicenseService() {
		Intent intent = new Intent("com.brivitra.launcher.prime.LicenseService").setPackage("com.brivitra.launcher.prime");
		// The shadow answers bindService for this intent with the given component and binder.
		// onBind runs once here, so every bind gets that same binder.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.brivitra.launcher.prime", LicenseService.class.getName()),
				new LicenseService().onBind(intent));
	}

	@Test
	public void start() throws Exception {
		// Set before the activity is built, so its resources and layout use these qualifiers.
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		installLicenseService();
		Activity activity = Robolectric.buildActivity(Class.forName(System.getProperty("activity"))
				.asSubclass(Activity.class)).setup().visible().get();
		// An empty property splits into one empty string, and a trailing comma leaves empty
		// entries. The check below skips both.
		for (String text : System.getProperty("taps", "").split(",")) {
			if (text.isEmpty())
				continue;
			// The count is taken before the tap, so only a toast shown by this tap is printed.
			int toasts = ShadowToast.shownToastCount();
			if (!tap(activity, text))
				System.out.println("Nothing to tap: " + text);
			// The supplier never reports done, so this always waits four 50 ms steps for
			// background work.
			await(() -> false, 4);
			Intent next = shadowOf(activity).getNextStartedActivity();
			while (next != null) {
				System.out.println("Started: " + next);
				// Only activities of this package are built, and they become the one tapped next.
				// Other started intents are only printed. The loop drains the queue of whichever
				// activity is current.
				if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName()))
					activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup().visible().get();
				next = shadowOf(activity).getNextStartedActivity();
			}
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		View window = topWindow(activity);
		// createBitmap throws when the window has a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The screenshot property must be set. A null path makes FileOutputStream throw
		// NullPointerException.
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot"))) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + System.getProperty("screenshot"));
	}

	/** The showing dialog's window, else the activity's. */
	static View topWindow(Activity activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog stays recorded after it is dismissed, so isShowing decides whether it
		// or the activity is drawn.
		return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
	}

	/** Taps what shows the text in the top window, as a user would, and runs what that posts. */
	static boolean tap(Activity activity, String text) {
		boolean tapped = tap(topWindow(activity), text);
		// Idling runs the main-looper work the click posted before the result is returned, so
		// callers see its effects at once.
		shadowOf(Looper.getMainLooper()).idle();
		return tapped;
	}

	/** Lets background work and what it posts run, until done or after that many 50 ms steps. */
	static void await(BooleanSupplier done, int steps) throws InterruptedException {
		// done is checked before every sleep. A condition that is already true costs no wait, and
		// () -> false always runs every step.
		for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Taps the view or list row that shows the text; rows count whether on screen or not. */
	static boolean tap(View view, String text) {
		if (view instanceof AdapterView) {
			AdapterView list = (AdapterView) view;
			for (int i = 0; i < list.getCount(); i++) {
				Object item = list.getItemAtPosition(i);
				// Preference rows are not built as views. Their title is compared instead, and
				// performItemClick gets a null view.
				View row = item instanceof Preference ? null : list.getAdapter().getView(i, null, list);
				CharSequence shown = item instanceof Preference ? ((Preference) item).getTitle()
						: row instanceof TextView ? ((TextView) row).getText() : String.valueOf(item);
				if (shown != null && text.contentEquals(shown)) {
					// performItemClick calls the list's item-click listener as a real tap would,
					// even for a row that is scrolled off screen.
					list.performItemClick(row, i, list.getItemIdAtPosition(i));
					return true;
				}
			}
		} else if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			view.performClick();
			return true;
		}
		// The search continues into children even after an AdapterView found no match. The first
		// match in depth-first order wins.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (tap(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}
}
