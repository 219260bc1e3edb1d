package com.android.launcher3;

/**
 * The app-wide state under its short name.
 */
public final class bz {
    public static LauncherAppState a() {
        return LauncherAppState.getInstance();
    }
}
