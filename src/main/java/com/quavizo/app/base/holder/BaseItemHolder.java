/*
 * Base for the row drawers, one per item type. createRow is the fixed path a new row takes:
 * inflate the layout, wrap it in the subclass's view holder, copy the adapter's tags onto it and
 * read the fragment back, then run initView. After that, each bind calls onBindViewHolder with the
 * item.
 */
package com.quavizo.app.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Draws one type of list item. MultiTypeAdapter keeps one holder per item class: the holder
 * inflates its row, receives the adapter's tags (the host fragment under R.id.tag_fragment) and
 * binds each item of its class.
 */
public abstract class BaseItemHolder<T, VH extends BaseViewHolder> {
    protected Context mContext;
    /**
     * Taken from each new row's tags; null when the adapter set no fragment tag.
     */
    protected BaseFragment _mFragment;
    /** The number of items in the adapter, set before each bind. */
    public int listSize;

    public BaseItemHolder(Context context) {
        mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View itemView);

    protected abstract void onBindViewHolder(VH holder, T data);

    public void onBindViewHolder(VH holder, T item, List<Object> payloads) {
        // Payloads are ignored by default, so a partial update rebinds the whole row.
        onBindViewHolder(holder, item);
    }

    /**
     * Puts the adapter's tags on the row and takes the host fragment from them.
     */
    public void initViewHolder(VH holder, HashMap<Integer, Object> mapData) {
        for (HashMap.Entry<Integer, Object> e : mapData.entrySet()) {
            holder.itemView.setTag(e.getKey(), e.getValue());
        }
        // Overwritten for every new row, but all rows carry the same adapter tags.
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
    }

    /**
     * Called once per row after its tags are set.
     */
    protected void initView(View itemView) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    protected int getPosition(BaseViewHolder holder) {
        // Returns NO_POSITION (-1) while the row is being removed or is waiting for layout.
        return holder.getAdapterPosition();
    }

    /**
     * Inflates a row and prepares it: view holder, tags (initViewHolder), then initView. Used by
     * the adapter.
     */
    public final VH createRow(ViewGroup parent, HashMap<Integer, Object> tags) {
        // The view is not attached to parent here, because the RecyclerView adds it; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        VH holder = createViewHolder(view);
        initViewHolder(holder, tags);
        initView(view);
        return holder;
    }
}
