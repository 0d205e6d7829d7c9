/*
 * Binds one coupon bean to its row and attaches a click that routes back to the host fragment. The
 * coupon type picks the title and the claim call, the status code picks the button text and
 * whether it is enabled, and the VIP flag with the fragment's VIP level decides whether a tap
 * claims or shows tips.
 */
package gameactivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo.GamePartCouponList.NewCouponListBean;
import com.quavizo.app.core.view.game.GameCouponFragment;

/**
 * A game coupon or recharge card of the coupon panel: amount, condition, expiry and a claim
 * button. The button claims through the host GameCouponFragment; a VIP-only item opens its VIP
 * tips instead for a user below VIP1.
 */
public class GameCouponItemHolder extends BaseItemHolder<NewCouponListBean, GameCouponItemHolder.ViewHolder> {

    public GameCouponItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_coupon;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, NewCouponListBean data) {
        // Only the exact type "recharge_card" is treated as a card; any other or null type is a
        // coupon, which also decides receiveCard versus receiveCoupon below.
        boolean card = "recharge_card".equals(data.getCoupon_type());
        holder.amount.setText("¥" + data.getAmount());
        holder.title.setText(card ? "充值卡" : "代金券");
        holder.condition.setText(data.getCondition());
        holder.expiry.setText("有效期至" + data.getExpiry());
        // Status 10 ("已领取") and -1 ("已领完") disable the button, and a disabled view never fires its
        // click listener. Every other status leaves it enabled.
        holder.status.setEnabled(data.getStatus() != 10 && data.getStatus() != -1);
        if (data.getStatus() == 10) {
            holder.status.setText("已领取");
        } else if (data.getStatus() == -1) {
            holder.status.setText("已领完");
        } else {
            holder.status.setText(data.isVip_only() ? "VIP领取" : "领取");
        }
        // A new listener is set on every bind, replacing the last one, so a recycled row always
        // claims the bean it now shows.
        holder.status.setOnClickListener(v -> {
            // A holder hosted by any other fragment, or none, ignores the tap.
            if (!(_mFragment instanceof GameCouponFragment)) {
                return;
            }
            GameCouponFragment fragment = (GameCouponFragment) _mFragment;
            // The VIP check comes before the type check, so a VIP-only card tapped at level 0
            // opens the tips instead of claiming.
            if (data.isVip_only() && fragment.getVipLevel() < 1) {
                fragment.showVipTipsDialog();
            } else if (card) {
                fragment.receiveCard(data.getCoupon_id());
            } else {
                fragment.receiveCoupon(data.getCoupon_id());
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView amount;
        final TextView title;
        final TextView condition;
        final TextView expiry;
        final TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = findViewById(R.id.tv_amount);
            title = findViewById(R.id.tv_title);
            condition = findViewById(R.id.tv_condition);
            expiry = findViewById(R.id.tv_expiry);
            status = findViewById(R.id.tv_status);
        }
    }
}
