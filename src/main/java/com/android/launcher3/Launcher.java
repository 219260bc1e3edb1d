/*
 * The home screen sets up the shared app state, inflates its root layout and sizes the grid once
 * on creation, and again when it is shown after the settings have changed. Sizing turns the
 * display size into dp and hands it, with the reference grids and a fresh DeviceProfile of the
 * stored options, to GridMetrics, which lays out the root view.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.brivitra.launcher.DeviceProfile;
import com.brivitra.launcher.LauncherSettings;
import com.brivitra.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen. Its grid, dock, search bar and page indicator are sized for the screen from the
 * reference grids, the stored grid values and the display options.
 */
public final class Launcher extends Activity {
    /**
     * Content size in dp; rows, columns, icon size in dp, text size in sp, dock icons, label icon
     * size in dp.
     */
    private static final ArrayList<GridMetrics> REFERENCE_GRIDS = new ArrayList<>(Arrays.asList(
            new GridMetrics("Small phone", 296, 491, 4, 4, 48, 13, 5, 48),
            new GridMetrics("Phone", 359, 567, 4, 4, 54, 13, 5, 56),
            new GridMetrics("Large phone", 406, 694, 5, 5, 64, 14, 5, 56),
            new GridMetrics("Tablet", 575, 904, 5, 6, 72, 14, 7, 60),
            new GridMetrics("Large tablet", 727, 1207, 5, 6, 76, 14, 7, 64)));

    private LauncherSettings settings;
    private LauncherLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getInstance(), which returns null until the shared state has been
        // created.
        LauncherAppState.setApplicationContext(this);
        settings = LauncherAppState.getInstance().getSettings();
        // Inflated without a parent; the layout's root must be a LauncherLayout or the cast
        // throws.
        layout = (LauncherLayout) getLayoutInflater().inflate(R.layout.launcher, null);
        setContentView(layout);
        applyGrid();
    }

    /** Options changed in the settings screen show when the home screen is shown again. */
    @Override
    protected void onResume() {
        super.onResume();
        // dirty is set through the settings object that this activity shares with the settings
        // screen, since both take it from the one LauncherAppState.
        if (settings.dirty) {
            // The flag is cleared before posting, so a second resume in quick succession does not
            // post a second layout pass.
            settings.dirty = false;
            layout.post(new OwnerRunnable(this, this::applyGrid));
        }
    }

    /**
     * A new DeviceProfile is built on each call, so options saved since the last pass are read
     * again.
     */
    private void applyGrid() {
        Resources res = getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Pixel sizes are divided by density to get dp: 1080 px wide at density 3.0 gives 360 dp.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Content size in dp, then width and height in px and the left and top insets.
        new GridMetrics(this, REFERENCE_GRIDS, width / metrics.density, height / metrics.density, width, height, 0, 0,
                res, new DeviceProfile(settings)).applyLayout(layout);
    }
}
