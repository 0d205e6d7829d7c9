/*
 * Shows one coupon row from a CouponVo: the rounded amount, the game name, the genre text and a
 * fixed claim label. Tapping the claim label passes the coupon to the OyBaseVoClick callback,
 * tagged with this holder's simple class name, so the receiver can tell which row type sent it.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.CouponVo;
import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import java.text.DecimalFormat;

/**
 * 优惠券
 */
public class OyCouponHolderItem1 extends BaseItemHolder<CouponVo, OyCouponHolderItem1.ViewHolder> {

    /**
     * Receiver for claim taps; it may be null, and the click handler checks for that.
     */
    OyBaseVoClick mCall;
    public OyCouponHolderItem1(Context context, OyBaseVoClick Call) {
        super(context);
        mCall = Call;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_coupon;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponVo data) {

        // The amount string is parsed and formatted with pattern "#", which drops decimals using
        // half-even rounding: "12.50" shows 12, "13.5" shows 14. A null or non-numeric amount
        // throws here during bind.
        double cquan=Double.parseDouble(data.getCoupon_amount()) ;
        DecimalFormat df = new DecimalFormat("#");
        String formatCquan  = df.format(cquan);
        holder.tv_amount.setText("" + formatCquan);

        // Concatenating with "" turns a null name or genre into the text "null" instead of
        // failing.
        holder.tv_title.setText("" + data.getGamename());

        holder.tv_limit.setText("" + data.getGenre_str());
        holder.tv_integral.setText("立即领取");

        // Inside the lambda, getClass() is the enclosing holder's, so the tag is
        // "OyCouponHolderItem1" unless a subclass is used.
        holder.tv_integral.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(getClass().getSimpleName(), data);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        public TextView tv_integral;
        //可用范围
        public TextView tv_title;
        //金额
        public TextView tv_amount;
        public TextView tv_limit;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_integral = (TextView) findViewById(R.id.tv_integral);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_amount = (TextView) findViewById(R.id.tv_amount);
            tv_limit = (TextView) findViewById(R.id.tv_limit);
        }
    }
}
