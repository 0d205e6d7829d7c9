/*
 * Binds a home banner row from a HomeBannerVo2 in the same oy_item_banner layout. c_type chooses
 * which header area shows, the item's DataBean list drives an image carousel whose taps reach
 * OyHomeClick, and the search areas open OYGameSearchFragment. Views and the appType-dependent
 * title texts are prepared once in the nested ViewHolder. onBindViewHolder refreshes visibility,
 * carousel and listeners each time a row is bound.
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
import com.quavizo.app.audit_ouyang.data.HomeBannerVo2;
import com.quavizo.app.audit_ouyang.view.OYGameSearchFragment;
import com.quavizo.app.audit_ouyang.view.adapter.BImageAdapter;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

/**
 * Same layout and binding as OyBannerHolder1, but for HomeBannerVo2. The gallery effect's first
 * argument is 0 here instead of 50, and no page transformer is set.
 */
public class OyBannerHolder2 extends BaseItemHolder<HomeBannerVo2,
        OyBannerHolder2.ViewHolder> {

    /**
     * Click target for carousel images; passed unchanged into each new BImageAdapter.
     */
    OyHomeClick mCall;
    public OyBannerHolder2(Context context, OyHomeClick Call) {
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
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo2 data) {

        // Only c_type 1 selects the lin1/pic1 header, and every other value selects lin2. All
        // three visibilities are written in both branches, so reuse of the row cannot leave a
        // stale mix.
        if (data.getC_type() == 1) {
            holder.lin1.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.lin2.setVisibility(View.GONE);
        } else {
            holder.lin1.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.VISIBLE);
        }


        // The carousel is rebuilt from this item's list with a fresh adapter and indicator every
        // bind, replacing whatever a previous item had set.
        List<DataBean> list = data.getList();
        holder.banner.setAdapter(new BImageAdapter(list, mCall));
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        holder.banner.setIndicator(circleIndicator);
        // Unlike the first variant, no page transformer is added after the gallery effect.
        holder.banner.setBannerGalleryEffect(0, 0);

        // Both listeners are reassigned on every bind. The lin1 one only fires while c_type is 1,
        // since lin1 is otherwise gone.
        holder.lin_search1.setOnClickListener((v) -> {
                    _mFragment.startFragment(new OYGameSearchFragment());
                }
        );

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
            // AppConfig.appType is read when the view is created: 2 and 3 select their own label
            // sets and any other value falls back to the default three titles.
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
