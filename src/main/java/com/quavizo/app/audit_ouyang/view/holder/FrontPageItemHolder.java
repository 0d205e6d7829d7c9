/*
 * Binds a DataBean's title and picture into the oy_item_front_page row. The ViewHolder finds both
 * views once when the row is created. Each bind only sets the text and starts the image load, and
 * sets no click listener of its own.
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
 * One news row of the front page: title and picture. Taps go through the adapter's listener.
 */
public class FrontPageItemHolder extends BaseItemHolder<DataBean, FrontPageItemHolder.ViewHolder> {

    public FrontPageItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_front_page;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        holder.tvTitle.setText(data.getTitle());
        // Runs on every bind, since a recycled row may be showing another item.
        ImageLoader.load(mContext, data.getPic(), holder.ivPic);
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView tvTitle;
        final ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = findViewById(R.id.tv_title);
            ivPic = findViewById(R.id.iv_pic);
        }
    }
}
