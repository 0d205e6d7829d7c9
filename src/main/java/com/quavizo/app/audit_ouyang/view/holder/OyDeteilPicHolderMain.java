/*
 * Loads one image URL string into a ShapeableImageView inside the oy_view_item_detail_pic_main
 * layout. Glide fetches it as a bitmap, center-crops it to the view, displays a placeholder until
 * it arrives and stores the transformed result in its disk cache.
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

public class OyDeteilPicHolderMain extends BaseItemHolder<String,
        OyDeteilPicHolderMain.ViewHolder> {


    public OyDeteilPicHolderMain(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_view_item_detail_pic_main;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data) {

        // The request follows mContext's lifecycle. A new into() on the same view supersedes any
        // pending load, so recycled rows never receive an older image.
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
            // The view id is taken from com.mobile.auth.R, so the main detail layout must define
            // that icon id.
            icon = (ShapeableImageView) findViewById(com.mobile.auth.R.id.icon);

        }
    }
}
