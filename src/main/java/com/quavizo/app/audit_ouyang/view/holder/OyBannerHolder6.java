/*
 * Binds a HomeBannerVo6 module to the Banner in oy_item_banner_top, handing the module's list and
 * the OyHomeClick to a BImageAdapter6. The callback is given once in the constructor and shared by
 * every banner this holder binds.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo6;
import com.quavizo.app.audit_ouyang.view.adapter.BImageAdapter6;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The front page's top banner: one page per item of the module, taps go to the OyHomeClick.
 */
public class OyBannerHolder6 extends BaseItemHolder<HomeBannerVo6, OyBannerHolder6.ViewHolder> {

    OyHomeClick mCall;

    public OyBannerHolder6(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_banner_top;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo6 data) {
        // A new adapter is made on every bind, so a recycled row shows the current module's pages.
        holder.banner.setAdapter(new BImageAdapter6(data.getList(), mCall));
        // The CircleIndicator is also replaced on each bind.
        holder.banner.setIndicator(new CircleIndicator(mContext));
    }

    public static class ViewHolder extends BaseViewHolder {
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = findViewById(R.id.banner);
        }
    }
}
