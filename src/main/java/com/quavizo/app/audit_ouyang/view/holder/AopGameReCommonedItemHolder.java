/*
 * Shows one GameListVo row as a horizontally paged carousel of game cards, with a row of indicator
 * dots beneath it. onBindViewHolder gives the ViewPager a fresh MyAdapter over data.getData() and
 * the dot list an IndicatorAdapter of the same size, then links the two through a page-change
 * listener. MyAdapter.instantiateItem inflates one card per game and fills in its cover, icon,
 * name, labels or summary, alias, play count and genre. Label pills come from createLabelView.
 * AppConfig.mode values 2 and 3 hide the cover, shrink the pager height and rewrite or replace
 * each game's labels.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.audit_ouyang.view.tools.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.utils.DataMaskUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import color.ColorUtils;
import util.DensityUtil;
import config.FeatureFlags;
import image.ImageLoader;
import glide.GlideApp;

/**
 * Row holder built with a context and leftSidleWidthDP; each bind rebuilds both adapters from the
 * row's game list.
 */
public class AopGameReCommonedItemHolder extends BaseItemHolder<GameListVo, AopGameReCommonedItemHolder.ViewHolder> {

    /**
     * Width cap in dp for the game name, applied by instantiateItem when a page is created, so it
     * must be set before the pager lays out its pages.
     */
    private int maxGameNameTextLength;
    private int leftSidleWidthDP;

    public AopGameReCommonedItemHolder(Context context, int leftSidleWidthDP){
        super(context);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aop_layout_item_game_recommend_card_common;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameListVo data) {
        // Both branches assign 240, so the name cap is 240 dp in every mode.
        if (AppConfig.mode == 2 || AppConfig.mode == 3) {
            maxGameNameTextLength = 240;
        } else {
            maxGameNameTextLength = 240;
        }

        // A new adapter on each bind keeps a reused row from showing the previous item's pages;
        // data.getData() must be non-null because its size is read on the next lines.
        MyAdapter adapter = new MyAdapter(mContext, data.getData());
        holder.mViewPager.setAdapter(adapter);
        // A limit equal to the list size keeps every created page alive, so destroyItem is not
        // reached while swiping; with 5 games all 5 cards stay inflated.
        holder.mViewPager.setOffscreenPageLimit(data.getData().size());
        // Resets to the first page, because the pager view may come from another row still on a
        // later page.
        holder.mViewPager.setCurrentItem(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.mIndicatorRecyclerView.setLayoutManager(linearLayoutManager);
        // One dot per game; currentPosition starts at 0, matching the first page set above.
        IndicatorAdapter mIndicatorAdapter = new IndicatorAdapter(data.getData().size());
        holder.mIndicatorRecyclerView.setAdapter(mIndicatorAdapter);

        // In modes 2 and 3 the cover is hidden, so the height covers only the 84 dp text area;
        // width is screen minus 100 dp, e.g. 1080 px at density 3 gives 780 px.
        if (AppConfig.mode == 2 || AppConfig.mode == 3){
            ViewGroup.LayoutParams p = holder.mViewPager.getLayoutParams();
            p.width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext,100);
            p.height = DensityUtil.dpToPx(mContext,84);
            holder.mViewPager.setLayoutParams(p);
        }else {

            ViewGroup.LayoutParams p = holder.mViewPager.getLayoutParams();
            p.width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext,100);
            // Cover height at a 442:750 ratio plus the 84 dp text area, e.g. 780 * 442 / 750 = 459
            // (integer division) + 252 = 711 px. instantiateItem sizes the cover with the same
            // formula.
            p.height = p.width * 442 / 750 + DensityUtil.dpToPx(mContext,84);
            holder.mViewPager.setLayoutParams(p);

        }

        // setOnPageChangeListener replaces any earlier listener, so rebinding does not stack
        // listeners; this one holds the indicator adapter made in this bind.
        holder.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only forwards to the superclass; scrolling between pages does not move the dots.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setPosition alone does not redraw, so the full refresh makes the old dot fall
                // back to the unselected look and the new one take the selected look.
                mIndicatorAdapter.setPosition(position);
                mIndicatorAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * One ImageView per page with no image of its own; its look and size come from the background
     * drawable chosen by currentPosition.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        private int bannerSize;

        /**
         * Index of the highlighted dot, updated only through setPosition.
         */
        private int currentPosition = 0;

        private int indicatorMargin;
        private Drawable mUnselectedDrawable;
        private Drawable mSelectedDrawable;

        public IndicatorAdapter(int size) {
            bannerSize = size;
            indicatorMargin = dp2px(6);
            // Both fields are still null here, so both blocks run. The selected pill is 14x6 dp
            // and the plain dot is 6x6 dp. A 90 dp radius is larger than half the height, so the
            // ends are fully round and the 6x6 one is a circle. Each drawable is shared as the
            // background of every dot that uses it.
            if (mSelectedDrawable == null) {
                GradientDrawable mSelectedGradientDrawable = new GradientDrawable();
                mSelectedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                mSelectedGradientDrawable.setColor(Color.parseColor("#5A28F3"));
                mSelectedGradientDrawable.setSize(dp2px(14), dp2px(6));
                mSelectedGradientDrawable.setCornerRadius(dp2px(90));
                mSelectedDrawable = new LayerDrawable(new Drawable[]{mSelectedGradientDrawable});
            }

            if (mUnselectedDrawable == null) {
                GradientDrawable mUnselectedGradientDrawable = new GradientDrawable();
                mUnselectedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                mUnselectedGradientDrawable.setColor(Color.parseColor("#999999"));
                mUnselectedGradientDrawable.setSize(dp2px(6), dp2px(6));
                mUnselectedGradientDrawable.setCornerRadius(dp2px(90));
                mUnselectedDrawable = new LayerDrawable(new Drawable[]{mUnselectedGradientDrawable});
            }
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }

        /**
         * Sets a new dot count and redraws every dot.
         */
        public void notifyIndicator(int size) {
            bannerSize = size;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A wrap-content ImageView with no image takes its size from the background drawable's
            // setSize values.
            ImageView mImageView = new ImageView(mContext);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 6 dp left and bottom margins and a 2 dp top margin; there is no right margin, so
            // dots are spaced by their left margins.
            params.setMargins(indicatorMargin, dp2px(2), 0, indicatorMargin);
            mImageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(mImageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setBackground(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        /**
         * Only records the index; the caller must call notifyDataSetChanged, as onPageSelected
         * does.
         */
        public void setPosition(int position) {
            currentPosition = position;
        }
    }

    /**
     * Converts with the system display metrics rather than mContext and truncates toward zero,
     * e.g. 6 dp at density 2.75 gives 16.5, then 16.
     */
    protected int dp2px(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Builds one card view per GameInfoVo, and the view itself is the page key.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<GameInfoVo> list;

        public MyAdapter(Context context, List<GameInfoVo> list){
            this.context = context;
            this.list = list;
        }
        @Override
        public int getCount() {
            // Page count is the list size; a null list would throw here.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the inflated view, so identity comparison is enough to match
            // a page to its key.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View)object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The click lambdas below capture this item, so each card opens its own game.
            final GameInfoVo item = list.get(position);
            // Inflated with no parent; it is added to the container at the end of this method.
            View view = View.inflate(context, R.layout.aop_layout_item_stage_common,null);
            ShapeableImageView cover = view.findViewById(R.id.iv_header);
            ImageView game_img = view.findViewById(R.id.iv_cover_platform); //平台图标
            TextView tx_gamename = view.findViewById(R.id.tv_game_name); //游戏名字
            TextView tv_genre = view.findViewById(R.id.tv_genre);

            FlexboxLayout labelsFlow = view.findViewById(R.id.labels_flow);

            TextView tv_game_summary = view.findViewById(R.id.tv_game_summary); //描述
            TextView tv_coupon = view.findViewById(R.id.tv_coupon);

            TextView tv_other_game_name = view.findViewById(R.id.tv_other_game_name); //别名
            TextView tx_play_count_summary = view.findViewById(R.id.tv_play_count_summary); //热度

            LinearLayout ll_discount1 = view.findViewById(R.id.ll_discount_1); //折扣1
            LinearLayout ll_discount2 = view.findViewById(R.id.ll_discount_2); //折扣2
            LinearLayout ll_discount3 = view.findViewById(R.id.ll_discount_3); //折扣3
            TextView tv_discount_show1 = view.findViewById(R.id.tv_discount_show1); //折扣1
            TextView tv_discount_show2 = view.findViewById(R.id.tv_discount_show2); //折扣2
            TextView tv_discount_show3 = view.findViewById(R.id.tv_discount_show3); //折扣3

            //根据屏幕设备尺寸修改游戏封面大小
            ViewGroup.LayoutParams p = cover.getLayoutParams();
            // Uses the same width and 442:750 ratio as the pager in onBindViewHolder, so the cover
            // fills the card's upper area.
            p.width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext,100);
            p.height = p.width * 442 / 750;
            cover.setLayoutParams(p);
            //加载游戏封面图
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(item.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .into(cover);
            // A tap anywhere on the card opens the details screen for this gameid; nothing happens
            // while _mFragment is null.
            view.setOnClickListener(view1 -> {
                //游戏详情
                if (_mFragment != null) {
                    _mFragment.startFragment(OYGameDetailsFragment1.newInstance(item.getGameid()));
                }
            });
            //根据平台显示或隐藏游戏封面
            if (AppConfig.mode == 2 || AppConfig.mode == 3){
                cover.setVisibility(View.GONE); //GONE 未占有布局空间
            }else {
                cover.setVisibility(View.VISIBLE);
            }

            //加载平台图标
            if (FeatureFlags.useLocalGameIcon) {
                // With the flag set, the icon comes from a local resource looked up by gameid;
                // otherwise it is loaded from the item's icon URL.
                game_img.setImageResource(GameIconUtils.replaceGameIcon(mContext,item.getGameid()));
            } else {
                ImageLoader.display(mContext, item.getGameicon(), game_img);
            }
            //游戏中文名
            tx_gamename.setText(item.getGamename());

            //游戏标签
            labelsFlow.removeAllViews();

            // Defaults: label row shown and summary hidden; the checks below may reverse both.
            labelsFlow.setVisibility(View.VISIBLE);
            tv_game_summary.setVisibility(View.GONE);
            // In mode 2, labels are filtered in the list returned by getLabels. When that is null,
            // an empty list is set on the item first, so the later item.getLabels() reads see the
            // result.
            if (AppConfig.mode == 2){
                List<String> labels = item.getLabels();
                if (labels == null){
                    labels = new ArrayList<>();
                    item.setLabels(labels);
                }
                // Removing through the iterator avoids the ConcurrentModificationException a list
                // remove inside a for-each would raise.
                Iterator<String> iterator = labels.iterator();
                while (iterator.hasNext()){
                    String label = iterator.next();
                    //去掉折扣、充值类标签
                    if (label.contains("折") || label.contains("0.1") || label.contains("0.05") || label.contains("0.01") || label.contains("充值") || label.contains("永久续充")) {
                        iterator.remove();
                    }
                }
                // Runs after filtering, so only the labels that were kept are rewritten;
                // replaceAll treats the single character as a regex pattern.
                for (int j = 0; j < labels.size(); j++) {
                    //将送换成含
                    if (labels.get(j).contains("送") ){
                        labels.set(j, labels.get(j).replaceAll("送", "含"));
                    }
                }

                //如果没有标签的话，按游戏id设置默认出租标签
                if (labels.size() == 0) {

                    // gameid % 6 picks one of six orders of the same three default labels. For
                    // example, gameid 14 gives 2, so "成品号出租" comes first. A negative gameid leaves
                    // a negative remainder that matches no case, and the list stays empty.
                    // FeatureFlags.hotLeaseLabel picks the wording of one of the three labels.
                    switch (item.getGameid() % 6) {
                        case 0:
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            labels.add("极品号出租");
                            labels.add("成品号出租");
                            break;
                        case 1:
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            labels.add("成品号出租");
                            labels.add("极品号出租");
                            break;
                        case 2:
                            labels.add("成品号出租");
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            labels.add("极品号出租");
                            break;
                        case 3:
                            labels.add("成品号出租");
                            labels.add("极品号出租");
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            break;
                        case 4:
                            labels.add("极品号出租");
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            labels.add("成品号出租");
                            break;
                        case 5:
                            labels.add("极品号出租");
                            labels.add("成品号出租");
                            labels.add(FeatureFlags.hotLeaseLabel ? "热门出租" : "便宜出租");
                            break;
                    }
                }


            }else if (AppConfig.mode == 3){
                // Mode 3 ignores the labels received from the item and sets three fixed ones on
                // it.
                List<String> labels = new ArrayList<>();
                labels.add("安全交易");
                labels.add("秒买秒到");
                labels.add("售后保障");
                item.setLabels(labels);
            }
            boolean hasLabels = false;
            // In modes other than 2 and 3, the labels are used as received.
            if (item.getLabels() != null && !item.getLabels().isEmpty()) {
                hasLabels = true;
                // At most the first two labels are shown, so in mode 2 the switch order above
                // decides which default label is dropped.
                List<String> labels = item.getLabels().size() > 2 ? item.getLabels().subList(0,2) : item.getLabels();
                for (String label : labels) {
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 4 dp gap after each pill, computed from the screen density.
                    layoutParams.rightMargin = (int) (DensityUtil.getDensity(mContext) * 4);
                    labelsFlow.addView(createLabelView(label), layoutParams);
                }
            } else {
                // The summary replaces the label row only when there are no labels at all.
                tv_game_summary.setVisibility(View.VISIBLE);
                tv_game_summary.setText(item.getGame_summary());
            }
            if (!hasLabels) {
                labelsFlow.setVisibility(View.GONE);
            }
            // A tap on the label row goes through goGameDetail with the game type, not through
            // startFragment like a tap on the card.
            labelsFlow.setOnClickListener(view1 -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(item.getGameid(), item.getGame_type());
                }
            });

            // Hidden by default; the is_first check below decides whether it is shown.
            tv_coupon.setVisibility(View.GONE);

            // The alias row is always hidden in modes 2 and 3; in other modes it is shown only
            // when the alias is non-empty.
            if (AppConfig.mode == 2 || AppConfig.mode == 3){
                tv_other_game_name.setVisibility(View.GONE);
            }else {
                if (!TextUtils.isEmpty(item.getOtherGameName())) {
                    tv_other_game_name.setVisibility(View.VISIBLE);
                    tv_other_game_name.setText(item.getOtherGameName());
                } else {
                    tv_other_game_name.setVisibility(View.GONE);
                }
            }

            // When is_first is 1 the coupon is shown and the play-count view keeps its layout
            // visibility. Otherwise the count is shown only when it is above zero, with a suffix
            // that depends on the mode.
            if (item.getIs_first() == 1) {
                tv_coupon.setVisibility(View.VISIBLE);
            } else {
                tv_coupon.setVisibility(View.GONE);
                if (item.getPlay_count() > 0) {
                    tx_play_count_summary.setVisibility(View.VISIBLE);
                    if (AppConfig.mode == 2 || AppConfig.mode == 3) {
                        tx_play_count_summary.setText(DataMaskUtils.formatCount(item.getPlay_count()) + "热度");
                    } else {
                        tx_play_count_summary.setText(DataMaskUtils.formatCount(item.getPlay_count()) + "人玩过");
                    }
                } else {
                    tx_play_count_summary.setVisibility(View.GONE);
                }
            }

            // Genre is always shown, in a fixed colour, whatever the mode.
            tv_genre.setVisibility(View.VISIBLE);
            tv_genre.setTextColor(Color.parseColor("#999999"));
            tv_genre.setText(item.getGenre_str());



            // dpToPx of 240 dp sets the longest the name can grow before the layout limits it.
            tx_gamename.setMaxWidth(DensityUtil.dpToPx(mContext, maxGameNameTextLength));
            // The view must be added to the container and returned as the key that
            // isViewFromObject compares against.
            container.addView(view);
            return view;
        }
    }

    /**
     * Outlined pill with 11 sp text, 2 dp corners, a 1 dp stroke and 4/2 dp padding. The
     * parseColor calls are wrapped in try blocks, so a colour that fails to parse leaves the
     * default colour and the pill is still built.
     */
    private View createLabelView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        try {
            textView.setTextColor(Color.parseColor("#666666"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setTextSize(11);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dpToPx(mContext, 2));
        try {
            drawable.setStroke(DensityUtil.dpToPx(mContext, 1), Color.parseColor("#9E9E9E"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setBackground(drawable);
        textView.setPadding(DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2),
                DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2));
        return textView;
    }

    /**
     * Filled pill with 9.5 sp text, 4 dp corners and the same padding as createLabelView.
     */
    private View createSpLabelView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(9.5f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dpToPx(mContext, 4));
        drawable.setColor(Color.parseColor("#FFBE00"));
        textView.setBackground(drawable);
        textView.setPadding(DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2),
                DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2));
        return textView;
    }

    /**
     * 创建折扣标签
     */
    private View createDiscountView(String text) {
        // Padding is truncated from the density, e.g. density 2.75 gives 13 px across and 5 px
        // down. The two-colour fill uses GradientDrawable's default top-to-bottom direction with
        // 10 dp corners.
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(12f);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(ColorUtils.getColor(mContext, R.color.white));
        float density = DensityUtil.getDensity(mContext);
        int h = (int) (5 * density);
        int v = (int) (2 * density);
        textView.setPadding(h, v, h, v);

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColors(new int[]{Color.parseColor("#FF8B06"), Color.parseColor("#FF1313")});
        bgDrawable.setCornerRadius(10 * density);
        textView.setBackground(bgDrawable);
        return textView;
    }

    /**
     * Looks up the pager and the indicator list once per row view, so onBindViewHolder can reuse
     * them on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        private ViewPager mViewPager;
        private RecyclerView mIndicatorRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.viewpager);
            mIndicatorRecyclerView = itemView.findViewById(R.id.indicator);
        }
    }


}
