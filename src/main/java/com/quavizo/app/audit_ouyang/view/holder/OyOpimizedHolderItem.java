/*
 * Binds one game row: icon, background picture, masked name, genre, play count, tag chips, the
 * first-tag view and an action label. AppConfig.appType drives several branches. Types 2 and 3
 * hide the name suffix, change the play-count wording and the action label, and supply their own
 * tag sets. Type 2 filters and rewrites the bean's labels and adds fallbacks chosen by game id;
 * type 3 replaces the labels with three fixed ones. Tags become bordered chips from
 * createLabelView inside a FlexboxLayout, and the game summary shows instead when no labels
 * remain. Labels are changed on the bean itself, so a later bind of the same bean sees the changed
 * list.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.view.tools.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.utils.DataMaskUtils;

import config.FeatureFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.DensityUtil;

import image.ImageLoader;

import glide.GlideApp;

public class OyOpimizedHolderItem extends BaseItemHolder<DataBean, OyOpimizedHolderItem.ViewHolder> {

    public OyOpimizedHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_opti_holder;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends BaseViewHolder {
        public LinearLayout mLlRootview;
        public ShapeableImageView big_image;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        public TextView mTvInfoMiddle;
        public FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;

        private TextView mTvGameFirstTag;
        private TextView mTvGameSuffix;
        public TextView mTvPlayCount;

        public LinearLayout mLlGameReserveTag;
        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;
        public TextView mTvDiscount1;
        public TextView mTvDiscount2;
        public TextView mTvDiscount3;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlRootview = (LinearLayout) findViewById(R.id.ll_rootview);
            big_image = findViewById(R.id.iv_game_icon);
            mGameIconIV = findViewById(R.id.iv_gameicon);
            mTvGameName = findViewById(R.id.tv_gamename);
            mTvGameSuffix = findViewById(R.id.tv_game_suffix);
            mTvPlayCount = findViewById(R.id.tv_play_count);
            mTvInfoMiddle = findViewById(R.id.tv_info_middle);
            mFlexBoxLayout = findViewById(R.id.flexboxlayout);
            mTvInfoBottom = findViewById(R.id.tv_info_bottom);
            mTvGameFirstTag = findViewById(R.id.tv_first_tag);

            mLlGameReserveTag = findViewById(R.id.ll_game_reserve_tag);

            mLlDiscount1 = findViewById(R.id.ll_discount_1);
            mLlDiscount2 = findViewById(R.id.ll_discount_2);
            mLlDiscount3 = findViewById(R.id.ll_discount_3);
            mTvDiscount1 = findViewById(R.id.tv_discount_1);
            mTvDiscount2 = findViewById(R.id.tv_discount_2);
            mTvDiscount3 = findViewById(R.id.tv_discount_3);
        }


    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @Nullable DataBean dataBean) {
        // With FeatureFlags.localIcon set, GameIconUtils picks a local drawable keyed by the
        // numeric game id. In that case gameid must parse as an integer, or Integer.parseInt
        // throws NumberFormatException.
        if (FeatureFlags.localIcon) {
            holder.mGameIconIV.setImageResource(GameIconUtils.replaceGameIcon(mContext, Integer.parseInt(dataBean.getGameid())));
        } else {
            ImageLoader.load(mContext, dataBean.getGame_icon(), holder.mGameIconIV);
        }


        GlideApp.with(mContext).asBitmap().load(dataBean.getBg_pic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_2)
                .into(holder.big_image);


        holder.mTvGameName.setText(DataMaskUtils.maskName(dataBean.getGamename()));

        // The condition is true for appType 2 or 3, and those types hide the suffix; every other
        // type shows the suffix taken from the game name.
        if (!(AppConfig.appType != 2 && AppConfig.appType != 3)) {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        } else {
            holder.mTvGameSuffix.setVisibility(View.VISIBLE);
            holder.mTvGameSuffix.setText(DataMaskUtils.getSuffix(dataBean.getGamename()));
        }

        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);
        // The middle text color is set again on every bind, so any color from an earlier bind of a
        // recycled row is replaced.
        holder.mTvInfoMiddle.setTextColor(Color.parseColor("#999999"));

        holder.mTvInfoMiddle.setText(dataBean.getGenre_str());

        // A play count of zero or less hides the label. Otherwise the formatCount output gets one
        // of two suffixes, the second one for appType 2 or 3.
        if (dataBean.getPlay_count() > 0) {
            holder.mTvPlayCount.setVisibility(View.VISIBLE);
            if (AppConfig.appType != 2 && AppConfig.appType != 3) {
                holder.mTvPlayCount.setText(DataMaskUtils.formatCount(dataBean.getPlay_count()) + "人在玩");
            } else {
                holder.mTvPlayCount.setText(DataMaskUtils.formatCount(dataBean.getPlay_count()) + "热度");
            }
        } else {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }


        // Chips from a previous bind are cleared first so a recycled row does not pile up tags.
        // The bottom text stays hidden unless the code below finds no labels.
        holder.mFlexBoxLayout.removeAllViews();

        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);

        holder.mTvInfoBottom.setVisibility(View.GONE);
        List<String> tags;
        if (AppConfig.appType == 2) {
            tags = dataBean.getLabels();
            // A null labels list is replaced with an empty one and stored back on the bean, so the
            // filtering and fallback below have a list to write to.
            if (tags == null) {
                tags = new ArrayList<>();
                dataBean.setLabels(tags);
            }

            // drop discount and top-up labels
            for (Iterator<String> tagsIterator = tags.iterator(); tagsIterator.hasNext(); ) {
                String tag = tagsIterator.next();
                if (tag.contains("折") || tag.contains("0.1")
                        || tag.contains("0.05") || tag.contains("0.01")
                        || tag.contains("充值") || tag.contains("永久续充")
                ) {
                    tagsIterator.remove();
                }

            }

            // In each label that contains the first literal, replaceAll swaps every occurrence for
            // the second; the pattern is a plain character, so regex rules change nothing here.
            for (int j = 0; j < tags.size(); j++) {
                if (tags.get(j).contains("送")) {
                    tags.set(j, tags.get(j).replaceAll("送", "含"));
                }
            }

            // fallback labels, ordered by game id
            if (tags.size() == 0) {
                // The game id modulo 6 picks one of six orders of the same three labels. For
                // example, id 14 gives 14 % 6 = 2 and uses case 2's order. FeatureFlags.hotLabel
                // chooses which of two literals fills the flag slot in every order. A negative id
                // gives a negative remainder, falls to default and leaves the list empty.
                switch (Integer.parseInt(dataBean.getGameid()) % 6) {
                    case 0:
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        tags.add("极品号出租");
                        tags.add("成品号出租");
                        break;
                    case 1:
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        tags.add("成品号出租");
                        tags.add("极品号出租");
                        break;
                    case 2:
                        tags.add("成品号出租");
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        tags.add("极品号出租");
                        break;
                    case 3:
                        tags.add("成品号出租");
                        tags.add("极品号出租");
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        break;
                    case 4:
                        tags.add("极品号出租");
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        tags.add("成品号出租");
                        break;
                    case 5:
                        tags.add("极品号出租");
                        tags.add("成品号出租");
                        if (FeatureFlags.hotLabel) {
                            tags.add("热门出租");
                        } else {
                            tags.add("便宜出租");
                        }
                        break;
                    default:
                        break;
                }
            }


        } else if (AppConfig.appType == 3) {
            // appType 3 ignores the bean's own labels and stores a fresh list of three fixed
            // labels on the bean.
            tags = new ArrayList<>();
            tags.add("安全交易");
            tags.add("秒买秒到");
            tags.add("售后保障");
            dataBean.setLabels(tags);
        }

        // Chips are read from the bean, not from the local tags variable. For appTypes other than
        // 2 and 3, that means the bean's labels as they arrived.
        if (dataBean.getLabels() != null && !dataBean.getLabels().isEmpty()) {
            for (String tag : dataBean.getLabels()) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Margins are 4 dp times the screen density, cut to an int by the cast; at density
                // 2.75 that gives 11 px.
                params.rightMargin = (int) (4 * DensityUtil.getDensity(mContext));
                params.topMargin = (int) (4 * DensityUtil.getDensity(mContext));

                View textView = createLabelView(tag);

                holder.mFlexBoxLayout.addView(textView, params);
            }
        } else {
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(dataBean.getGame_summary());
        }


        // The first tag shows only when is_first equals 1; any other value hides it.
        if (dataBean.is_first() == 1) {
            holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGameFirstTag.setVisibility(View.GONE);
        }


        // The third discount view serves as the action label: one literal for type 2, another for
        // type 3, hidden otherwise. Discount views 1 and 2 are not touched here.
        if (AppConfig.appType == 2) {
            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("租号");
        } else if (AppConfig.appType == 3) {
            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("购买");
        } else {
            holder.mTvDiscount3.setVisibility(View.GONE);
        }


    }

    /**
     * Builds one chip: 11 sp gray text without font padding, on a GradientDrawable with 2 dp
     * corners and a 1 dp gray stroke, padded 4 dp left and right and 2 dp top and bottom. If a
     * color fails to parse, the stack trace is printed and the chip keeps its default color.
     */
    private View createLabelView(String tag) {
        TextView name = new TextView(mContext);
        name.setText(tag);
        name.setIncludeFontPadding(false);

        try {
            name.setTextColor(Color.parseColor("#666666"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        name.setTextSize(11);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dpToPx(mContext, 2));
        try {
            drawable.setStroke(DensityUtil.dpToPx(mContext, 1), Color.parseColor("#9E9E9E"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setBackground(drawable);
        name.setPadding(DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2), DensityUtil.dpToPx(mContext, 4), DensityUtil.dpToPx(mContext, 2));
        return name;
    }


}
