/*
 * Binds a simpler game row: the icon through ImageLoader, the background through Glide with a
 * center crop and placeholder, the masked game name, an HTML info line and a rent price. Unlike
 * OyOpimizedHolderItem it has no appType branches and no tags, so every bind fills the same views
 * in the same way.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.utils.DataMaskUtils;

import image.ImageLoader;

import glide.GlideApp;

public class OyOpimizedHolderItem1 extends BaseItemHolder<DataBean, OyOpimizedHolderItem1.ViewHolder> {

    public OyOpimizedHolderItem1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_opti_holder1;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        public LinearLayout mLlRootview;
        public ShapeableImageView big_image;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        public TextView mTvInfoMiddle;
        public TextView mTvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlRootview = (LinearLayout) findViewById(R.id.ll_rootview);
            big_image = findViewById(R.id.iv_game_icon);
            mGameIconIV = findViewById(R.id.iv_gameicon);
            mTvGameName = findViewById(R.id.tv_gamename);
            mTvInfoMiddle = findViewById(R.id.tv_info_middle);
            mTvDiscount = findViewById(R.id.tv_discount);
        }


    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @Nullable DataBean dataBean) {

        ImageLoader.load(mContext, dataBean.getGame_icon(), holder.mGameIconIV);

        GlideApp.with(mContext).asBitmap().load(dataBean.getBg_pic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_2)
                .into(holder.big_image);


        holder.mTvGameName.setText(DataMaskUtils.maskName(dataBean.getGamename()));


        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);

        // The info string is parsed as HTML, so its markup and entities render as styled text
        // rather than as raw tags.
        holder.mTvInfoMiddle.setText(Html.fromHtml(dataBean.getInfo()));


        // The rent price is placed after a currency sign by plain string concatenation, with no
        // rounding or number formatting.
        holder.mTvDiscount.setText("¥" + dataBean.getRent_price());

    }
}
