/*
 * Binds a navigation section that shows up to two pictures from the item's list and reports taps
 * to the OyHomeClick callback. The title and the tips icon are hidden on every bind, so only the
 * pictures ever display. Pictures load through Glide as center-cropped bitmaps, with decoded
 * resources cached on disk and a placeholder shown while loading.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.HomeNaviPicVo;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import glide.GlideApp;

public class OyNaviPicHolder extends BaseItemHolder<HomeNaviPicVo, OyNaviPicHolder.ViewHolder> {
    OyHomeClick mCall;

    public OyNaviPicHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_navi_pic_layout;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends BaseViewHolder {
        private final ShapeableImageView pic_1;
        private final ShapeableImageView pic_2;
        private final TextView title;
        private final ImageView iv_tips;

        public ViewHolder(View itemView) {
            super(itemView);
            pic_1 = findViewById(R.id.pic_1);
            pic_2 = findViewById(R.id.pic_2);
            // The title view is looked up with an id from com.mobile.auth.R, not from this app's R
            // class.
            title = findViewById(com.mobile.auth.R.id.title);
            iv_tips = findViewById(R.id.iv_tips);
        }


    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @Nullable HomeNaviPicVo vo) {

        holder.title.setText(vo.getTitleVo().getTitle());
        // The title text is set, but the view is hidden right after, so it never shows.
        holder.title.setVisibility(View.GONE);
        holder.iv_tips.setVisibility(View.GONE);
        // Both pictures are made visible first because a recycled row may have hidden them; the
        // size branches below then hide any picture that has no data.
        holder.pic_1.setVisibility(View.VISIBLE);
        holder.pic_2.setVisibility(View.VISIBLE);
        // A list of size 3 shows entries 0 and 1; size 1 shows entry 0 and hides pic_2; size 0
        // hides both pictures.
        if (vo.getList().size() >= 2) {
            GlideApp.with(mContext).asBitmap().load(vo.getList().get(0).getPic())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into( holder.pic_1);

            GlideApp.with(mContext).asBitmap().load(vo.getList().get(1).getPic())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into( holder.pic_2);
        } else if (vo.getList().size() == 1) {
            GlideApp.with(mContext).asBitmap().load(vo.getList().get(0).getPic())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into( holder.pic_1);
            holder.pic_2.setVisibility(View.GONE);
        } else {
            holder.pic_1.setVisibility(View.GONE);
            holder.pic_2.setVisibility(View.GONE);
        }

        // Each tap passes this holder's simple class name as a tag, plus the list entry at that
        // picture's index. Nothing is sent when no callback was given.
        holder.pic_1.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(), vo.getList().get(0));
            }
        });
        holder.pic_2.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(), vo.getList().get(1));
            }
        });
    }


}
