/*
 * Binds the same coupon row layout as OYNewGameCouponListItemHolder, but for display only. The
 * claim button is hidden and no click handler is attached, while amount, condition, validity and
 * claim deadline are filled the same way.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.audit_ouyang.data.OYNewCouponListBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.R;

import java.text.DecimalFormat;

public class OYNewGameCouponListItemHolder1 extends BaseItemHolder<OYNewCouponListBean, OYNewGameCouponListItemHolder1.ViewHolder> {

    public OYNewGameCouponListItemHolder1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_game_coupon_list;
    }

    @Override
    public OYNewGameCouponListItemHolder1.ViewHolder createViewHolder(View view) {
        return new OYNewGameCouponListItemHolder1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OYNewGameCouponListItemHolder1.ViewHolder holder, OYNewCouponListBean data) {
        holder.mTvStatus.setText("领取");
        // The status button is hidden on every bind, so rows bound by this holder offer no claim
        // action.
        holder.mTvStatus.setVisibility(View.GONE);
        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAccount.setText(data.getCondition());
        holder.mTvContent1.setText("有效时间:" + data.getExpiry());
        // Rounds to one decimal, then trims at the first ".0". For example, 5 becomes "5.0" and
        // then "5", while 0.25 becomes "0.2" under DecimalFormat's default half-even rounding and
        // is kept as it is.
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
    }

    /**
     * Holds the row's eight text views, found once when constructed, even though the status and
     * tips views are only hidden here.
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
