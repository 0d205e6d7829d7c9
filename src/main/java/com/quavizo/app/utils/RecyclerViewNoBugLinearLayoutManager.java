/*
 * Wraps LinearLayoutManager's layout pass and catches one exception type around it, logging it
 * through LogUtil.d instead of crashing.
 */
package com.quavizo.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtil;

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" crash: when the
 * data changed without a matching notify call, the layout pass is skipped (and logged) instead of
 * throwing; the next notify lays the list out again.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from the layout pass
            // still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.d("RecyclerView layout skipped: " + e.getMessage());
        }
    }
}
