/*
 * Binds a rental banner row from a HomeBannerVo5 in the oy_item_banner_rent layout. Each bind
 * makes pic1 visible and rebuilds an image carousel from the item's DataBean list, with taps going
 * to OyHomeClick. The nested ViewHolder writes fixed title texts and resizes the banner once, when
 * the view is created. No gallery offset or page transformer is applied.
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
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo5;
import com.quavizo.app.audit_ouyang.view.adapter.BImageAdapter;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import java.util.List;

import util.DensityUtil;

public class OyBannerHolder5 extends BaseItemHolder<HomeBannerVo5,
        OyBannerHolder5.ViewHolder> {

    OyHomeClick mCall;
    public OyBannerHolder5(Context context, OyHomeClick Call) {
        super(context);
        mCall = Call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_banner_rent;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo5 data) {

        // pic1 is set visible on every bind, so its shown state does not depend on the item.
        holder.pic1.setVisibility(View.VISIBLE);

        List<DataBean> list = data.getList();
        // A fresh adapter per bind ties the carousel to this item's list. The callback is the one
        // given to the constructor.
        holder.banner.setAdapter(new BImageAdapter(list, mCall));
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        holder.banner.setIndicator(circleIndicator);
        holder.banner.setBannerGalleryEffect(0, 0);

    }

    public class ViewHolder extends BaseViewHolder {
        Banner banner;
        LinearLayout lin2;
        ImageView pic1;

        public ViewHolder(View itemView) {
            super(itemView);
            lin2 = itemView.findViewById(R.id.lin2);
            pic1 = itemView.findViewById(R.id.pic1);
            banner = itemView.findViewById(R.id.banner);

                ((TextView) itemView.findViewById(R.id.tv_you_title_1)).setText("极品账号租赁");
                ((TextView) itemView.findViewById(R.id.tv_you_title_2)).setText("租赁畅爽");
                ((TextView) itemView.findViewById(R.id.tv_you_title_3)).setText("极速发货");

            // Banner spans the screen width minus 15dp on each side
            LinearLayout.LayoutParams parame=(LinearLayout.LayoutParams)banner.getLayoutParams();
            // The cast requires the banner's parent to be a LinearLayout, otherwise it throws
            // ClassCastException. Worked example: on a screen 1080 px wide where dp2px(30) returns
            // 90, the width becomes 990 and the left margin is dp2px(15). mContext here is the
            // outer holder's field, read through the inner class.
            parame.width= DensityUtil.getScreenWidth(mContext)-DensityUtil.dp2px(mContext, 30);
            parame.leftMargin=DensityUtil.dp2px(mContext,15);
            banner.setLayoutParams(parame);
        }
    }
}
