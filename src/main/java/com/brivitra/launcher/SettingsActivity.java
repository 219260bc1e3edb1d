/*
 * The settings screen takes the shared LauncherSettings, inflates its preferences and wires each
 * preference and button to a listener that holds this activity. While it is open, the settings
 * object is registered as a preference listener, so any change marks the home screen for relayout.
 * The static helpers start activities, check installed packages, name backups and run or record
 * the licence check.
 */
package com.brivitra.launcher;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.b.a.LicenseService;
import com.android.launcher3.LauncherAppState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The launcher's settings screen: the display options, backup, restore, reset, icon theme, the
 * licence check and the links to other apps, with the refresh, help and info buttons below.
 */
public class SettingsActivity extends PreferenceActivity {
	boolean busy;
	Handler handler;
	LayoutInflater inflater;
	PackageManager packageManager;
	LauncherSettings config;
	LauncherSettings themeSettings;
	Preference iconThemePref;
	LicenseChecker licenseChecker;
	/**
	 * Set by LicenseServiceConnection when the service connects and cleared when it disconnects.
	 */
	LicenseService licenseService;
	LicenseServiceConnection licenseConnection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before getInstance(), which is null until the shared state exists.
		LauncherAppState.setApplicationContext(this);
		config = LauncherAppState.getInstance().getSettings();
		// Both fields refer to the same LauncherSettings object.
		themeSettings = config;
		handler = new Handler();
		inflater = getLayoutInflater();
		packageManager = getPackageManager();
		licenseChecker = new LicenseChecker(config);
		licenseConnection = new LicenseServiceConnection(this);
		setContentView(R.layout.settings);
		addPreferencesFromResource(R.xml.settings);
		// Paired with the unregister in onDestroy; config is also held by LauncherAppState, so the
		// listener stays reachable for as long as it is registered.
		config.prefs.registerOnSharedPreferenceChangeListener(config);

		findPreference("backup").setOnPreferenceClickListener(new BackupClickListener(this));
		findPreference("restore").setOnPreferenceClickListener(new RestoreClickListener(this));
		findPreference("reset").setOnPreferenceClickListener(new ResetClickListener(this));
		findPreference("restart").setOnPreferenceClickListener(new RestartClickListener(this));
		findPreference("refresh").setOnPreferenceClickListener(new RefreshClickListener(this));
		findPreference("rate").setOnPreferenceClickListener(new RateAppClickListener(this));
		findPreference("adw_notifier").setOnPreferenceClickListener(new NotifierAppClickListener(this));
		findPreference("mobint_notifier").setOnPreferenceClickListener(new MobintNotifierClickListener(this));
		findPreference("system_settings").setOnPreferenceClickListener(new SettingsActionClickListener(this));
		findPreference("info").setOnPreferenceClickListener(new LaunchActivityClickListener(this));
		iconThemePref = findPreference("icon_theme");
		iconThemePref.setOnPreferenceClickListener(new ShowDialogClickListener(this));
		// Shows the stored theme name, or the "none" string when none has been saved.
		iconThemePref.setSummary(themeSettings.getThemeName());
		findViewById(R.id.refresh).setOnClickListener(new RefreshViewClickListener(this));
		findViewById(R.id.help).setOnClickListener(new HelpViewClickListener(this));
		findViewById(R.id.info).setOnClickListener(new ShowInfoClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// After this, option changes no longer mark the home screen as changed.
		config.prefs.unregisterOnSharedPreferenceChangeListener(config);
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 2 builds the icon theme dialog; any other id goes to the default.
		if (id == 2)
			return new IconThemeDialog(this).createDialog();
		return super.onCreateDialog(id);
	}

	void showProgress() {
		// The progress view comes from R.layout.settings, set in onCreate.
		findViewById(R.id.progress).setVisibility(View.VISIBLE);
	}

	void hideProgress() {
		findViewById(R.id.progress).setVisibility(View.GONE);
	}

	void runSettingsAction() {
		startActivity(new Intent(Settings.ACTION_SETTINGS));
	}

	/** The date and time to the second, so that backups are told apart. */
	static String defaultBackupName() {
		// Locale.US keeps the digits ASCII on any device. Two backups started in the same second
		// get the same name, so the second writes into the first one's folder.
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
	}

	static void launchActivity(SettingsActivity settings, Intent intent) {
		try {
			settings.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// A missing target shows a short toast instead of ending the activity.
			Toast.makeText(settings, "Activity not found", Toast.LENGTH_SHORT).show();
		}
	}

	static boolean isAppInstalled(SettingsActivity settings, String packageName) {
		try {
			// Flags 0 fetch only the basic package info; the lookup only serves to see whether the
			// package exists.
			settings.packageManager.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Runs the licence check. */
	static void refresh(SettingsActivity settings) {
		// Starts a new thread on every call.
		new LicenseBindThread(settings).start();
	}

	static void setLicenseState(SettingsActivity settings, boolean licensed) {
		// Both the in-memory flag and the stored preference are updated.
		settings.config.setProVersion(licensed);
	}
}
