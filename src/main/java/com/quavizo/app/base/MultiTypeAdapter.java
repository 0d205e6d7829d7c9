/*
 * Renders a mixed list. Each item's class is looked up in bind order to get a view type, and that
 * index selects the one BaseItemHolder that inflates rows with the adapter's tags and binds every
 * item of its class. Row clicks report the current position and item to a single listener. Every
 * mutation calls notifyDataSetChanged, so the whole list redraws.
 */
package com.quavizo.app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list adapter that draws each item with the holder bound to the item's class. Tags set here
 * go on every row (the host fragment under R.id.tag_fragment). Every data change notifies.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Object data);
    }

    // Runs parallel to holders: the index of a class in this list is the view type of its rows.
    private final List<Class<?>> itemClasses;
    private final List<BaseItemHolder> holders;
    private final HashMap<Integer, Object> tags = new HashMap<>();
    // This is the very list setDatas was given, so changes made by the caller or through getData
    // show after the next notify.
    private List<Object> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    private MultiTypeAdapter(List<Class<?>> itemClasses, List<BaseItemHolder> holders) {
        this.itemClasses = itemClasses;
        this.holders = holders;
    }

    public MultiTypeAdapter setTag(int key, Object value) {
        tags.put(key, value);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    // Returns the live list, not a copy, so changes to it need notifyDataSetChanged afterwards.
    public List<Object> getData() {
        return mData;
    }

    /**
     * Shows this list, kept by reference.
     */
    public void setDatas(List<?> list) {
        mData = (List<Object>) list;
        notifyDataSetChanged();
    }

    public void addAllData(List<?> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(Object item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Looks for the exact class first, then the first bound supertype in bind order. With
        // GameInfoVo bound at 0 and BannerVo at 1, a BannerVo gets 1 and a GameInfoVo subclass
        // gets 0. A duplicate binding never wins over the earlier one.
        Class<?> c = mData.get(position).getClass();
        int index = itemClasses.indexOf(c);
        for (int i = 0; index < 0 && i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isAssignableFrom(c)) {
                index = i;
            }
        }
        if (index < 0) {
            // Fails at layout time when an item has no bound class.
            throw new IllegalStateException("No holder bound for " + c.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder object serves every row of this type.
        BaseViewHolder holder = holders.get(viewType).createRow(parent, tags);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that moved since binding reports where
            // it is now; NO_POSITION during a removal is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position, mData.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Passes an empty payload list, so holders get the same call either way.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        BaseItemHolder itemHolder = holders.get(holder.getItemViewType());
        // Set on the shared holder just before the bind, so it holds the size current at that
        // bind.
        itemHolder.listSize = mData.size();
        itemHolder.onBindViewHolder(holder, mData.get(position), payloads);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holders.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    public static class AdapterBuilder<T> {
        private final List<Class<?>> itemClasses = new ArrayList<>();
        private final List<BaseItemHolder> holders = new ArrayList<>();

        public AdapterBuilder<T> bind(Class<?> itemClass, BaseItemHolder<?, ?> holder) {
            itemClasses.add(itemClass);
            holders.add(holder);
            return this;
        }

        public MultiTypeAdapter build() {
            // The adapter keeps the builder's lists by reference.
            return new MultiTypeAdapter(itemClasses, holders);
        }
    }
}
