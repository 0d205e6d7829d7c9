/*
 * Banner adapter that draws each DataBean as an image page, loaded with Glide from getImgurl. A
 * tap on the image goes to the OyHomeClick from the constructor. updateData refills the list and
 * redraws every page.
 */
package com.quavizo.app.audit_ouyang.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dorrolor.shouyoubao.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.audit_ouyang.view.holder.BImageHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class BImageAdapter6 extends BannerAdapter<DataBean, BImageHolder> {

    /**
     * Tap callback; taps are ignored while it is null.
     */
    OyHomeClick mCall;

    public BImageAdapter6(List<DataBean> mDatas, OyHomeClick call) {
        super(mDatas);
        mCall = call;
    }

    /**
     * Empties the current list and adds the new items to the same list object, then redraws every
     * page.
     */
    public void updateData(List<DataBean> mDatas) {
        //更新数据
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public BImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.oy_item_banner_image, null);
        // The view is inflated without a parent, so it has no XML layout params and full-size ones
        // are set here.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BImageHolder(view);
    }

    @Override
    public void onBindView(BImageHolder holder, DataBean data, int position, int size) {
        // The placeholder shows until the image arrives, and dontAnimate turns off the transition.
        Glide.with(holder.imageView).asBitmap().load(data.getImgurl()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate()
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    // The tapped page's DataBean goes along with the call.
                    mCall.onClickCall(this.getClass().getSimpleName(), data);
                }
            }
        });
    }
}
