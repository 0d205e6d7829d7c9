/*
 * Fills one cell of a hot-games list from a DataBean: ViewHolder finds the icon, name and info
 * views once, and onBindViewHolder writes the game's icon URL, name and genre text into them.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import image.ImageLoader;

/**
 * One game of a hot-games page: icon, name and genre. Taps go through the adapter's listener.
 */
public class OyHotHolderItem extends BaseItemHolder<DataBean, OyHotHolderItem.ViewHolder> {

    public OyHotHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_home_hot_item;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // Unlike the trade goods row, no placeholder resource is passed here.
        ImageLoader.load(mContext, data.getGame_icon(), holder.ivIcon);
        holder.tvName.setText(data.getGamename());
        // The genre line shows genre_str as it is sent, with no label added.
        holder.tvInfo.setText(data.getGenre_str());
    }

    /**
     * Set once per inflated cell and reused for every item bound to it.
     */
    public static class ViewHolder extends BaseViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = findViewById(R.id.iv_icon);
            tvName = findViewById(R.id.tv_name);
            tvInfo = findViewById(R.id.tv_info);
        }
    }
}
