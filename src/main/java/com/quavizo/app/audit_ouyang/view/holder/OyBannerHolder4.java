/*
 * Binds a rental banner row from a HomeBannerVo4 using the oy_item_banner_rent layout. The item's
 * DataBean list becomes an image carousel whose taps go to the OyHomeClick callback, shown with a
 * circle indicator, gallery spacing and a page transformer. The nested ViewHolder sets fixed title
 * texts and hides lin2 once per created view. Unlike the c_type-driven holders, there is no header
 * switching and there are no search listeners.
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
import com.quavizo.app.audit_ouyang.data.HomeBannerVo4;
import com.quavizo.app.audit_ouyang.view.adapter.BImageAdapter;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import transformer.PageTransformer;

import java.util.List;

public class OyBannerHolder4 extends BaseItemHolder<HomeBannerVo4,
        OyBannerHolder4.ViewHolder> {

    OyHomeClick mCall;
    public OyBannerHolder4(Context context, OyHomeClick Call) {
        super(context);
        mCall = Call;
    }

    @Override
    public int getLayoutResId() {
        // Rental layout shared with OyBannerHolder5; it supplies the lin2, pic1, banner and title
        // views looked up below.
        return R.layout.oy_item_banner_rent;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo4 data) {

        // Only the carousel is touched per bind. A new adapter is built from this item's list, so
        // a recycled row shows current data.
        List<DataBean> list = data.getList();
        holder.banner.setAdapter(new BImageAdapter(list, mCall));
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        holder.banner.setIndicator(circleIndicator);
        holder.banner.setBannerGalleryEffect(50, 0);
        // Gallery spacing and the page transformer match OyBannerHolder1's settings.
        holder.banner.addPageTransformer(new PageTransformer());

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
                ((TextView) itemView.findViewById(R.id.tv_you_title_3)).setText("免费领号");

            // The three titles above are fixed and do not read AppConfig.appType. lin2 is hidden
            // once here and nothing in bind shows it again.
            lin2.setVisibility(View.GONE);

        }
    }
}
