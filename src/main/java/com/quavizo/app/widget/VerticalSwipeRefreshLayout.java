/*
 * Lets a refresh layout wrap content whose scrolling view is nested deeper. The refresh gesture's
 * gate is redirected to a view registered later through setScrollUpChild.
 */
package com.quavizo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose scrolling content need not be its direct child: the view given to
 * setScrollUpChild decides whether a pull refreshes (only when that view is scrolled to its top).
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollUpChild;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // canScrollVertically(-1) is true while the view can still scroll up. Returning true
            // there makes the pull scroll the content instead of refreshing.
            return scrollUpChild.canScrollVertically(-1);
        }
        // With no view registered, the default check on the direct child applies.
        return super.canChildScrollUp();
    }
}
