/*
 * Binds a recommendation card, made of a title and up to three cover images, to its row view. Each
 * image is loaded with Glide, and taps on the images go to the OyHomeClick callback given at
 * construction. The base holder supplies the layout id and the context, builds the inner
 * ViewHolder from the inflated view, then calls onBindViewHolder for each item. How many images
 * show depends on the size of the item's list.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_ouyang.data.HomeRecommendVo;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import com.bumptech.glide.Glide;

public class OyRecommendHolder extends BaseItemHolder<HomeRecommendVo, OyRecommendHolder.ViewHolder> {

    /**
     * Receives image taps. It may be null, and then taps do nothing.
     */
    OyHomeClick mCall;
    public OyRecommendHolder(Context context,OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_oy_recommend;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeRecommendVo data) {
        holder.title.setText(data.getTitleVo().getTitle());
        // All three images are made visible first because a recycled row may still hide slots from
        // an earlier item with a shorter list. Each branch then hides only the slots it has no
        // image for. For example, a list of 2 loads pic_1 and pic_2 and hides pic_3, and an empty
        // list hides all three.
        holder.iv_tips.setVisibility(View.GONE);
        holder.pic_1.setVisibility(View.VISIBLE);
        holder.pic_2.setVisibility(View.VISIBLE);
        holder.pic_3.setVisibility(View.VISIBLE);
        // A list longer than three shows only its first three entries. Each image is disk-cached
        // as a decoded resource, shown without animation, and covered by the placeholder until it
        // loads.
        if(data.getList().size()>=3){
            Glide.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            Glide.with(mContext).asBitmap().load(data.getList().get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_2);
            Glide.with(mContext).asBitmap().load(data.getList().get(2).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_3);
        }else if(data.getList().size()==2){
            Glide.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            Glide.with(mContext).asBitmap().load(data.getList().get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_2);
            holder.pic_3.setVisibility(View.GONE);
        }else if(data.getList().size()==1){
            Glide.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            holder.pic_2.setVisibility(View.GONE);
            holder.pic_3.setVisibility(View.GONE);
        }else{
            holder.pic_1.setVisibility(View.GONE);
            holder.pic_2.setVisibility(View.GONE);
            holder.pic_3.setVisibility(View.GONE);
        }
        // Each listener reads a fixed index. A slot hidden with GONE takes no taps, so for a
        // two-item list index 2 is never read. The holder's simple class name is passed along so
        // the callback can tell which card type sent the click.
        holder.pic_1.setOnClickListener(v -> {
            if(mCall != null){
                mCall.onClickCall(getClass().getSimpleName(),data.getList().get(0));
            }
        });
        holder.pic_2.setOnClickListener(v -> {
            if(mCall != null){
                mCall.onClickCall(getClass().getSimpleName(),data.getList().get(1));
            }
        });
        holder.pic_3.setOnClickListener(v -> {
            if(mCall != null){
                mCall.onClickCall(getClass().getSimpleName(),data.getList().get(2));
            }
        });
    }

    /**
     * Looks up the card's views once, when the row is created, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends BaseViewHolder{
        private final ShapeableImageView pic_1;
        private final ShapeableImageView pic_2;
        private final ShapeableImageView pic_3;
        private final TextView title;
        private final ImageView iv_tips;
        public ViewHolder(View view) {
            super(view);
            pic_1 = findViewById(R.id.pic_1);
            pic_2 = findViewById(R.id.pic_2);
            pic_3 = findViewById(R.id.pic_3);
            title = findViewById(R.id.title);
            iv_tips = findViewById(R.id.iv_tips);
        }
    }
}
