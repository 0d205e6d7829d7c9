/*
 * Binds one rented-game order row. The order item's trade_info supplies the game icon, name,
 * account, password, expiry and rent length, while the item itself supplies the price.
 * getLayoutResId names the row layout, createViewHolder wraps a row view in ViewHolder, and
 * onBindViewHolder fills that holder's views. Each visibility the bind method touches is set on
 * every path through it. The copy buttons pass the account or password to DataMaskUtils.copy and
 * show a toast only when that call returns true.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.OYMianOrderListVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.utils.DataMaskUtils;

import toast.ToastUtil;

import image.ImageLoader;

/**
 * @desc :我的租赁-游戏
 */
public class OYMyRentItemHolder1 extends BaseItemHolder<OYMianOrderListVo.OYOrderItemVo, OYMyRentItemHolder1.ViewHolder> {

    public OYMyRentItemHolder1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_item_my_rent1;
    }

    @Override
    public OYMyRentItemHolder1.ViewHolder createViewHolder(View view) {
        return new OYMyRentItemHolder1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OYMianOrderListVo.OYOrderItemVo data) {
        // Account, password, times and copy actions are filled only when trade_info is present;
        // without it they are hidden and the icon and name cleared. The price below is bound
        // either way.
        if (data.getTrade_info() != null) {
            //游戏图标
            ImageLoader.load(mContext, data.getTrade_info().getGameicon(), holder.icon);
            //游戏名称
            holder.game_name.setText(data.getTrade_info().getGamename());
            //游戏账号
            holder.account.setText("账号:" + data.getTrade_info().getAccount());
            //游戏密码
            holder.password.setText("密码:" + data.getTrade_info().getPassword());

            //过期时间
            if (data.getTrade_info().getExpire_time() > 0) {
                // expire_time is treated as seconds: multiplying by 1000L turns it into
                // milliseconds in long arithmetic, so 60 becomes 60000, before it is formatted as
                // year-month-day hour:minute. A zero or negative value hides the row instead.
                holder.tv_hire_time.setVisibility(View.VISIBLE);
                holder.tv_hire_time.setText("过期时间:" + DataMaskUtils.formatTime(data.getTrade_info().getExpire_time() * 1000L, "yyyy-MM-dd HH:mm"));
            } else {
                holder.tv_hire_time.setVisibility(View.GONE);
            }

            //时长
            if (data.getTrade_info().getHire_hour() > 0) {
                holder.tv_hire_hour.setVisibility(View.VISIBLE);
                // A hire_hour code of 10 is shown as 24 hours and 5 as 10 hours. Any other
                // positive value is printed as it is, so 3 gives 租赁时长:3小时.
                if (data.getTrade_info().getHire_hour() == 10) {
                    holder.tv_hire_hour.setText("租赁时长:24小时");
                } else if (data.getTrade_info().getHire_hour() == 5) {
                    holder.tv_hire_hour.setText("租赁时长:10小时");
                } else {
                    holder.tv_hire_hour.setText("租赁时长:" + data.getTrade_info().getHire_hour() + "小时");
                }
            } else {
                holder.tv_hire_hour.setVisibility(View.GONE);
            }

            // show the copy entries only when there is something to copy
            if (!TextUtils.isEmpty(data.getTrade_info().getAccount())){
                holder.findViewById(R.id.ll_account).setVisibility(View.VISIBLE);
            }else {
                holder.findViewById(R.id.ll_account).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getTrade_info().getPassword())){
                holder.findViewById(R.id.ll_password).setVisibility(View.VISIBLE);
            }else {
                holder.findViewById(R.id.ll_password).setVisibility(View.GONE);
            }

            // The listener reads trade_info again when clicked rather than at bind time, so it
            // copies whatever account the item holds at that moment.
            holder.findViewById(R.id.tv_copy_account).setOnClickListener(v -> {
                if(DataMaskUtils.copy(mContext,data.getTrade_info().getAccount())){
                    ToastUtil.show(mContext,"已复制");
                }
            });

            holder.findViewById(R.id.tv_copy_password).setOnClickListener(v -> {
                if(DataMaskUtils.copy(mContext,data.getTrade_info().getPassword())){
                    ToastUtil.show(mContext,"已复制");
                }
            });
        } else {
            ImageLoader.load(mContext, null, holder.icon);
            holder.game_name.setText("");
            holder.findViewById(R.id.ll_account).setVisibility(View.GONE);
            holder.findViewById(R.id.ll_password).setVisibility(View.GONE);
            holder.tv_hire_time.setVisibility(View.GONE);
            holder.tv_hire_hour.setVisibility(View.GONE);
        }

        // The price row depends only on total. A positive total shows the currency sign followed
        // by the total's string form, and zero or below hides the row.
        if (data.getTotal() > 0) {
            holder.tv_hire_price.setVisibility(View.VISIBLE);
            holder.tv_hire_price.setText("¥" + data.getTotal());
        } else {
            holder.tv_hire_price.setVisibility(View.GONE);
        }
        // This check runs last, so when AppConfig.mode is 3 both time rows end up hidden whatever
        // the trade_info branch set.
        if (AppConfig.mode == 3) {
            holder.tv_hire_hour.setVisibility(View.GONE);
            holder.tv_hire_time.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's fixed views once, when constructed. The account and password containers
     * and the copy buttons are instead found by id on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        private final ShapeableImageView icon;
        private final TextView account;
        private final TextView password;
        private final TextView game_name;
        private final TextView tv_hire_price;
        private final TextView tv_hire_hour;
        private final TextView tv_hire_time;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            account = (TextView) findViewById(R.id.tv_account);
            password = (TextView) findViewById(R.id.tv_password);
            game_name = (TextView) findViewById(R.id.tv_game_name);
            tv_hire_price = (TextView) findViewById(R.id.tv_hire_price);
            tv_hire_hour = (TextView) findViewById(R.id.tv_hire_hour);
            tv_hire_time = (TextView) findViewById(R.id.tv_hire_time);
        }
    }
}
