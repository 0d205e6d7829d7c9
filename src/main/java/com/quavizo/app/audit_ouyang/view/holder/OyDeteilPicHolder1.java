/*
 * Loads one image URL string into a ShapeableImageView inside the oy_view_item_detail_pic1 layout.
 * The image is decoded as a bitmap, center-cropped, shown behind a placeholder while loading, and
 * its transformed result is kept in Glide's disk cache.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import glide.GlideApp;

public class OyDeteilPicHolder1 extends BaseItemHolder<String,
        OyDeteilPicHolder1.ViewHolder> {


    public OyDeteilPicHolder1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_view_item_detail_pic1;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data) {

        // Glide ties the request to mContext. Loading into holder.icon cancels any load previously
        // started for that view, so reused rows show the current item's image.
        GlideApp.with(mContext)
                .asBitmap()
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_h)
                .into(holder.icon);

    }

    public class ViewHolder extends BaseViewHolder {
        private final ShapeableImageView icon;
        public ViewHolder(View itemView) {
            super(itemView);
            // The icon is looked up with com.mobile.auth.R.id.icon, so the layout must carry that
            // id.
            icon = (ShapeableImageView) findViewById(com.mobile.auth.R.id.icon);
        }
    }
}
