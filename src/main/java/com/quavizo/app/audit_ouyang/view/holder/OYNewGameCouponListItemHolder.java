/*
 * Binds one coupon row on a game's coupon list. The claim button's text, enabled state and colors
 * come from the coupon's type and status, and the row also shows the amount, condition, validity
 * and claim deadline. The amount is rounded to one decimal and loses a trailing ".0" before it is
 * shown in two places. Tapping the button passes the coupon to the hosting
 * OYGameDetailCouponListFragment through getCoupon, but only for game coupons tied to a game id
 * above zero; the holder itself sends nothing.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.audit_ouyang.data.OYNewCouponListBean;
import com.quavizo.app.audit_ouyang.view.OYGameDetailCouponListFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.R;

import java.text.DecimalFormat;

public class OYNewGameCouponListItemHolder extends BaseItemHolder<OYNewCouponListBean, OYNewGameCouponListItemHolder.ViewHolder> {

    public OYNewGameCouponListItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_game_coupon_list;
    }

    @Override
    public OYNewGameCouponListItemHolder.ViewHolder createViewHolder(View view) {
        return new OYNewGameCouponListItemHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OYNewGameCouponListItemHolder.ViewHolder holder, OYNewCouponListBean data) {
        // The button starts as a gray 领取. Each branch below then sets its text, background and
        // text color again, along with its enabled flag.
        holder.mTvStatus.setText("领取");
        holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_gray_little_round_888888);
        holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
        // coupon_type must not be null, since equals is called on it. For shop_goods only status
        // -1 disables the button, showing 已兑完. Status 1 and any other value leave it enabled as 领取
        // in the gold style.
        if(data.getCoupon_type().equals("shop_goods")){
            if (data.getStatus() == 1) {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_little_round_53f_4ffd0a);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == -1) {
                holder.mTvStatus.setText("已兑完");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_gray_little_round_888888);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_little_round_53f_4ffd0a);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            }
        }else{
            // Other coupon types have two disabled gray states: 10 shows 已领 and -1 shows 已领完.
            // Status 1 and any unlisted value, for example 0, stay claimable.
            if (data.getStatus() == 1) {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_little_round_53f_4ffd0a);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == 10) {
                holder.mTvStatus.setText("已领");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_gray_little_round_888888);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (data.getStatus() == -1) {
                holder.mTvStatus.setText("已领完");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_gray_little_round_888888);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(com.quavizo.app.core.R.drawable.shape_little_round_53f_4ffd0a);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            }
        }
        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAccount.setText(data.getCondition());
        holder.mTvContent1.setText("有效时间:" + data.getExpiry());
        // The amount is formatted with one decimal and then trimmed at the first ".0". For
        // example, 9.99 rounds to "10.0" and is cut to "10", while 12.5 stays "12.5". The trimmed
        // text feeds both the large amount view and the 元代金券 label.
        DecimalFormat df = new DecimalFormat("0.0");
        String couponAmount = df.format(Float.valueOf(data.getAmount()));
        if (couponAmount.indexOf(".0") != -1) {
            couponAmount = couponAmount.substring(0, couponAmount.indexOf(".0"));
        }
        holder.mTvAmount.setText(couponAmount);
        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAmountType.setVisibility(View.VISIBLE);
        holder.mTvContent2.setText("领取时间：截至" + data.getEnd_time());
        holder.mTvCouponAmount.setText(couponAmount+"元代金券");
        // The listener is attached for every status, but a disabled button does not perform
        // clicks, so only claimable rows reach it. shop_goods rows never pass the game_coupon
        // test, so tapping them does nothing here. The call also needs _mFragment to be set and to
        // be an OYGameDetailCouponListFragment, or the cast fails.
        holder.mTvStatus.setOnClickListener(v -> {
            if(data.getGameid()>0&&data.getCoupon_type().equals("game_coupon")){
                if (_mFragment != null) {
                    ((OYGameDetailCouponListFragment) _mFragment).getCoupon(data);
                }
            }
        });

    }

    /**
     * Finds the eight text views once, from the row view. This class and
     * OYNewGameCouponListItemHolder1 read the same layout ids.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTvAmount;
        private TextView mTvAmountType;
        private TextView mTvAccount;
        private TextView mTvCouponAmount;
        private TextView mTvContent1;
        private TextView mTvContent2;
        private TextView mTvStatus;
        private TextView mTvTips1;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            mTvAmountType = (TextView) itemView.findViewById(R.id.tv_amount_type);
            mTvAccount = (TextView) itemView.findViewById(R.id.tv_account);
            mTvCouponAmount = (TextView) itemView.findViewById(R.id.tv_coupon_amount);
            mTvContent1 = (TextView) itemView.findViewById(R.id.tv_content1);
            mTvContent2 = (TextView) itemView.findViewById(R.id.tv_content2);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvTips1 = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }
}
