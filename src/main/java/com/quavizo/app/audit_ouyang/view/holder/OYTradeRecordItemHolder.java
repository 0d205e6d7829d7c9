/*
 * Binds one trade record (a TradeGoodInfoVo) into a list row: game icon, title, price, server
 * info, description, a discount badge, a recharge total, a status label and up to two pill-shaped
 * action buttons. On each bind the row is first reset to a neutral state and then reconfigured by
 * the goods status code, so views recycled from another record keep none of its buttons, colours,
 * times or countdown. Delete and list-refresh requests go to the fragment stored on the item
 * view's tag, when that fragment is an OYTransactionRecordListFragment. Navigation goes through
 * the host fragment from the base holder. A countdown row runs for buyers of in-trade goods and is
 * stopped when the row detaches from the window.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYTransactionDetailsFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionRecordListFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.utils.DataMaskUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import explain.ExplainFragment;

import color.ColorUtils;
import util.DensityUtil;
import image.ImageLoader;

/**
 * Row binder for the trade record list; the nested ViewHolder caches the row's views and drives
 * the countdown.
 */
public class OYTradeRecordItemHolder extends BaseItemHolder<TradeGoodInfoVo, OYTradeRecordItemHolder.ViewHolder> {
    /**
     * Activity of the host fragment, set in initView and used as the Context for most colour
     * lookups in onBindViewHolder.
     */
    private Activity _mActivity;
    /**
     * Fragment read from the item view's tag; delete and refresh requests reach it only when it is
     * an OYTransactionRecordListFragment.
     */
    private BaseFragment _mChildFragment;
    /**
     * Screen density scale factor used to turn dp sizes into pixels for corner radii and stroke
     * widths, e.g. at density 3.0 a 60dp radius becomes 180px.
     */
    private float density;

    /**
     * Reads the density once here so the inner ViewHolder and every bind can use it without asking
     * for it again.
     */
    public OYTradeRecordItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_trade_record;
    }

    /**
     * Resolves the activity and the tagged child fragment once per inflated row; both stay null if
     * the base class has no host fragment.
     */
    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        if (null != _mFragment) {
            _mActivity = _mFragment.getActivity();
            // The child fragment must have been stored under R.id.tag_fragment on the item view
            // beforehand, or the delete and refresh paths do nothing.
            _mChildFragment = (BaseFragment) itemView.getTag(R.id.tag_fragment);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Fills the row from one record. Shared fields are set first, then every status-dependent view
     * is reset, then one switch branch picks the label, colours and buttons for the goods status.
     */
    @Override
    protected void onBindViewHolder(OYTradeRecordItemHolder.ViewHolder h, final TradeGoodInfoVo data) {
        // Loads the game icon, with the placeholder mipmap as fallback.
        ImageLoader.load(mContext, data.getGameicon(), h.mIvTransactionImage, R.mipmap.ic_placeholder);

        if (!TextUtils.isEmpty(data.getGame_suffix())) {
            h.mTvGameSuffix.setVisibility(View.VISIBLE);
            h.mTvGameSuffix.setText(data.getGame_suffix());
        } else {
            h.mTvGameSuffix.setVisibility(View.GONE);
        }
        //隐藏角标
        h.mTvGameSuffix.setVisibility(View.GONE);

        h.mTvTransactionTitle.setText(data.getGoods_title());
        h.mTvTransactionGameName.setText(data.getGamename());
        h.mTvTransactionPrice.setText(data.getGoods_price());

        // The discount badge appears only for records whose game type is the string "1" and whose
        // profit rate falls in one of two bands; every other case hides it so a recycled row
        // cannot keep an old badge.
        if ("1".equals(data.getGame_type())) {
            // Band (0.01, 0.1]: a rate of 0.05 is passed as 0.5 to formatDiscount and gets a
            // leading "0". A rate of exactly 0.1 lands here, not in the next band, and a rate of
            // 0.01 or less hides the badge.
            if (data.getProfit_rate() <= 0.1 && data.getProfit_rate() > 0.01) {
                h.mlayoutPercent.setVisibility(View.VISIBLE);
                h.mTvPercent.setText("0"+DataMaskUtils.formatDiscount(data.getProfit_rate()*10)+"折");
                h.mTvPercent1.setText("抄底");
            } else if (data.getProfit_rate() <= 0.2 && data.getProfit_rate() > 0.1) {
                h.mlayoutPercent.setVisibility(View.VISIBLE);
                h.mTvPercent.setText(DataMaskUtils.formatDiscount(data.getProfit_rate()*10)+"折");
                h.mTvPercent1.setText("捡漏");
            } else {
                h.mlayoutPercent.setVisibility(View.GONE);
            }
        } else {
            h.mlayoutPercent.setVisibility(View.GONE);
        }

        // Server info is always shown with a fixed prefix, whatever the status.
        h.tv_server_info.setText("服区: " + data.getServer_info());
        h.tv_explain1.setText(data.getGoods_description());

        //隐藏多余按钮
        h.mTvBtnAction1.setVisibility(View.GONE);
        // Resetting both buttons to GONE here matters because each status branch below turns on
        // only the buttons it needs, and a recycled row would otherwise still show the previous
        // record's buttons.
        h.mTvBtnAction2.setVisibility(View.GONE);

        // The fail reason, the time text and the countdown are hidden for the same reason; only
        // the rejected, in-trade and bought/sold branches turn them back on.
        h.mTvTransactionFailReason.setVisibility(View.GONE);
        h.mTvTransactionTime.setVisibility(View.GONE);
        h.mTvCountDownTransactionTime.setVisibility(View.GONE);

        // setFlags replaces the whole flag set, so this also clears the underline the rejected
        // branch adds, and it restores the default status colour before a branch may override it.
        h.mTvTransactionGoodStatus.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_status));
        //小号累充
        String xhRecharge = "小号累充" + DataMaskUtils.formatDiscount(data.getXh_pay_game_total()) + "元";
        h.mTvTransactionXhRecharge.setText(xhRecharge);


        // Stays empty for any status code the switch does not handle (for example 0), which leaves
        // the status label blank and both buttons hidden.
        String status = "";
        switch (data.getGoods_status()) {
            // Delisted goods: pending colour plus two outlined buttons, the second of which asks
            // the list fragment to delete the record by its gid.
            case -2: //已下架
                h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_pending));

                h.mTvBtnAction1.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setText("修改");
                h.mTvBtnAction2.setText("删除");
                h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The delete request carries the gid captured from this bind's record, because
                // each bind installs a new listener.
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_mChildFragment instanceof OYTransactionRecordListFragment) {
                            ((OYTransactionRecordListFragment) _mChildFragment).deleteTradeGood(data.getGid());
                        }
                    }
                });

                // Pill outline: corner radius 60dp and a 1dp stroke in the action colour. The
                // stroke is truncated to an int, so at density 2.75 it becomes 2px while the
                // radius becomes 165px.
                GradientDrawable drawable5 = new GradientDrawable();
                drawable5.setCornerRadius(60 * density);
                drawable5.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                h.mTvBtnAction1.setBackground(drawable5);
                h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                GradientDrawable drawable6 = new GradientDrawable();
                drawable6.setCornerRadius(60 * density);
                drawable6.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable6);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                status = "已下架";
                break;
            // Rejected goods: the status is underlined and coloured, the fail reason row is shown,
            // and the buttons match the delisted layout.
            case -1: //审核未通过
                status = "审核未通过";
                // This underline flag lasts only until the next bind, where the anti-alias reset
                // clears it.
                h.mTvTransactionGoodStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_rejected));
                h.mTvTransactionGoodStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Shows the server-supplied reason text; the reset above hides it again for every
                // other status.
                h.mTvTransactionFailReason.setVisibility(View.VISIBLE);
                h.mTvTransactionFailReason.setText(data.getFail_reason());
                h.mTvTransactionFailReason.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_status));
                h.mTvBtnAction1.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setText("修改");
                h.mTvBtnAction2.setText("删除");
                h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_mChildFragment instanceof OYTransactionRecordListFragment) {
                            ((OYTransactionRecordListFragment) _mChildFragment).deleteTradeGood(data.getGid());
                        }
                    }
                });

                GradientDrawable drawable3 = new GradientDrawable();
                drawable3.setCornerRadius(60 * density);
                drawable3.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                h.mTvBtnAction1.setBackground(drawable3);
                h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                GradientDrawable drawable4 = new GradientDrawable();
                drawable4.setCornerRadius(60 * density);
                drawable4.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable4);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                break;
            // Pending review: two buttons, unless the game itself is closed, in which case the
            // first is hidden and the status text changes.
            case 1: { //待审核
                h.mTvBtnAction1.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setText("修改");
                h.mTvBtnAction2.setText("下架");
                h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // A game_is_close value of 1 takes priority over the normal label in the pending,
                // reviewing, on-sale and seller in-trade branches.
                if (data.getGame_is_close() == 1) { //游戏已下架
                    h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_closed));
                    h.mTvBtnAction1.setVisibility(View.GONE);
                    status = "该游戏暂不支持账号交易";
                } else {
                    status = "待审核";
                }

                // The outline is still applied to the first button even when it has just been
                // hidden, so the next state stays consistent.
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(60 * density);
                drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                h.mTvBtnAction1.setBackground(drawable1);
                h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(60 * density);
                drawable2.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable2);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                break;
            }
            // Under review: no buttons by default; only a closed game adds a single first button
            // and the closed-game label.
            case 2: //审核中
                h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_pending));
                if (data.getGame_is_close() == 1) { //游戏已下架
                    h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_closed));
                    h.mTvBtnAction1.setVisibility(View.VISIBLE);
                    h.mTvBtnAction1.setText("下架");
                    h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    GradientDrawable drawable1 = new GradientDrawable();
                    drawable1.setCornerRadius(60 * density);
                    drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                    h.mTvBtnAction1.setBackground(drawable1);
                    h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                    status = "该游戏暂不支持账号交易";
                } else {
                    status = "审核中";
                }
                break;
            // On sale: the same closed-game handling as pending, but with a price-change first
            // button instead of an edit button.
            case 3: { //出售中
                h.mTvBtnAction1.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setText("改价");
                h.mTvBtnAction2.setText("下架");
                h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                if (data.getGame_is_close() == 1) { //游戏已下架
                    h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_closed));
                    h.mTvBtnAction1.setVisibility(View.GONE);
                    status = "该游戏暂不支持账号交易";
                } else {
                    status = "出售中";
                }

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(60 * density);
                drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                h.mTvBtnAction1.setBackground(drawable1);
                h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(60 * density);
                drawable2.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable2);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                break;
            }
            // In trade: the layout depends on whether the viewer is the seller (is_seller equal to
            // 1) or the buyer.
            case 4: //交易中
                h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_dealing));
                // Any is_seller value other than 1, including 0, is treated as the buyer side.
                if (data.getIs_seller() != 1) {
                    //买家
                    h.mTvBtnAction1.setVisibility(View.VISIBLE);
                    h.mTvBtnAction1.setText("立即付款");
                    h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The gid is read from the record captured at bind time and passed to
                            // the details screen, which opens only when a host fragment is
                            // present.
                            String gid = data.getGid();
                            if (_mFragment != null) {
                                _mFragment.startFragment(OYTransactionDetailsFragment.newInstance(gid));
                            }
                        }
                    });
                    GradientDrawable drawable1 = new GradientDrawable();
                    drawable1.setCornerRadius(60 * density);
                    drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                    h.mTvBtnAction1.setBackground(drawable1);
                    h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                    h.mTvBtnAction2.setVisibility(View.VISIBLE);
                    h.mTvBtnAction2.setText("删除");
                    h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    GradientDrawable drawable2 = new GradientDrawable();
                    drawable2.setCornerRadius(60 * density);
                    drawable2.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                    h.mTvBtnAction2.setBackground(drawable2);
                    h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                    status = "交易中";

                    // Buyers get a fixed time prefix followed by the live countdown.
                    h.mTvTransactionTime.setVisibility(View.VISIBLE);
                    h.mTvTransactionTime.setText("还剩");
                    h.mTvCountDownTransactionTime.setVisibility(View.VISIBLE);
                    // endTime is compared with System.currentTimeMillis, so it is expected in
                    // epoch milliseconds; e.g. an end 90,000 ms away starts a 90-second countdown,
                    // while a past end hides it and triggers a list refresh.
                    h.refreshTime(data.getEndTime() - System.currentTimeMillis());
                } else if (data.getGame_is_close() == 1) { //卖家，游戏已下架
                    // Seller side with a closed game: a single first button and the closed-game
                    // label, with no countdown.
                    h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_closed));
                    h.mTvBtnAction1.setVisibility(View.VISIBLE);
                    h.mTvBtnAction1.setText("下架");
                    h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    GradientDrawable drawable1 = new GradientDrawable();
                    drawable1.setCornerRadius(60 * density);
                    drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                    h.mTvBtnAction1.setBackground(drawable1);
                    h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                    // The time row is hidden explicitly here as well, matching the reset at the
                    // top of the bind.
                    h.mTvTransactionTime.setVisibility(View.GONE);
                    status = "该游戏暂不支持账号交易";
                } else {
                    //卖家
                    status = "交易中";
                }
                break;
            // Bought goods: the purchase time, an explanation button and a delete button.
            case 5: //已购买
                status = "已购买";

                // show_time is multiplied by 1000 to turn seconds into the milliseconds formatTime
                // takes here; this branch always omits the year.
                h.mTvTransactionTime.setText(DataMaskUtils.formatTime(data.getShow_time() * 1000L, "（MM-dd HH:mm）"));
                h.mTvTransactionTime.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction1.setText("说明");
                h.mTvBtnAction2.setText("删除");
                h.mTvBtnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the explanation screen through the host fragment.
                        _mFragment.startFragment(new ExplainFragment());
                    }
                });
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_mChildFragment instanceof OYTransactionRecordListFragment) {
                            ((OYTransactionRecordListFragment) _mChildFragment).deleteTradeGood(data.getGid());
                        }
                    }
                });

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(60 * density);
                drawable1.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action1));
                h.mTvBtnAction1.setBackground(drawable1);
                h.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action1));

                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(60 * density);
                drawable.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                break;
            // Sold goods: the time shows without the year when it falls in the current year, and
            // with it otherwise, plus a delete button only.
            case 10: //已出售
                //今年的时间只显示（MM-dd HH:mm），往年的带上年份
                String year = DataMaskUtils.formatTime(System.currentTimeMillis(), "yyyy");
                // The full pattern includes the year, so the current-year test below can be a
                // plain substring check.
                String buyTime = DataMaskUtils.formatTime(data.getShow_time() * 1000L, "(yyyy-MM-dd HH:mm)");
                // Only the four-digit yyyy part can match a four-digit year string, because the
                // month, day, hour and minute fields are at most two digits. A time in the current
                // year is reformatted with the short pattern, while an older one keeps the full
                // pattern with the year.
                if (buyTime.contains(year)) {
                    //是今年购买的
                    buyTime = DataMaskUtils.formatTime(data.getShow_time() * 1000L, "（MM-dd HH:mm）");
                    h.mTvTransactionTime.setText(buyTime);
                } else {
                    //不是今年购买的
                    h.mTvTransactionTime.setText(buyTime);
                }
                h.mTvTransactionTime.setVisibility(View.VISIBLE);

                status = "已出售";
                h.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_sold));

                // Only the second button is turned on; the first stays hidden from the reset.
                h.mTvBtnAction2.setVisibility(View.VISIBLE);
                h.mTvBtnAction2.setText("删除");
                h.mTvBtnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_mChildFragment instanceof OYTransactionRecordListFragment) {
                            ((OYTransactionRecordListFragment) _mChildFragment).deleteTradeGood(data.getGid());
                        }
                    }
                });
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(60 * density);
                drawable2.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                h.mTvBtnAction2.setBackground(drawable2);
                h.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_trade_action2));
                break;
        }

        // Written after the switch so that every branch, including an unhandled status, sets the
        // label exactly once.
        h.mTvTransactionGoodStatus.setText(status);
    }

    /**
     * Stops the countdown when the row leaves the window, so a ticker started by refreshTime does
     * not keep running for an off-screen row.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.mTvCountDownTransactionTime.stop();
    }

    /**
     * Caches the row's views. It is an inner class, so it can read the outer holder's density and
     * mContext while building its fixed background.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTvTransactionGoodStatus;
        private TextView mTvTransactionGoodStatus1;
        private CountdownView mTvCountDownTransactionTime;
        private TextView tv_explain;
        private TextView mTvTransactionTime;
        private TextView mTvGameSuffix;
        private TextView mTvBtnAction1;
        private TextView mTvBtnAction2;
        private TextView mTvTransactionFailReason;

        private TextView mTvTransactionXhRecharge;
        private LinearLayout mlayoutPercent;
        private TextView mTvPercent;
        private TextView mTvPercent1;

        private ClipRoundImageView mIvTransactionImage;
        private TextView mTvTransactionTitle;
        private TextView mTvTransactionGameName;
        private TextView mTvTransactionPrice;


        private TextView tv_genre_str;
        private TextView tv_play_count;
        private TextView tv_server_info;
        private TextView tv_explain1;


        /**
         * Looks up every view once per inflated row and applies the recharge label's rounded,
         * filled background, which does not vary per record.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvTransactionGoodStatus = (TextView) findViewById(R.id.tv_transaction_good_status);
            mTvTransactionGoodStatus1 = (TextView) findViewById(R.id.tv_transaction_good_status1);
            tv_explain = (TextView) findViewById(R.id.tv_explain);
            mTvGameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix_xrm);
            mTvCountDownTransactionTime = (CountdownView) findViewById(R.id.tv_count_down_transaction_good_time);
            mTvTransactionTime = (TextView) findViewById(R.id.tv_transaction_good_time);
            mTvTransactionXhRecharge = (TextView) findViewById(R.id.tv_transaction_xh_recharge);
            mlayoutPercent = (LinearLayout) findViewById(R.id.layoutPercent);
            mTvPercent = (TextView) findViewById(R.id.tv_percent);
            mTvPercent1 = (TextView) findViewById(R.id.tv_percent1);
            mTvBtnAction1 = (TextView) findViewById(R.id.tv_btn_action_1);
            mTvBtnAction2 = (TextView) findViewById(R.id.tv_btn_action_2);
            mTvTransactionFailReason = (TextView) findViewById(R.id.tv_transaction_fail_reason);
            // Rounded 4dp background with a fixed fill colour for the recharge label, created here
            // so that binds do not rebuild it.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * density);
            drawable.setColor(Color.parseColor("#21F5BE43"));
            mTvTransactionXhRecharge.setBackground(drawable);
            mTvTransactionXhRecharge.setTextColor(ColorUtils.getColor(mContext, R.color.color_trade_action1));

            mIvTransactionImage = (ClipRoundImageView) findViewById(R.id.iv_transaction_image);
            mTvTransactionTitle = (TextView) findViewById(R.id.tv_trade_title);
            mTvTransactionGameName = (TextView) findViewById(R.id.tv_trade_game_name);
            mTvTransactionPrice = (TextView) findViewById(R.id.tv_trade_price);


            tv_genre_str = (TextView) findViewById(R.id.tv_genre_str);
            tv_play_count = (TextView) findViewById(R.id.tv_play_count);
            tv_server_info = (TextView) findViewById(R.id.tv_server_info);
            tv_explain1 = (TextView) findViewById(R.id.tv_explain1);


        }

        /**
         * Starts or skips the countdown for the given remaining time in milliseconds.
         */
        public void refreshTime(long timeLong) {
            // Only a positive remainder starts the countdown; zero or a negative value means the
            // deadline has passed.
            if (timeLong > 0) {
                mTvCountDownTransactionTime.setVisibility(View.VISIBLE);
                mTvCountDownTransactionTime.start(timeLong);
                // When the countdown reaches zero it just hides itself; it does not ask the list
                // to reload.
                mTvCountDownTransactionTime.setOnCountdownEndListener(cv -> mTvCountDownTransactionTime.setVisibility(View.GONE));
            } else {
                // An expired deadline hides the countdown and asks the list fragment to reload, so
                // the record can come back with an updated status.
                mTvCountDownTransactionTime.setVisibility(View.GONE);
                //刷新列表数据
                refreshData();
            }
        }
    }

    /**
     * Forwards a refresh to the tagged child fragment, and does nothing when that fragment is
     * missing or of another type.
     */
    private void refreshData() {
        if (_mChildFragment instanceof OYTransactionRecordListFragment) {
            ((OYTransactionRecordListFragment) _mChildFragment).refreshData();
        }
    }
}
