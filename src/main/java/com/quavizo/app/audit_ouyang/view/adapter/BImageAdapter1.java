/*
 * Banner adapter for DataBean1 items that loads each page's image with Glide from getPic_url. A
 * tap on the image is forwarded to the OyHomeClick1 from the constructor. updateData swaps in new
 * items and redraws every page.
 */
package com.quavizo.app.audit_ouyang.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dorrolor.shouyoubao.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick1;
import com.quavizo.app.audit_ouyang.view.holder.BImageHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class BImageAdapter1 extends BannerAdapter<DataBean1, BImageHolder> {

    /**
     * Tap callback; a null value turns taps into no-ops.
     */
    OyHomeClick1 mCall;

    public BImageAdapter1(List<DataBean1> mDatas, OyHomeClick1 call) {
        super(mDatas);
        mCall = call;
    }

    /**
     * Clears the existing list and copies the new items into it, keeping the same list object
     * rather than replacing it.
     */
    public void updateData(List<DataBean1> mDatas) {
        //更新数据
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public BImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.oy_item_banner_image, null);
        // With a null parent the inflated view gets no layout params from its XML root, so
        // match-parent params are applied.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BImageHolder(view);
    }

    @Override
    public void onBindView(BImageHolder holder, DataBean1 data, int position, int size) {
        // The placeholder stays until the bitmap loads, and dontAnimate removes the transition.
        Glide.with(holder.imageView).asBitmap().load(data.getPic_url()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate()
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    // Forwards the bound DataBean1 so the receiver knows which page was tapped.
                    mCall.onClickCall(this.getClass().getSimpleName(), data);
                }
            }
        });
    }
}
