/*
 * Computes the pixel sizes that lay out the launcher's home screen. One constructor only stores
 * preset dp values for a reference screen size. The other constructor derives cell width and
 * height, icon size, text size and cell gap by weighting the nearest of those reference grids. Any
 * value the profile settings already hold, meaning any value other than -1, is used instead, and
 * newly derived values are written back to the settings. That constructor then converts the values
 * to pixels, measures label height from the font and sizes the search bar and dock. applyLayout
 * needs a fully built instance, because it reads these fields to set gravity, size and padding on
 * the search bar, workspace, dock and page indicator views.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivitra.launcher.DeviceProfile;
import com.brivitra.launcher.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

final class GridMetrics {
    int width;
    int height;
    int edgeMargin;
    int pageIndicatorHeight;
    float cellWidth;
    float cellHeight;
    float iconSize;
    float textSize;
    float cellGap;
    float labelIconSize;
    int searchBarHeight;
    int searchBarWidth;
    int doubleEdgeMargin;
    int hotseatSize;
    int searchBarSpace;
    boolean isLandscape;
    boolean isTablet;
    boolean isLargeTablet;
    boolean transposeLayout;
    String name;
    float contentWidth;
    float contentHeight;
    int insetLeft;
    int insetTop;
    int rows;
    int columns;
    Rect widgetPadding;
    int searchBarMaxWidth;
    int iconSizePx;
    int textSizePx;
    int labelIconSizePx;
    int halfCellHeight;
    int cellWidthPx;
    int cellHeightPx;
    int cellHeightWithLabel;
    int hotseatPaddingX;
    int hotseatPaddingY;
    int hotseatIconWidth;
    int hotseatIconHeight;
    int pageWidth;
    int pageHeight;
    int negativeEdgeMargin;
    int paddedIconSize;
    int labelOffset;
    DeviceProfile profile;

    /**
     * Builds a reference grid: contentWidth and contentHeight place it as a point, and the other
     * values are the samples that the device constructor weights.
     */
    GridMetrics(String mName, float mContentWidth, float mContentHeight, float mCellWidth, float mCellHeight, float mIconSize, float mTextSize, float mCellGap, float mLabelIconSize) {
        this.name = mName;
        this.contentWidth = mContentWidth;
        this.contentHeight = mContentHeight;
        this.cellWidth = mCellWidth;
        this.cellHeight = mCellHeight;
        this.iconSize = mIconSize;
        this.textSize = mTextSize;
        this.cellGap = mCellGap;
        this.labelIconSize = mLabelIconSize;
    }

    // Inverse-distance weighted interpolation over the three nearest reference points
    private float interpolate(float targetX, float targetY, ArrayList<WeightedPoint> weightedPoints) {
        float sumWeights = 0.0f;
        PointF offset = new PointF(targetX, targetY);
        // The sort puts the reference points nearest to the target first, so only indices 0 to 2
        // take part. It reorders the caller's list in place. With fewer than three points, all of
        // them are used; with none, the result is 0.
        Collections.sort(weightedPoints, new DistanceComparator(this, offset));
        for (int i = 0; i < weightedPoints.size(); i++) {
            WeightedPoint p = weightedPoints.get(i);
            if (i < 3) {
                float weight = inverseDistanceWeight(offset, p.point);
                // A zero distance means the target sits exactly on a reference point. Returning
                // that point's value directly keeps infinity out of the weighted sum.
                if (weight == Float.POSITIVE_INFINITY) {
                    return p.value;
                }
                sumWeights += weight;
            }
        }
        // Dividing by sumWeights makes the three weights add up to 1. For example, distances 1 and
        // 2 give weights 1 and 1/32, so the nearer point contributes 32/33, about 97% of the
        // result.
        float sum = 0.0f;
        for (int i = 0; i < weightedPoints.size(); i++) {
            WeightedPoint p = weightedPoints.get(i);
            if (i < 3) {
                float weight = inverseDistanceWeight(offset, p.point);
                sum += (p.value * weight) / sumWeights;
            }
        }
        return sum;
    }

    /**
     * The weight is 1/d^5, so it falls off steeply with distance. Positive infinity at d == 0 is
     * the exact-hit signal that interpolate checks for.
     */
    private static float inverseDistanceWeight(PointF p1, PointF p2) {
        float d = (float) Math.sqrt(((p1.x - p2.x) * (p1.x - p2.x)) + ((p1.y - p2.y) * (p1.y - p2.y)));
        return d == 0.0f ? Float.POSITIVE_INFINITY : (float) (1.0d / Math.pow(d, 5.0d));
    }

    /**
     * Plain Euclidean distance between two points, with no weighting power applied.
     */
    static float distance(PointF p1, PointF p2) {
        return (float) Math.sqrt(((p1.x - p2.x) * (p1.x - p2.x)) + ((p1.y - p2.y) * (p1.y - p2.y)));
    }

    /**
     * width and height are matched against each reference grid's contentWidth and contentHeight,
     * while widthPx, heightPx and the insets are passed on to initOrientationAndGrid.
     */
    GridMetrics(Context context, ArrayList<GridMetrics> referenceGrids, float width, float height, int widthPx, int heightPx, int leftInset, int topInset, Resources resources, DeviceProfile profile) {
        this.profile = profile;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        ArrayList<WeightedPoint> weightedPoints = new ArrayList<>();
        // Starts true and is cleared only when the app-wide settings enable the dock; while it
        // stays true, hotseatSize is 0.
        boolean dockDisabled = true;
        this.transposeLayout = resources.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        this.contentWidth = width;
        this.contentHeight = height;
        // Default widget padding, looked up for a ComponentName built from this package and this
        // class's name.
        this.widgetPadding = AppWidgetHostView.getDefaultPaddingForWidget(context, new ComponentName(context.getPackageName(), getClass().getName()), null);
        this.edgeMargin = resources.getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
        this.doubleEdgeMargin = this.edgeMargin * 2;
        this.pageIndicatorHeight = resources.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_height);
        // A hidden page indicator gets zero height, so it adds nothing to the bottom padding in
        // getPagePadding.
        if (profile.hidePageIndicator) {
            this.pageIndicatorHeight = 0;
        }
        // Each loop refills weightedPoints with the same positions but a different sample field.
        // The clear() between loops is needed because interpolate uses the nearest three of
        // whatever the list holds.
        Iterator<GridMetrics> it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.cellWidth));
        }
        this.cellWidth = profile.settings.getCellWidth();
        // -1 means the setting was never stored. The interpolated value is rounded and persisted,
        // so later runs read it back instead of recomputing it.
        if (this.cellWidth == -1.0f) {
            this.cellWidth = Math.round(interpolate(width, height, weightedPoints));
            profile.settings.setCellWidth((int) this.cellWidth);
            // At this point the grid size string uses the stored cell height, which may still be
            // -1. It is written again below once the cell height is derived.
            profile.settings.setGridSize((int) this.cellWidth + " x " + profile.settings.getCellHeight());
        }
        weightedPoints.clear();
        it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.cellHeight));
        }
        this.cellHeight = profile.settings.getCellHeight();
        if (this.cellHeight == -1.0f) {
            this.cellHeight = Math.round(interpolate(width, height, weightedPoints));
            profile.settings.setCellHeight((int) this.cellHeight);
            profile.settings.setGridSize((int) this.cellWidth + " x " + (int) this.cellHeight);
        }
        weightedPoints.clear();
        it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.iconSize));
        }
        int value = profile.settings.getIconSize();
        if (value == -1) {
            // Half up, so 47.5 becomes 48 and 47.4 becomes 47.
            value = new BigDecimal(interpolate(width, height, weightedPoints)).setScale(0, RoundingMode.HALF_UP).intValue();
            profile.settings.setIconSize(value);
        }
        this.iconSize = value;
        // Converts the dp icon size to pixels with the display metrics; the pixel size feeds the
        // cell, dock and padding sizes below.
        this.iconSizePx = DensityUtils.dpToPx(this.iconSize, metrics);
        weightedPoints.clear();
        it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.textSize));
        }
        value = profile.settings.getTextSize();
        if (value == -1) {
            value = new BigDecimal(interpolate(width, height, weightedPoints)).setScale(0, RoundingMode.HALF_UP).intValue();
            profile.settings.setTextSize(value);
        }
        this.textSize = value;
        // In sp, so the pixel size follows the user's font scale as well as screen density.
        this.textSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, metrics));
        weightedPoints.clear();
        it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.cellGap));
        }
        value = profile.settings.getCellGap();
        // Math.round rounds the float to the nearest int; for example, 7.5 becomes 8.
        if (value == -1) {
            value = Math.round(interpolate(width, height, weightedPoints));
            profile.settings.setCellGap(value);
        }
        this.cellGap = value;
        weightedPoints.clear();
        it = referenceGrids.iterator();
        while (it.hasNext()) {
            GridMetrics referenceGrid = it.next();
            weightedPoints.add(new WeightedPoint(referenceGrid.contentWidth, referenceGrid.contentHeight, referenceGrid.labelIconSize));
        }
        // The label icon size follows the icon size.
        this.labelIconSize = this.iconSize;
        this.labelIconSizePx = DensityUtils.dpToPx(this.labelIconSize, metrics);
        // Truncating cast: for example, a cell height of 5 gives 2.
        this.halfCellHeight = (int) (this.cellHeight / 2.0f);
        // Must run before the search bar width is computed, because that line reads width and
        // height, which this call sets.
        initOrientationAndGrid(resources, widthPx, heightPx, leftInset, topInset);
        this.searchBarMaxWidth = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
        this.searchBarHeight = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
        // The dp height from the settings replaces the resource value read on the line above.
        this.searchBarHeight = DensityUtils.dpToPx(this.profile.settings.getSearchBarHeight(), metrics);
        // Capped by both the maximum width and the shorter screen side. For example, a maximum of
        // 800 on a 1080x1920 screen gives 800.
        this.searchBarWidth = Math.min(this.searchBarMaxWidth, Math.min(this.width, this.height));
        // The bar plus one edge margin above and one below. For example, 48 + 2 * 8 = 64.
        this.searchBarSpace = this.searchBarHeight + (this.edgeMargin * 2);
        // Font metrics at textSizePx give one label line, bottom minus top rounded up. That line
        // height is reused for cells, drawer cells, the dock and the label offset.
        Paint p = new Paint();
        p.setTextSize(this.textSizePx);
        Paint.FontMetrics fm = p.getFontMetrics();
        this.cellWidthPx = this.iconSizePx;
        this.cellHeightPx = this.iconSizePx + ((int) Math.ceil(fm.bottom - fm.top));
        this.cellHeightWithLabel = this.cellHeightPx;
        if (!profile.hideIconLabels) {
            this.cellHeightPx += (int) Math.ceil(fm.bottom - fm.top);
        }
        if (!profile.hideDrawerLabels) {
            this.cellHeightWithLabel += (int) Math.ceil(fm.bottom - fm.top);
        }

        hotseatPaddingX = 0;
        hotseatPaddingY = 0;
        // Levels 1, 2 and 3 pick the small, medium or large dock margin; any other value leaves
        // the padding at 0.
        if (profile.dockHorizontalMargin == 1) {
            hotseatPaddingX = resources.getDimensionPixelSize(R.dimen.dock_margin_small); // dock padding LEFT & RIGHT
        } else if (profile.dockHorizontalMargin == 2) {
            hotseatPaddingX = resources.getDimensionPixelSize(R.dimen.dock_margin_medium);
        } else if (profile.dockHorizontalMargin == 3) {
            hotseatPaddingX = resources.getDimensionPixelSize(R.dimen.dock_margin_large);
        }
        if (profile.dockVerticalMargin == 1) {
            hotseatPaddingY = resources.getDimensionPixelSize(R.dimen.dock_margin_small); // dock padding BOTTOM
        } else if (profile.dockVerticalMargin == 2) {
            hotseatPaddingY = resources.getDimensionPixelSize(R.dimen.dock_margin_medium);
        } else if (profile.dockVerticalMargin == 3) {
            hotseatPaddingY = resources.getDimensionPixelSize(R.dimen.dock_margin_large);
        }

        if (LauncherAppState.getInstance().getSettings().dockEnabled) {
            dockDisabled = false;
        }

        if (dockDisabled) {
            hotseatSize = 0;
        } else {
            float scale = 1.0f;
            // The scale only grows: 100 or less keeps 1.0, while 120 gives 1.2.
            if (profile.dockIconScale > 100)
                scale = profile.dockIconScale / 100.0f;
            // The scaled icon plus three edge margins, plus padding on both sides along the dock's
            // depth: horizontal padding when the dock sits at the side, vertical padding
            // otherwise. For example, icon 144, margin 16 and padding 8 give 144 + 48 + 16 = 208,
            // plus one label line if dock labels are shown.
            hotseatSize = (int) (this.iconSizePx * scale + this.edgeMargin * 3);
            hotseatSize += isLandscapeTransposed() ? hotseatPaddingX * 2 : hotseatPaddingY * 2; // dock padding
            if (!profile.hideDockLabels)
                hotseatSize += (int) Math.ceil(fm.bottom - fm.top);
        }
        // Dock icons are square at the icon size; their height grows by one label line when dock
        // labels are shown.
        this.hotseatIconWidth = this.iconSizePx;
        this.hotseatIconHeight = this.iconSizePx;

        if (!profile.hideDockLabels)
            this.hotseatIconHeight += (int) Math.ceil(fm.bottom - fm.top);
        // One cell plus three edge margins in width and 1.5 edge margins in height, truncated. For
        // example, margin 16 adds 48 and 24.
        this.pageWidth = this.cellWidthPx + (this.edgeMargin * 3);
        this.pageHeight = this.cellHeightPx + (int) (this.edgeMargin * 1.5f);
        this.negativeEdgeMargin = -this.edgeMargin;
        // Negating negativeEdgeMargin again makes paddedIconSize equal to the icon plus one edge
        // margin on each side, so labelOffset starts at one edge margin.
        this.paddedIconSize = this.iconSizePx + (-this.negativeEdgeMargin * 2);
        this.labelOffset = (int) ((this.paddedIconSize - this.iconSizePx) / 2.0f);
        // With dock labels shown, the offset grows by one label line minus the reflection_gap
        // dimension.
        if (!profile.hideDockLabels)
            this.labelOffset += (int) (Math.ceil(fm.bottom - fm.top) - resources.getDimensionPixelSize(R.dimen.reflection_gap));
    }

    /**
     * Records orientation, tablet flags, pixel size and insets, then picks the drawer rows and
     * columns for the current orientation from the settings.
     */
    final void initOrientationAndGrid(Resources res, int widthPx, int heightPx, int leftInset, int topInset) {
        this.isLandscape = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.isTablet = res.getBoolean(R.bool.is_tablet);
        this.isLargeTablet = res.getBoolean(R.bool.is_large_tablet);
        this.width = widthPx;
        this.height = heightPx;
        this.insetLeft = leftInset;
        this.insetTop = topInset;
        getPagePadding(!this.isLandscape ? 1 : 0);
        res.getDimensionPixelSize(R.dimen.apps_customize_page_indicator_offset);

        if (this.isLandscape) {
            this.rows = this.profile.settings.getLandscapeDrawerRows();
            this.columns = this.profile.settings.getLandscapeDrawerColumns();
        } else {
            this.rows = this.profile.settings.getPortraitDrawerRows();
            this.columns = this.profile.settings.getPortraitDrawerColumns();
        }

        // Only rows is tested for -1. When it is unset, the defaults for both orientations are
        // parsed from string resources (Integer.parseInt throws on non-numeric text) and persisted
        // together, so both orientations get their defaults at once.
        if (this.rows == -1) {
            int drawer_portrait_rows = Integer.parseInt(res.getString(R.string.drawer_portrait_grid_rows_value));
            int drawer_portrait_columns = Integer.parseInt(res.getString(R.string.drawer_portrait_grid_columns_value));
            int drawer_landscape_rows = Integer.parseInt(res.getString(R.string.drawer_landscape_grid_rows_value));
            int drawer_landscape_columns = Integer.parseInt(res.getString(R.string.drawer_landscape_grid_columns_value));

            if (isLandscape) {
                rows = drawer_landscape_rows;
                columns = drawer_landscape_columns;
            } else {
                rows = drawer_portrait_rows;
                columns = drawer_portrait_columns;
            }

            profile.settings.setLandscapeDrawerRows(drawer_landscape_rows);
            profile.settings.setLandscapeDrawerColumns(drawer_landscape_columns);
            profile.settings.setLandscapeDrawerGridSize(drawer_landscape_rows + " x " + drawer_landscape_columns);
            profile.settings.setPortraitDrawerRows(drawer_portrait_rows);
            profile.settings.setPortraitDrawerColumns(drawer_portrait_columns);
            profile.settings.setPortraitDrawerGridSize(drawer_portrait_rows + " x " + drawer_portrait_columns);
        }
    }

    /**
     * Orientation 0 means landscape and any other value means portrait, as the callers pass it.
     * Side and top margins come from the profile's levels 1 to 3, and search bar space is added
     * unless the bar is hidden.
     */
    final Rect getPagePadding(int orientation) {
        // default padding
        int side_margin = 0;
        int top_margin = 0;

        // padding settings
        Resources res = profile.settings.context.getResources();
        if (profile.workspaceHorizontalMargin == 1) //small
            side_margin = res.getDimensionPixelSize(R.dimen.workspace_horizontal_margin_small);
        else if (profile.workspaceHorizontalMargin == 2) //medium
            side_margin = res.getDimensionPixelSize(R.dimen.workspace_horizontal_margin_medium);
        else if (profile.workspaceHorizontalMargin == 3) //large
            side_margin = res.getDimensionPixelSize(R.dimen.workspace_horizontal_margin_large);

        if (profile.workspaceVerticalMargin == 1) //small
            top_margin = res.getDimensionPixelSize(R.dimen.workspace_vertical_margin_small);
        else if (profile.workspaceVerticalMargin == 2) //medium
            top_margin = res.getDimensionPixelSize(R.dimen.workspace_vertical_margin_medium);
        else if (profile.workspaceVerticalMargin == 3) //large
            top_margin = res.getDimensionPixelSize(R.dimen.workspace_vertical_margin_large);

        Rect rect = new Rect();
        int white_space = searchBarSpace; // padding for search bar
        if (profile.hideSearchBar)
            white_space = 0;

        // Except in landscape with transposeLayout, search bar space goes on top, and the dock
        // plus the page indicator go at the bottom. For example, side 16, top 8, search 64, dock
        // 200 and indicator 24 give (16, 72, 16, 232). In transposed landscape, the search bar
        // moves to the left, the dock to the right, and the indicator adds nothing.
        if ((orientation != 0) || !transposeLayout) {
            rect.set(side_margin, top_margin + white_space, side_margin, top_margin + hotseatSize + pageIndicatorHeight);
        } else {
            rect.set(side_margin + white_space, top_margin, side_margin + hotseatSize, top_margin);
        }

        return rect;
    }

    /**
     * True only in landscape with the transpose resource set; this places the search bar and the
     * dock along the sides.
     */
    final boolean isLandscapeTransposed() {
        return isLandscape && transposeLayout;
    }

    public final void applyLayout(LauncherLayout launcher) {
        FrameLayout.LayoutParams lp;
        boolean transpose = isLandscapeTransposed();

        // searchbar
        View searchView = launcher.getSearchBar();
        lp = (FrameLayout.LayoutParams) searchView.getLayoutParams();
        // Transposed, the bar becomes a left column searchBarSpace wide with padding above and
        // below. Otherwise it is centred at the top, searchBarWidth wide and searchBarSpace tall,
        // with no bottom padding.
        if (transpose) {
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.width = this.searchBarSpace;
            // A transposed search bar spans the full height on the left.
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            searchView.setPadding(0, this.edgeMargin * 2, 0, this.edgeMargin * 2);
        } else {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            lp.width = this.searchBarWidth;
            lp.height = this.searchBarSpace;
            searchView.setPadding(this.edgeMargin * 2, this.edgeMargin * 2, this.edgeMargin * 2, 0);
        }
        searchView.setLayoutParams(lp);

        // The content view is stretched to fill the bar only when the bar is visible.
        if (!profile.hideSearchBar) {
            View searchBarContent = launcher.getSearchBarContent();
            searchBarContent.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            searchBarContent.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            searchBarContent.setLayoutParams(searchBarContent.getLayoutParams());
        }

        // load workspace
        View workspace = launcher.findViewById(R.id.workspace);

        lp = (FrameLayout.LayoutParams) workspace.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Passes 0 for landscape and 1 for portrait, matching the convention in getPagePadding.
        Rect pagePadding = getPagePadding(isLandscape ? 0 : 1);
        workspace.setPadding(pagePadding.left, pagePadding.top, pagePadding.right, pagePadding.bottom);
        workspace.setLayoutParams(lp);

        // dock
        Hotseat hotseat = launcher.findViewById(R.id.hotseat);
        lp = (FrameLayout.LayoutParams) hotseat.getLayoutParams();
        // In transposed landscape, the dock is a right-hand column hotseatSize wide and is flagged
        // as transposed.
        if (transpose) {
            lp.gravity = Gravity.RIGHT;
            lp.width = this.hotseatSize;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            hotseat.transposed = true;
        } else if (this.isTablet) {
            // Splits the width left over after two edge margins and cellHeight * cellWidthPx into
            // 2 * (cellHeight + 1) parts. For example, width 1600, margin 16, cellHeight 5 and
            // cellWidthPx 144 give (1600 - 32 - 720) / 12 = 70.
            int hotseatExtraPadding = (int) ((this.width - this.edgeMargin * 2 - this.cellHeight * this.cellWidthPx) / (2.0f * (this.cellHeight + 1.0f)));
            // The extra share is clamped at 0. With the numbers above, cellGap 8 and icon width
            // 144, (1000 - 1152) / 7 is negative, so only 70 is applied on each side.
            int hotseatAdjustedPadding = (int) Math.max(0.0f, ((int) (this.cellHeight * this.cellWidthPx + (this.cellHeight - 1.0f) * hotseatExtraPadding) - this.cellGap * this.hotseatIconWidth) / (this.cellGap - 1.0f));
            lp.gravity = Gravity.BOTTOM;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = this.hotseatSize;
            hotseat.setPadding(hotseatExtraPadding + hotseatAdjustedPadding, 0, hotseatExtraPadding + hotseatAdjustedPadding, 0);
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = this.hotseatSize;
        }
        hotseat.updateLayout();

        hotseat.setLayoutParams(lp);

        // page indicator
        View pageIndicator = launcher.findViewById(R.id.page_indicator);
        // The page indicator view may be absent, in which case this step is skipped.
        if (pageIndicator != null) {
            lp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            // Unless transposed, the bottom margin lifts the indicator above the dock.
            if (!transpose) {
                lp.bottomMargin = hotseatSize;
            }
            pageIndicator.setLayoutParams(lp);
        }

        launcher.findViewById(R.id.apps_customize_pane);
    }
}
