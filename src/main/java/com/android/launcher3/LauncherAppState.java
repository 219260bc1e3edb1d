/*
 * Holds one static instance per application context, with its settings store and icon cache. Each
 * screen calls setApplicationContext(this) in onCreate before getInstance(), so the home screen
 * and the settings screen share one LauncherSettings object and its changed flag.
 */
package com.android.launcher3;

import android.content.Context;

import com.brivitra.launcher.LauncherSettings;

/**
 * The app-wide state: the settings store and the icon cache, for the application's context.
 */
public final class LauncherAppState {
    private static LauncherAppState instance;
    final Context context;
    private final LauncherSettings settings;
    private final IconCache iconCache = new IconCache();

    /**
     * Private, so instances only come from setApplicationContext().
     */
    private LauncherAppState(Context appContext) {
        context = appContext;
        settings = new LauncherSettings(appContext);
    }

    /** Creates the state for this application, once; each screen calls it before getInstance(). */
    public static void setApplicationContext(Context context) {
        // The application context is kept rather than the activity, so the shared state outlives
        // any one screen.
        Context appContext = context.getApplicationContext();
        // Later calls with the same application context keep the existing instance and its
        // settings; a new instance is only made when none exists or the context differs.
        if (instance == null || instance.context != appContext)
            instance = new LauncherAppState(appContext);
    }

    public static LauncherAppState getInstance() {
        // Null until setApplicationContext() has run.
        return instance;
    }

    public LauncherSettings getSettings() {
        return settings;
    }

    /** The icon cache. */
    public IconCache getIconCache() {
        return iconCache;
    }
}
