/*
 * Wraps one row view and adds a typed lookup of its children.
 */
package com.quavizo.app.base.holder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of one list row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // The return type is inferred at the call site, so a wrong type fails there with
        // ClassCastException; the view tree is searched on every call.
        return itemView.findViewById(id);
    }
}
