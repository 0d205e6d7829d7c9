/*
 * Binds one game entry to a list row: icon, name, up to a few tag labels, a summary fallback,
 * status tags, a price or discount badge and an optional wide picture. The framework creates the
 * row view from getLayoutResId and wraps it with createViewHolder. initViewHolder copies extra
 * tags onto the row and reads the fragment references that click handlers use. onBindViewHolder
 * then fills the row on each bind, calling createLabelView for every tag chip and setDiscountLabel
 * for the badge. Much of the output depends on the global AppConfig.appType, so one data item can
 * render differently per build configuration.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DataMaskUtils;

import config.FeatureFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import util.DensityUtil;

import image.ImageLoader;

import com.bumptech.glide.Glide;

/**
 * One instance serves every row it binds, so its fields (fragment references, name width, color
 * list) are shared across rows, while per-row views live in ItemViewHolder.
 */
public class GameItemHolder extends BaseItemHolder<GameInfoVo, GameItemHolder.ItemViewHolder> {

    /**
     * Read from the row tag in initViewHolder; nothing in onBindViewHolder consults it.
     */
    private BaseFragment _mSubFragment;
    /**
     * Fixed at construction; when false the wide picture is hidden for every row, whatever bg_pic
     * holds.
     */
    private boolean isAddBigPic;
    private float density;

    public GameItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Chains to the false constructor first, then stores the left offset that onBindViewHolder
     * subtracts from the 240dp name width.
     */
    public GameItemHolder(Context context, int leftSidleWidthDP) {
        this(context, false);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    /**
     * Every constructor ends here, so the color array is always loaded, once per holder instance
     * rather than per bind.
     */
    public GameItemHolder(Context context, boolean isAddBigPic) {
        super(context);
        this.isAddBigPic = isAddBigPic;
        density = DensityUtil.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Filled from the R.array.color_list string array in the constructor and read through
     * getColor.
     */
    protected List<String> colorList;

    /**
     * Wraps the position into the list. With 5 colors, position 3 returns index 3 directly and
     * position 7 returns 7 % 5 = index 2.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info;
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Every extra is stored as a view tag under its integer key, and only then are the fragment
     * tags read back. An extra keyed by R.id.tag_fragment or R.id.tag_sub_fragment therefore sets
     * the fragments used by the click handlers. Because the fragment fields belong to the holder,
     * the last row initialised decides them for all rows.
     */
    public void initViewHolder(ItemViewHolder holder, HashMap<Integer, Object> extraObjects) {
        if (extraObjects != null && extraObjects.size() > 0) {
            for (int key : extraObjects.keySet()) {
                holder.itemView.setTag(key, extraObjects.get(key));
            }
        }

        // A missing tag yields null, and both click handlers check for null before navigating, so
        // a row with no fragment simply ignores taps.
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        _mSubFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Every view whose state depends on the item is reset or set on each bind, because recycled
     * rows keep whatever the previous item left. Changing a branch without resetting its views can
     * leak state between rows.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final GameInfoVo vo) {
        /**
         * 动态计算游戏名称显示长度 小于240dp 大于（240dp-根据不同页面做调整）dp
         */
        maxGameNameTextLength = 240 - leftSidleWidthDP;

        ImageLoader.load(mContext, vo.getGameicon(), holder.mGameIconIV);
        final int mGameType = vo.getGame_type();

        holder.mLlRootview.setVisibility(View.VISIBLE);
        // The listener reads _mFragment when tapped, not when bound, so it uses whatever fragment
        // the holder holds at that moment.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(vo.getGameid(), mGameType);
            }
        });

        holder.mTvGameName.setText(vo.getGamename());
        //领标签
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
        holder.mTvInfoBottom.setVisibility(View.GONE);
        // Upper bound on tag chips taken from the item's label list; the acceleration chip added
        // later is not counted, so a row can show one more.
        int labelsNum = 2;
        // This branch edits the item's own label list in place: it may create it, remove entries,
        // rewrite entries and add fallback entries. A later bind of the same item sees the already
        // edited list.
        if (AppConfig.appType == 2) {
            labelsNum = 2;
            List<String> labels = vo.getLabels();
            if (labels == null) {
                labels = new ArrayList<>();
                vo.setLabels(labels);
            }
            // Removal goes through the iterator so the list can shrink while it is walked; calling
            // labels.remove inside a for-each would throw ConcurrentModificationException.
            Iterator<String> labelsIterator = labels.iterator();

            while (labelsIterator.hasNext()) {
                String label = labelsIterator.next();
                // Any label containing one of these substrings is dropped entirely, not only the
                // matched part.
                if (label.contains("折") || label.contains("0.1") || label.contains("0.05") ||
                        label.contains("0.01") || label.contains("充值") || label.contains("永久续充")) {
                    labelsIterator.remove();
                }
            }

            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).contains("送")) {
                    // replaceAll treats its first argument as a regex; this single character has
                    // no special meaning there, so every occurrence is replaced literally.
                    labels.set(i, labels.get(i).replaceAll("送", "含"));
                }
            }

            // Only when filtering leaves nothing does the item get three generated rental labels,
            // ordered by the game id. For gameid 14, 14 % 6 = 2 picks case 2. With labelsNum 2
            // only the first two are shown: the 成品号出租 label, then the hot or cheap one chosen by
            // FeatureFlags.useHotRentalLabel.
            if (labels.size() == 0) {

                // Java's remainder keeps the sign of the dividend, so a negative game id gives -1
                // to -5, no case matches and the list stays empty.
                switch (vo.getGameid() % 6) {
                    case 0:
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        labels.add("极品号出租");
                        labels.add("成品号出租");
                        break;
                    case 1:
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        labels.add("成品号出租");
                        labels.add("极品号出租");
                        break;
                    case 2:
                        labels.add("成品号出租");
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        labels.add("极品号出租");
                        break;
                    case 3:
                        labels.add("成品号出租");
                        labels.add("极品号出租");
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        break;
                    case 4:
                        labels.add("极品号出租");
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        labels.add("成品号出租");
                        break;
                    case 5:
                        labels.add("极品号出租");
                        labels.add("成品号出租");
                        if (FeatureFlags.useHotRentalLabel) {
                            labels.add("热门出租");
                        } else {
                            labels.add("便宜出租");
                        }
                        break;
                }

            }
        } else if (AppConfig.appType == 3) {
            //交易版
            labelsNum = 3;
            // A new list replaces whatever the item carried, so in this app type the server labels
            // are never shown, only these three fixed ones.
            List<String> labels = new ArrayList<>();
            labels.add("安全交易");
            labels.add("秒买秒到");
            labels.add("售后保障");
            vo.setLabels(labels);
        }
        boolean existLabels = false;
        if (vo.getLabels() != null && !vo.getLabels().isEmpty()) {
            existLabels = true;
            List<String> add_labels;
            // subList returns a view of the first labelsNum entries without copying. It is only
            // iterated here, before the list is touched again.
            if (vo.getLabels().size() > labelsNum) {
                add_labels = vo.getLabels().subList(0, labelsNum);
            } else {
                add_labels = vo.getLabels();
            }
            for (String label : add_labels) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right margin of 4dp between chips, converted with the screen density. For
                // density 3.0 that is 12 pixels.
                layoutParams.rightMargin = (int) (DensityUtil.getDensity(mContext) * 4);
                holder.mFlexBoxLayout.addView(createLabelView(label), layoutParams);
            }
        }
        // The acceleration chip is appended after the other chips, and only when accelerateMode is
        // not 1, the app type is not 3 and the item's accelerate_status is non-zero. Adding it
        // also counts as having labels, which suppresses the summary.
        if (AppConfig.accelerateMode != 1 && AppConfig.appType != 3) {
            if (vo.getAccelerate_status() != 0) {
                existLabels = true;
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (DensityUtil.getDensity(mContext) * 4);
                holder.mFlexBoxLayout.addView(createLabelView("可加速"), layoutParams);
            }
        }
        // With no chip at all, the chip row gives way to the one-line game summary in the same
        // slot.
        if (!existLabels) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(vo.getGame_summary());
        }

        // The alternate game name suffix is shown only outside app types 2 and 3, and only when it
        // is non-empty; every other case hides it so a recycled row does not keep an old suffix.
        if (AppConfig.appType != 2 && AppConfig.appType != 3) {
            if (!TextUtils.isEmpty(vo.getOtherGameName())) {
                holder.mTvGameSuffix.setVisibility(View.VISIBLE);
                holder.mTvGameSuffix.setText(vo.getOtherGameName());
            } else {
                holder.mTvGameSuffix.setVisibility(View.GONE);
            }
        } else {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        }
        holder.mTvInfoMiddle.setText(vo.getGenre_str());
        // The three status views are hidden before the branches below. Each branch can then only
        // turn on what applies, and nothing from the previous item survives.
        holder.mTvGameFirstTag.setVisibility(View.GONE);
        holder.mTvGameSwitchTag.setVisibility(View.GONE);
        holder.mLlGameReserveTag.setVisibility(View.GONE);
        holder.mTvPlayCount.setText(DataMaskUtils.formatCount(vo.getPlay_count()) + "人玩过");

        // Taken together, these branches hide the play count for reserve items and for items that
        // are both first and switch. Otherwise the count shows only when it is above zero. The
        // first and switch tags follow their own flags, except on reserve items, where both stay
        // hidden.
        if (vo.isIs_reserve_status()) {
            //是预约
            holder.mTvGameFirstTag.setVisibility(View.GONE);
            holder.mTvGameSwitchTag.setVisibility(View.GONE);
            holder.mTvPlayCount.setVisibility(View.GONE);
            holder.mLlGameReserveTag.setVisibility(View.VISIBLE);
        } else {
            //不是预约状态
            holder.mLlGameReserveTag.setVisibility(View.GONE);
            if (vo.getIs_first() == 1 && vo.getSwitch_2() == 1) {
                //首发且版本切换
                holder.mTvPlayCount.setVisibility(View.GONE);
                if (vo.getIs_first() == 1) {
                    holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
                }
                if (vo.getSwitch_2() == 1) {
                    holder.mTvGameSwitchTag.setVisibility(View.VISIBLE);
                }
            } else if (vo.getIs_first() == 1 && vo.getSwitch_2() != 1) {
                //首发
                if (vo.getIs_first() == 1) {
                    holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
                }
                if (vo.getSwitch_2() == 1) {
                    holder.mTvGameSwitchTag.setVisibility(View.VISIBLE);
                }
                if (vo.getPlay_count() > 0) {
                    holder.mTvPlayCount.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvPlayCount.setVisibility(View.GONE);
                }
            } else {
                if (vo.getIs_first() == 1) {
                    holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
                }
                if (vo.getSwitch_2() == 1) {
                    holder.mTvGameSwitchTag.setVisibility(View.VISIBLE);
                }
                if (vo.getPlay_count() > 0) {
                    holder.mTvPlayCount.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvPlayCount.setVisibility(View.GONE);
                }
            }
        }

        // Applied after the branches above, so in app type 3 the play count stays hidden whatever
        // they decided.
        if (AppConfig.appType == 3) {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }

        setDiscountLabel(holder, vo);

        // The name width is recomputed on every bind from leftSidleWidthDP. With leftSidleWidthDP
        // 40 the limit is 200dp, which is 600 pixels at density 3.0.
        holder.mTvGameName.setMaxWidth(DensityUtil.dip2px(mContext, this.maxGameNameTextLength));

        // The big picture shows only for holders built with isAddBigPic and items with a non-empty
        // bg_pic. Otherwise it is hidden, so a recycled row does not keep the previous picture. The
        // row's earlier picture request is cleared first, so its late bitmap never lands here.
        Glide.with(mContext).clear(holder.mBigImageTarget);
        if (isAddBigPic && !TextUtils.isEmpty(vo.getBg_pic())) {
            holder.mBigImage.setVisibility(View.VISIBLE);

            //以位图加载大图，按屏幕宽度等比缩放
            holder.mBigImageTarget = Glide.with(mContext).asBitmap().load(vo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // The layout parameters are cast to RelativeLayout.LayoutParams, so
                            // the picture's parent in the layout must be a RelativeLayout.
                            if (bitmap != null && holder.mBigImage.getLayoutParams() != null) {
                                holder.mBigImage.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mBigImage.getLayoutParams();

                                // The picture spans the screen width minus 12dp on each side, with
                                // its height scaled to keep the bitmap's aspect ratio. A 1080px
                                // screen at density 3.0 gives 1080 - 72 = 1008px. A 750x300 bitmap
                                // then gets 1008 * 300 / 750 = 403px, with integer division
                                // dropping the fraction.
                                int width = DensityUtil.getScreenWidth(mContext) - (DensityUtil.dip2px(mContext, 12) * 2);
                                int height = width * bitmap.getHeight() / bitmap.getWidth();
                                params.width = width;
                                params.height = height;
                                holder.mBigImage.setLayoutParams(params);
                            }
                        }
                    });

            // Tapping the picture opens the same detail screen as tapping the row. It reads the
            // game type from the item again instead of the captured local.
            holder.mBigImage.setOnClickListener(v -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
                }
            });
        } else {
            // Without the picture the listener set by an earlier bind stays attached, but the view
            // is gone and cannot be tapped.
            holder.mBigImage.setVisibility(View.GONE);
        }
    }

    /**
     * 创建样式标签
     */
    private View createLabelView(String content) {
        // A new chip is built on every bind. Text size 9.5 is in scaled pixels, the TextView
        // default unit, and font padding is turned off so the 2dp vertical padding sets the chip
        // height.
        TextView textView = new TextView(mContext);
        textView.setText(content);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.5f);
        // Only the exact acceleration text gets its own text and stroke color. Every other label
        // shares the second style, with the same 2dp corners and 0.5dp stroke in both.
        if (!"可加速".equals(content)) {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(DensityUtil.dip2px(mContext, 2f));
            gd.setStroke(DensityUtil.dip2px(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(gd);
        } else {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(DensityUtil.dip2px(mContext, 2f));
            gd.setStroke(DensityUtil.dip2px(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(gd);
        }
        textView.setPadding(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 2),
                DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 2));
        return textView;
    }


    /**
     * 动态设置折扣标签
     */
    private void setDiscountLabel(final ItemViewHolder holder, final GameInfoVo vo) {
        // Every branch first hides all six badge containers, so at most the one chosen below is
        // visible after a bind. App types 2 and 3 then show only mTvDiscount3 with fixed text,
        // ignoring every discount field on the item.
        if (AppConfig.appType == 2) {
            holder.mLlDiscount1.setVisibility(View.GONE);
            holder.mLlDiscount2.setVisibility(View.GONE);
            holder.mLlDiscount3.setVisibility(View.GONE);
            holder.mLlDiscount4.setVisibility(View.GONE);
            holder.mLlDiscount5.setVisibility(View.GONE);
            holder.mLlDiscount6.setVisibility(View.GONE);

            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("租号");
        } else if (AppConfig.appType == 3) {
            //交易版
            holder.mLlDiscount1.setVisibility(View.GONE);
            holder.mLlDiscount2.setVisibility(View.GONE);
            holder.mLlDiscount3.setVisibility(View.GONE);
            holder.mLlDiscount4.setVisibility(View.GONE);
            holder.mLlDiscount5.setVisibility(View.GONE);
            holder.mLlDiscount6.setVisibility(View.GONE);

            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("购买");
        } else {
            holder.mLlDiscount1.setVisibility(View.GONE);
            holder.mLlDiscount2.setVisibility(View.GONE);
            holder.mLlDiscount3.setVisibility(View.GONE);
            holder.mLlDiscount4.setVisibility(View.GONE);
            holder.mLlDiscount5.setVisibility(View.GONE);
            holder.mLlDiscount6.setVisibility(View.GONE);

            // In the remaining app types mTvDiscount3 starts hidden, and its text is not set here,
            // so it shows whatever text it already carries when a fallback turns it on.
            holder.mTvDiscount3.setVisibility(View.GONE);
            // showDiscount picks the source of the number: 1 reads getDiscount, 2 reads
            // getFlash_discount, and any other value skips numbers and uses the default badges.
            int mShowDiscount = vo.showDiscount();
            if (mShowDiscount == 1 || mShowDiscount == 2) {
                //折扣标签
                if (mShowDiscount == 1) {
                    // A value of zero or less, or 10 or more, counts as no discount and falls back
                    // to the default badges. Inside that range the number is shown. Both cases
                    // check the flags in the same order: free first, then unshared, then selected,
                    // then plain.
                    if (vo.getDiscount() <= 0 || vo.getDiscount() >= 10) {
                        if (vo.getFree() == 1) {
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.GONE);
                        } else if (vo.getUnshared() == 1) {
                            holder.mLlDiscount6.setVisibility(View.VISIBLE);
                        } else if (vo.getSelected_game() == 1) {
                            holder.mLlDiscount2.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvDiscount3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Example: discount 3.5 with free == 1 shows container 4 and its text
                        // 3.5折, even if the unshared or selected flags are also set, because free
                        // is tested first.
                        if (vo.getFree() == 1) {
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setText(vo.getDiscount() + "折");
                        } else if (vo.getUnshared() == 1) {
                            holder.mLlDiscount5.setVisibility(View.VISIBLE);
                            holder.mTvDiscount5.setText(String.valueOf(vo.getDiscount()));
                        } else if (vo.getSelected_game() == 1) {
                            // For a selected game the number is written into mTvDiscount2 while
                            // container 3 is the one made visible.
                            holder.mLlDiscount3.setVisibility(View.VISIBLE);
                            holder.mTvDiscount2.setText(String.valueOf(vo.getDiscount()));
                            holder.mTvDiscount3.setVisibility(View.GONE);
                        } else {
                            holder.mLlDiscount1.setVisibility(View.VISIBLE);
                            holder.mTvDiscount1.setText(String.valueOf(vo.getDiscount()));
                        }
                    }
                } else if (mShowDiscount == 2) {
                    // Same ladder as above, driven by the flash discount, with the same rule for
                    // values outside the range above zero and below 10.
                    if (vo.getFlash_discount() <= 0 || vo.getFlash_discount() >= 10) {
                        if (vo.getFree() == 1) {
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.GONE);
                        } else if (vo.getUnshared() == 1) {
                            holder.mLlDiscount6.setVisibility(View.VISIBLE);
                        } else if (vo.getSelected_game() == 1) {
                            holder.mLlDiscount2.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvDiscount3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (vo.getFree() == 1) {
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setText(vo.getFlash_discount() + "折");
                        } else if (vo.getUnshared() == 1) {
                            holder.mLlDiscount5.setVisibility(View.VISIBLE);
                            holder.mTvDiscount5.setText(String.valueOf(vo.getFlash_discount()));
                        } else if (vo.getSelected_game() == 1) {
                            holder.mLlDiscount3.setVisibility(View.VISIBLE);
                            holder.mTvDiscount2.setText(String.valueOf(vo.getFlash_discount()));
                            holder.mTvDiscount3.setVisibility(View.GONE);
                        } else {
                            holder.mLlDiscount1.setVisibility(View.VISIBLE);
                            holder.mTvDiscount1.setText(String.valueOf(vo.getFlash_discount()));
                        }
                    }
                }
            } else {
                //默认标签
                if (vo.getFree() == 1) {
                    holder.mLlDiscount4.setVisibility(View.VISIBLE);
                    holder.mTvDiscount4.setVisibility(View.GONE);
                } else if (vo.getUnshared() == 1) {
                    holder.mLlDiscount6.setVisibility(View.VISIBLE);
                } else if (vo.getSelected_game() == 1) {
                    holder.mLlDiscount2.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvDiscount3.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Looks up every child view once, when the row is created, so binds reuse the references
     * instead of searching the tree again. The private fields are still reachable from the
     * enclosing holder.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        public LinearLayout mLlRootview;
        public ImageView mGameIconIV;
        public TextView mTvGameName, mTvInfoMiddle;
        public TextView mTvInfoBottom;
        public LinearLayout mLlDiscount1, mLlDiscount2, mLlDiscount3, mLlDiscount4, mLlDiscount5, mLlDiscount6;
        public LinearLayout mLlGameReserveTag;
        public TextView mTvDiscount1, mTvDiscount2, mTvDiscount3, mTvDiscount4, mTvDiscount5;
        public TextView mTvPlayCount;

        public FlexboxLayout mFlexBoxLayout;

        private TextView mTvGameSuffix, mTvGameFirstTag, mTvGameSwitchTag;

        private ImageView mBigImage;
        private SimpleTarget<Bitmap> mBigImageTarget;

        public ItemViewHolder(View view) {
            super(view);
            mLlRootview = view.findViewById(R.id.ll_rootview);
            mGameIconIV = view.findViewById(R.id.iv_game_icon);
            mTvGameName = view.findViewById(R.id.tv_game_name);
            mTvInfoMiddle = view.findViewById(R.id.tv_info_middle);
            mFlexBoxLayout = view.findViewById(R.id.flexbox_layout);
            mTvInfoBottom = view.findViewById(R.id.tv_info_bottom);
            mTvGameFirstTag = view.findViewById(R.id.tv_game_first_tag);
            mTvGameSwitchTag = view.findViewById(R.id.tv_game_switch_tag);
            mTvGameSuffix = view.findViewById(R.id.tv_game_suffix);
            mTvPlayCount = view.findViewById(R.id.tv_play_count);
            mLlGameReserveTag = view.findViewById(R.id.ll_game_reserve_tag);

            //折扣标签布局
            mLlDiscount1 = view.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = view.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = view.findViewById(R.id.ll_discount_3);
            mLlDiscount4 = view.findViewById(R.id.ll_discount_4);
            mLlDiscount5 = view.findViewById(R.id.ll_discount_5);
            mLlDiscount6 = view.findViewById(R.id.ll_discount_6);

            //折扣标签
            mTvDiscount1 = view.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = view.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = view.findViewById(R.id.tv_discount_3);
            mTvDiscount4 = view.findViewById(R.id.tv_discount_4);
            mTvDiscount5 = view.findViewById(R.id.tv_discount_5);

            mBigImage = view.findViewById(R.id.iv_big_pic);
        }
    }

    /**
     * Width in dp subtracted from 240 to get the name limit. It is public, so it can be changed
     * after construction; the change applies from the next bind.
     */
    public int leftSidleWidthDP;

    /**
     * 游戏名称最大长度
     */
    private int maxGameNameTextLength;

    private boolean hasPadding;
}
