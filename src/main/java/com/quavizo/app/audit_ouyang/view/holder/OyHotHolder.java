/*
 * Binds a home-feed card with a title, a banner image and a swipeable pager of game pages.
 * onBindViewHolder splits the item's games into pages of six and gives them to MyAdapter, which
 * inflates one vertical list per page through a MultiTypeAdapter bound to OyHotHolderItem. The
 * same page count sizes IndicatorAdapter, whose dots follow the pager through a page-change
 * listener. Taps on games go to the OyHomeClick callback passed to the constructor. Tapping the
 * banner opens the game list fragment. The banner picture is chosen from AppConfig.appType when
 * the view holder is created.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.HomeHotVo;
import com.quavizo.app.audit_ouyang.view.OYMainGameListFragment;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Oy主页/首页item holder
 */
public class OyHotHolder extends BaseItemHolder<HomeHotVo, OyHotHolder.ViewHolder> {

    /**
     * Receives taps on games inside the pages; when it is null, those taps do nothing.
     */
    OyHomeClick mCall;

    public OyHotHolder(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_home_hot1;
    }

    @Override
    public OyHotHolder.ViewHolder createViewHolder(View view) {
        return new OyHotHolder.ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(OyHotHolder.ViewHolder viewHolder, HomeHotVo item) {
        viewHolder.title.setText(item.getTitleVo().getTitle());

        // The banner always opens the game hall with type 1, whatever the list holds.
        viewHolder.iv_img_bg.setOnClickListener(v -> {
            _mFragment.startFragment(OYMainGameListFragment.newInstance(1, "游戏大厅"));
        });
        // An empty list returns before any pager or indicator adapter is set, so those views keep
        // whatever they held before this bind.
        if (item.getList().isEmpty()) {
            return;
        }
        // split the items into pages of at most 6
        List<MyAdapterBean> list = new ArrayList<>();
        MyAdapterBean adapterBean = new MyAdapterBean();
        // Above six items, each item fills the current page until that page holds six; then the
        // page is stored and a new page starts with the current item. The last page is added after
        // the loop and is never empty. For example, 13 items give pages of 6, 6 and 1, and 7 items
        // give pages of 6 and 1.
        if (item.getList().size() > 6) {
            for (int i = 0; i < item.getList().size(); i++) {
                if (adapterBean.getList().size() < 6) {
                    adapterBean.getList().add(item.getList().get(i));
                } else {
                    list.add(adapterBean);
                    adapterBean = new MyAdapterBean();
                    adapterBean.getList().add(item.getList().get(i));
                }
            }
            list.add(adapterBean);
        } else {
            // With six or fewer items there is one page, and it uses the item's own list object
            // rather than a copy.
            adapterBean.setList(item.getList());
            list.add(adapterBean);
        }

        MyAdapter adapter = new MyAdapter(mContext, list);
        viewHolder.mViewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are pages means each page is inflated once and
        // none is destroyed while swiping.
        viewHolder.mViewPager.setOffscreenPageLimit(list.size());
        // Starting on page 0 matches the indicator adapter's initial selected position of 0.
        viewHolder.mViewPager.setCurrentItem(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.mIndicatorRecyclerView.setLayoutManager(layoutManager);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(list.size());
        viewHolder.mIndicatorRecyclerView.setAdapter(indicatorAdapter);

        // setOnPageChangeListener holds a single listener, so each bind replaces the earlier one
        // instead of adding another.
        viewHolder.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setPosition only stores the index; the full notify redraws every dot so the
                // previously selected one turns grey again.
                indicatorAdapter.setPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder extends BaseViewHolder {

        private final TextView title;

        private ViewPager mViewPager;
        private RecyclerView mIndicatorRecyclerView;
        private final ImageView iv_img_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            title = findViewById(com.mobile.auth.R.id.title);
            iv_img_bg = findViewById(R.id.iv_img_bg);

            mViewPager = itemView.findViewById(R.id.vp_hot);
            mIndicatorRecyclerView = itemView.findViewById(R.id.rv_hot_indicator);

            int appType = AppConfig.appType;
            if (appType == 2) {
                iv_img_bg.setImageResource(R.mipmap.ic_oy_home_item_banner6_1);
            } else if (appType == 3) {
                iv_img_bg.setImageResource(R.mipmap.ic_oy_home_item_banner6_2);
            } else {
                iv_img_bg.setImageResource(R.mipmap.ic_oy_home_item_banner6);
            }
        }
    }

    /**
     * Each page's key object is its own inflated view, which isViewFromObject compares by identity
     * and destroyItem removes from the container.
     */
    public class MyAdapter extends androidx.viewpager.widget.PagerAdapter {

        private List<MyAdapterBean> list;
        private Context context;

        public MyAdapter(Context context, List<MyAdapterBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyAdapterBean item = list.get(position);
            View view = View.inflate(context, R.layout.oy_item_home_hot_viewpager_item1, null);

            RecyclerView recyclerView = view.findViewById(R.id.rv_children);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            MultiTypeAdapter multiAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                    .bind(DataBean.class, new OyHotHolderItem(mContext))
                    .build()
                    .setTag(R.id.tag_fragment, _mFragment);

            List<DataBean> chList = item.getList();

            // Inside this lambda getClass() is evaluated on the MyAdapter instance, so the tag
            // sent with the click is "MyAdapter". The item is cast to DataBean because that is the
            // only type bound to the adapter above.
            multiAdapter.setOnItemClickListener((holder, position1, item1) -> {
                OyHomeClick call = mCall;
                if (call != null) {
                    call.onClickCall(getClass().getSimpleName(), (DataBean) item1);
                }
            });

            recyclerView.setAdapter(multiAdapter);

            multiAdapter.addAllData(chList);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    /**
     * Holds the games for one page; the list starts empty so the paging loop can add to it
     * straight away.
     */
    public class MyAdapterBean {
        List<DataBean> list = new ArrayList<>();

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    /**
     * Converts dp to pixels with the system display metrics and truncates the result; for example,
     * 6 dp gives 12 px at density 2.0 and 9 px at density 1.5.
     */
    protected int dp2px(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Draws one dot per page and gives the dot at currentPosition the selected drawable, while all
     * others get the unselected one.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int bannerSize;
        private int currentPosition = 0;
        private Drawable mSelectedDrawable, mUnselectedDrawable;
        private int indicatorMargin;

        public IndicatorAdapter(int bannerSize) {
            this.bannerSize = bannerSize;
            indicatorMargin = dp2px(6);

            // Both drawable fields are still null when the constructor runs, so each adapter
            // builds its own pair of oval drawables. Each instance is then shared by every dot it
            // is set on.
            if (mSelectedDrawable == null) {
                GradientDrawable selected = new GradientDrawable();
                selected.setShape(GradientDrawable.OVAL);
                selected.setCornerRadius(20);
                selected.setColor(Color.parseColor("#5A28F3"));
                mSelectedDrawable = new LayerDrawable(new Drawable[]{selected});
            }

            if (mUnselectedDrawable == null) {
                GradientDrawable unselected = new GradientDrawable();
                unselected.setShape(GradientDrawable.OVAL);
                unselected.setCornerRadius(20);
                unselected.setColor(Color.parseColor("#D9D9D9"));
                mUnselectedDrawable = new LayerDrawable(new Drawable[]{unselected});
            }
        }

        /**
         * Replaces the dot count and redraws all dots.
         */
        public void notifyIndicator(int size) {
            bannerSize = size;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setBackground(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);

            // Dots are 20 by 20 pixels, not dp, with margins of 6 dp on the left and bottom and 2
            // dp on top.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(20, 20);
            layoutParams.setMargins(indicatorMargin, dp2px(2), 0, indicatorMargin);
            imageView.setLayoutParams(layoutParams);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        /**
         * Only stores the index; callers must notify the adapter for the change to show.
         */
        public void setPosition(int position) {
            this.currentPosition = position;
        }
    }

}
