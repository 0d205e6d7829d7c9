/*
 * Binds one game record into a list row: the icon, the name, an optional suffix, a row of small
 * bordered label chips or a summary line instead, one status indicator and a genre line.
 * onBindViewHolder reads AppConfig.appMode and FeatureFlags on every bind to choose which labels
 * to show and how many. In mode 2 it edits the record's own label list, and in mode 3 it replaces
 * it, so the changes stay on the data object for later binds. The click handlers only navigate
 * when _mFragment is non-null, and initViewHolder is where this class fills it from the row's view
 * tags. Tapping the row opens the game details page and reports each of the record's event ids.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stats.EventReporter;

import com.dorrolor.shouyoubao.R;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.audit_ouyang.view.tools.GameIconUtils;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DataMaskUtils;

import util.DensityUtil;

import config.FeatureFlags;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AopNewGameNormalItemHolder extends BaseItemHolder<GameInfoVo, AopNewGameNormalItemHolder.ViewHolder> {

    /**
     * Read back from the row's R.id.tag_sub_fragment tag in initViewHolder.
     */
    private BaseFragment _mSubFragment;
    /**
     * Width in dp subtracted from 240 to get the game name's maximum width; it stays 0 unless the
     * int constructor is used.
     */
    private int leftSidleWidthDP;
    private int maxGameNameTextLength;
    private boolean isAddBigPic;
    private float density;
    /**
     * Color strings from the R.array.color_list resource, indexed by getColor.
     */
    protected List<String> colorList;

    public AopNewGameNormalItemHolder(Context context) {
        this(context, false);
    }

    public AopNewGameNormalItemHolder(Context context, boolean isAddBigPic) {
        super(context);
        this.isAddBigPic = isAddBigPic;
        // Density and colors are loaded once here, so getColor can index colorList without
        // touching resources.
        density = DensityUtil.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    public AopNewGameNormalItemHolder(Context context, int leftSidleWidthDP) {
        // Delegates first, so density and colorList are set before the side width is stored.
        this(context, false);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aop_item_new_game_normal_2;
    }

    /**
     * Each mapData entry becomes a view tag keyed by its Integer, and Android requires those keys
     * to be resource ids. A null or empty map adds no tags, but both fragment fields are still
     * re-read from whatever tags the row already has, and become null if none were set.
     */
    public void initViewHolder(ViewHolder holder, HashMap<Integer, Object> mapData) {
        if (mapData != null && mapData.size() > 0) {
            Set<Integer> keys = mapData.keySet();
            for (Integer key : keys) {
                holder.itemView.setTag(key, mapData.get(key));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        _mSubFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final GameInfoVo vo) {
        // With a 40 dp side width this gives 240 - 40 = 200 dp, which is converted to pixels at
        // the end of the bind.
        maxGameNameTextLength = 240 - leftSidleWidthDP;

        // With the flag on, a bundled icon is chosen by game id; otherwise the icon is loaded from
        // the record's icon address.
        if (FeatureFlags.useLocalIcon) {
            holder.mGameIconIV.setImageResource(GameIconUtils.replaceGameIcon(mContext, vo.getGameid()));
        } else {
            ImageLoader.loadImage(mContext, vo.getGameicon(), holder.mGameIconIV);
        }

        // Held in a final local so the click lambda below can use it.
        final int game_type = vo.getGame_type();

        holder.mLlRootview.setVisibility(View.VISIBLE);

        // The listener is replaced on every bind, so a recycled row always navigates and reports
        // for the record it currently shows.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.startFragment(OYGameDetailsFragment1.newInstance(vo.getGameid()));
            }

            int eventPosition = vo.getEventPosition();
            List<Integer> eventList = vo.getEventList();
            // Each event id is reported with game_type as the first argument, but only for types 1
            // to 4; any other type, or a null or empty event list, reports nothing.
            if (eventList != null && eventList.size() > 0) {
                for (Integer event : eventList) {
                    if (game_type == 1) {
                        EventReporter.getInstance().report(1, event, eventPosition);
                    } else if (game_type == 2) {
                        EventReporter.getInstance().report(2, event, eventPosition);
                    } else if (game_type == 3) {
                        EventReporter.getInstance().report(3, event, eventPosition);
                    } else if (game_type == 4) {
                        EventReporter.getInstance().report(4, event, eventPosition);
                    }
                }
            }
        });

        String gameName = vo.getGamename();
        holder.mTvGameName.setText(gameName);

        boolean hasLabel;

        // Clears the chips left by the record this recycled row showed before; without it they
        // would pile up.
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);

        // Hidden by default and only shown below when no labels are left.
        holder.mTvInfoBottom.setVisibility(View.GONE);


        // Number of chips shown: 2, unless mode 3 raises it to 3.
        int labelMaxLength = 2;
        if (AppConfig.appMode == 2) {
            labelMaxLength = 2;
            List<String> label = vo.getLabels();
            // A null list is replaced by an empty one and stored back on the record, so the code
            // below and later binds see a non-null list.
            if (label == null) {
                label = new ArrayList<>();
                vo.setLabels(label);
            }
            // Drop discount and top-up labels
            Iterator<String> iterator = label.iterator();
            // Removing through the iterator lets the list shrink while it is scanned. This edits
            // the record's own list, so dropped labels are still gone on the next bind.
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (str.contains("折") || str.contains("0.1") || str.contains("0.05") || str.contains("0.01") || str.contains("充值") || str.contains("永久续充")) {
                    iterator.remove();
                }
            }
            for (int i = 0; i <label.size() ; i++) {
                // replaceAll takes a regex, but a single character with no special meaning matches
                // literally, so every occurrence in the label is replaced.
                if (label.get(i).contains("送")){
                    label.set(i,label.get(i).replaceAll("送","含"));
                }
            }
            // Nothing left: fill in rental labels, their order picked by the game id
            if (label.size() == 0){
                // The id modulo 6 picks one of six orders for the same three labels, and the flag
                // picks which of two strings fills one slot; for example, id 14 gives case 2. A
                // negative id gives a negative remainder that matches no case and leaves the list
                // empty.
                switch (vo.getGameid()%6) {
                    case 0:
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        label.add("极品号出租");
                        label.add("成品号出租");
                        break;
                    case 1:
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        label.add("成品号出租");
                        label.add("极品号出租");
                        break;
                    case 2:
                        label.add("成品号出租");
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        label.add("极品号出租");
                        break;
                    case 3:
                        label.add("成品号出租");
                        label.add("极品号出租");
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        break;
                    case 4:
                        label.add("极品号出租");
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        label.add("成品号出租");
                        break;
                    case 5:
                        label.add("极品号出租");
                        label.add("成品号出租");
                        if (FeatureFlags.hotRentLabel) {
                            label.add("热门出租");
                        } else {
                            label.add("便宜出租");
                        }
                        break;
                }
            }
        } else if (AppConfig.appMode == 3) {
            // Mode 3 always overwrites the record's labels with three fixed strings and shows all
            // three.
            labelMaxLength = 3;
            List<String> label = new ArrayList<>();
            label.add("安全交易");
            label.add("秒买秒到");
            label.add("售后保障");
            vo.setLabels(label);
        }

        // In modes other than 2 and 3, the labels are used just as the record carries them.
        if (vo.getLabels() != null && !vo.getLabels().isEmpty()) {
            hasLabel = true;

            List<String> labels;
            // subList is a view of the first labelMaxLength entries; for example, 5 labels with a
            // maximum of 2 show the first two.
            if (vo.getLabels().size() > labelMaxLength) {
                labels = vo.getLabels().subList(0, labelMaxLength);
            } else {
                labels = vo.getLabels();
            }

            for (String item : labels) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 4 dp gaps are converted to pixels and truncated; at density 2.75 that gives
                // 11 px.
                layoutParams.rightMargin = (int) (4 * DensityUtil.getDensity(mContext));
                layoutParams.topMargin = (int) (4 * DensityUtil.getDensity(mContext));
                holder.mFlexBoxLayout.addView(createLabelView(item), layoutParams);
            }

        } else {
            hasLabel = false;

            // The record's summary takes the chips' place when there are no labels.
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(vo.getGame_summary());
        }

        if (!hasLabel) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
        }

        // Tapping the chip area also opens the details page, but it reports no events.
        holder.mFlexBoxLayout.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.startFragment(OYGameDetailsFragment1.newInstance(vo.getGameid()));
            }
        });

        // Reset first, so a recycled row does not keep the badge from a previous record.
        holder.mTvGameFirstTag.setVisibility(View.GONE);
        // The suffix appears only outside modes 2 and 3, and only when the record has a non-empty
        // other name.
        if (AppConfig.appMode == 2 || AppConfig.appMode == 3) {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(vo.getOtherGameName())) {
                holder.mTvGameSuffix.setVisibility(View.VISIBLE);
                holder.mTvGameSuffix.setText(vo.getOtherGameName());
            } else {
                holder.mTvGameSuffix.setVisibility(View.GONE);
            }
        }


        // Priority is reserve status, then first release, then play count, so at most one of the
        // three indicators is visible.
        if (vo.isIs_reserve_status()) {
            // 仅预约
            holder.mTvGameFirstTag.setVisibility(View.GONE);
            holder.mLlGameReserveTag.setVisibility(View.VISIBLE);
            holder.mTvPlayCount.setVisibility(View.GONE);
        } else {
            holder.mLlGameReserveTag.setVisibility(View.GONE);
            if (vo.getIs_first() == 1) {
                // 首发
                holder.mTvGameFirstTag.setVisibility(View.VISIBLE);

                holder.mTvPlayCount.setVisibility(View.GONE);
            } else {
                holder.mTvGameFirstTag.setVisibility(View.GONE);
                // The play count is shown only when it is positive, formatted by DataMaskUtils,
                // with a suffix string that depends on appMode.
                if (vo.getPlay_count() > 0) {
                    holder.mTvPlayCount.setVisibility(View.VISIBLE);

                    if (AppConfig.appMode == 2 || AppConfig.appMode == 3) {
                        holder.mTvPlayCount.setText(DataMaskUtils.formatCount(vo.getPlay_count()) + "热度");
                    } else {
                        holder.mTvPlayCount.setText(DataMaskUtils.formatCount(vo.getPlay_count()) + "人在玩");
                    }
                } else {
                    holder.mTvPlayCount.setVisibility(View.GONE);
                }
            }
        }

        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);
        holder.mTvInfoMiddle.setTextColor(Color.parseColor("#999999"));
        holder.mTvInfoMiddle.setText(vo.getGenre_str());


        // At density 3, 200 dp becomes about 600 px; the cap keeps the name from crowding the
        // suffix and indicators on the same row.
        holder.mTvGameName.setMaxWidth(DensityUtil.dp2px(mContext, maxGameNameTextLength));
    }

    /**
     * Looks up the row's views once, when the row is created, so each bind reuses the found
     * references.
     */
    public static class ViewHolder extends BaseViewHolder {
        public LinearLayout mLlRootview;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        private TextView mTvGameSuffix;
        private TextView mTvGameFirstTag;
        public TextView mTvPlayCount;
        public LinearLayout mLlGameReserveTag;
        public TextView mTvInfoMiddle;
        public FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;

        public LinearLayout mLlDiscount1, mLlDiscount2, mLlDiscount3;
        public TextView mTvDiscount1, mTvDiscount2, mTvDiscount3;

        public ViewHolder(View itemView) {
            super(itemView);

            mLlRootview = (LinearLayout) findViewById(R.id.ll_rootview);
            mGameIconIV = (ImageView) findViewById(R.id.iv_game_icon);

            mTvGameName = (TextView) findViewById(R.id.tv_game_name);
            mTvGameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            mTvGameFirstTag = (TextView) findViewById(R.id.tv_game_first_tag);
            mTvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);

            mTvInfoMiddle = (TextView) findViewById(R.id.tv_info_middle);

            mLlGameReserveTag = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);

            mLlDiscount1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);
            mTvDiscount1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = (TextView) itemView.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = (TextView) itemView.findViewById(R.id.tv_discount_3);

            mFlexBoxLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
            mTvInfoBottom = (TextView) findViewById(R.id.tv_info_bottom);
        }
    }

    /**
     * Builds one label chip: grey 11sp text with no fill, a 1 dp grey border, 2 dp corners and 4
     * by 2 dp padding.
     */
    private View createLabelView(String label) {
        TextView tv = new TextView(mContext);
        tv.setText(label);
        tv.setIncludeFontPadding(false);
        try {
            tv.setTextColor(Color.parseColor("#666666"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setTextSize(11);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(mContext,2));
        try {
            drawable.setStroke(DensityUtil.dp2px(mContext,1),Color.parseColor("#9E9E9E"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setBackground(drawable);
        tv.setPadding(DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 2),
                DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 2));
        return tv;
    }

    /**
     * Builds a badge with a filled background, 4 dp corners and 9.5sp dark text, using the same
     * padding as createLabelView.
     */
    private View createSpLabelView(String spLabel) {
        TextView tv = new TextView(mContext);
        tv.setText(spLabel);
        tv.setIncludeFontPadding(false);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(9.5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(mContext, 4));
        drawable.setColor(Color.parseColor("#FFBE00"));
        tv.setBackground(drawable);

        tv.setPadding(DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 2),
                DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 2));
        return tv;
    }

    /**
     * Positions below the list size are returned directly; larger ones wrap, so with 5 colors
     * position 7 returns index 2. Position must not be negative, and an empty list makes the
     * modulo throw ArithmeticException.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }
}
