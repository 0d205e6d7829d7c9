/*
 * Adds nothing to BaseItemHolder; a subclass implements layout, view holder and bind just as it
 * would for that class.
 */
package com.quavizo.app.base.holder;

import android.content.Context;

/**
 * An item holder that binds a whole row of one item type, kept under the name its binders use.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseItemHolder<T, VH> {

    public BaseAdapter(Context context) {
        super(context);
    }
}
