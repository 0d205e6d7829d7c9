/*
 * Binds one coupon usage record to the item_coupon_record row: the base holder inflates the layout
 * named by getLayoutResId, createViewHolder looks up the three text views once, and
 * onBindViewHolder fills them for each item.
 */
package app.game.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;

/**
 * One usage record of a coupon: what it paid for, when, and the amount taken off.
 */
public class CouponHolder extends BaseItemHolder<MyCouponDetailVo.DataBean, CouponHolder.ViewHolder> {

    public CouponHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_record;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MyCouponDetailVo.DataBean data) {
        holder.title.setText(data.getTitle());
        holder.time.setText(data.getTime());
        // A minus sign is put in front to show the amount as a deduction, so an amount of 5.00
        // shows as -5.00.
        holder.amount.setText("-" + data.getAmount());
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView title;
        final TextView time;
        final TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            title = findViewById(R.id.tv_title);
            time = findViewById(R.id.tv_time);
            amount = findViewById(R.id.tv_amount);
        }
    }
}
