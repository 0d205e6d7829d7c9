/*
 * Loads one image URL string into a ShapeableImageView using the oy_view_item_detail_pic layout.
 * Glide decodes it as a bitmap, crops it to fill, shows a placeholder while loading and caches the
 * transformed result on disk.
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

public class OyDeteilPicHolder extends BaseItemHolder<String,
        OyDeteilPicHolder.ViewHolder> {


    public OyDeteilPicHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_view_item_detail_pic;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data) {

        // The request is bound to mContext's lifecycle. Calling into() on the same view replaces
        // any earlier request for it, so a recycled row does not show a stale image.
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
            // The icon id comes from com.mobile.auth.R, not the app's own R class.
            icon = (ShapeableImageView) findViewById(com.mobile.auth.R.id.icon);
        }
    }
}
