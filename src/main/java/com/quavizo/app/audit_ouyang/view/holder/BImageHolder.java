/*
 * Holds one banner page for a RecyclerView-based banner adapter.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One banner page: the picture, which is the page's root view.
 */
public class BImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BImageHolder(View view) {
        super(view);
        // The page's root view must be an ImageView, or this cast throws.
        imageView = (ImageView) view;
    }
}
