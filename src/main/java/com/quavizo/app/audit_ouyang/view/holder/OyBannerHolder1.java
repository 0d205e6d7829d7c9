/*
 * Binds a home-page banner row from a HomeBannerVo1. The item's c_type picks which of two header
 * areas is visible. Its DataBean list feeds an image carousel whose taps go to the OyHomeClick
 * callback, and two header areas open the game search screen. The nested ViewHolder looks up the
 * views and fills three title labels once, when the view is created; onBindViewHolder runs on
 * every bind and only toggles visibility, rebuilds the carousel and reattaches the click
 * listeners.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo1;
import com.quavizo.app.audit_ouyang.view.OYGameSearchFragment;
import com.quavizo.app.audit_ouyang.view.adapter.BImageAdapter;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import transformer.PageTransformer;

import java.util.List;

public class OyBannerHolder1 extends BaseItemHolder<HomeBannerVo1,
        OyBannerHolder1.ViewHolder> {

    /**
     * Callback handed to every BImageAdapter this holder builds, stored exactly as passed to the
     * constructor.
     */
    OyHomeClick mCall;

    public OyBannerHolder1(Context context, OyHomeClick Call) {
        super(context);
        mCall = Call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_banner;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo1 data) {
        // c_type 1 shows lin1 and pic1 and hides lin2; any other value, 0 or 2 alike, hides lin1
        // and pic1 and shows lin2. Both branches set all three views, so a recycled row never
        // keeps the visibility of an earlier item.
        if (data.getC_type() == 1) {
            holder.lin1.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.lin2.setVisibility(View.GONE);
        } else {
            holder.lin1.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.VISIBLE);
        }

        List<DataBean> list = data.getList();
        // A new adapter and indicator are built on each bind, so the carousel shows the current
        // item's list rather than one left from a recycled row.
        holder.banner.setAdapter(new BImageAdapter(list, mCall));
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        holder.banner.setIndicator(circleIndicator);
        holder.banner.setBannerGalleryEffect(50, 0);
        holder.banner.addPageTransformer(new PageTransformer());

        holder.lin_search1.setOnClickListener((v) -> {
                    _mFragment.startFragment(new OYGameSearchFragment());
                }
        );

        // lin1 opens the same search screen as lin_search1, but only while c_type is 1, because
        // otherwise lin1 is gone and cannot be tapped.
        holder.lin1.setOnClickListener((v) -> {
                    _mFragment.startFragment(new OYGameSearchFragment());
                }
        );

    }

    public class ViewHolder extends BaseViewHolder {
        Banner banner;
        LinearLayout lin1,lin2,lin_search1;
        ImageView pic1;

        public ViewHolder(View itemView) {
            super(itemView);
            lin_search1 = itemView.findViewById(R.id.lin_search1);
            lin1 = itemView.findViewById(R.id.lin1);
            lin2 = itemView.findViewById(R.id.lin2);
            pic1 = itemView.findViewById(R.id.pic1);
            banner = itemView.findViewById(R.id.banner);
            // Titles depend only on the static AppConfig.appType and are set once per created
            // view, not per bind: 2 and 3 each get their own set, and any other value gets the
            // default set.
            if (AppConfig.appType == 2) {
                ((TextView) itemView.findViewById(R.id.tv_you_title_1)).setText("极品特价号");
                ((TextView) itemView.findViewById(R.id.tv_you_title_2)).setText("万元氪金号");
                ((TextView) itemView.findViewById(R.id.tv_you_title_3)).setText("极速发货");
            } else if (AppConfig.appType == 3) {
                ((TextView) itemView.findViewById(R.id.tv_you_title_1)).setText("游戏账号");
                ((TextView) itemView.findViewById(R.id.tv_you_title_2)).setText("安全交易");
                ((TextView) itemView.findViewById(R.id.tv_you_title_3)).setText("秒买秒到");
            } else {
                ((TextView) itemView.findViewById(R.id.tv_you_title_1)).setText("极品特权号");
                ((TextView) itemView.findViewById(R.id.tv_you_title_2)).setText("万元氪金号");
                ((TextView) itemView.findViewById(R.id.tv_you_title_3)).setText("免费领号");
            }
        }
    }
}
