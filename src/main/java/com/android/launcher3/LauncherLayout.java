/*
 * The home screen's root view, which also looks up the search bar and its content by id.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brivitra.launcher.R;

/**
 * The home screen's root view.
 */
public final class LauncherLayout extends FrameLayout {
    public LauncherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * findViewById searches this view's whole subtree and returns null when the inflated layout
     * has no such id.
     */
    View getSearchBar() {
        return findViewById(R.id.search_bar);
    }

    View getSearchBarContent() {
        return findViewById(R.id.search_bar_content);
    }
}
