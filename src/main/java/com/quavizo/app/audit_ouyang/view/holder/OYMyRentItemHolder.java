/*
 * Fills the audit_oy_item_my_rent1 row from a rent item: the icon and game name, copy buttons, and
 * the account and password lines, each hidden when empty. The end time appears only when it is
 * positive. The ViewHolder hides the layout's price and hour views once, and binds never show them
 * again.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.OYRentListVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.utils.DataMaskUtils;

import image.ImageLoader;
import toast.ToastUtil;

/**
 * One rented account of the rent list: the game, the account and password with copy buttons,
 * and when the rental ends.
 */
public class OYMyRentItemHolder extends BaseItemHolder<OYRentListVo.OYRentItemVo, OYMyRentItemHolder.ViewHolder> {

    public OYMyRentItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_item_my_rent1;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OYRentListVo.OYRentItemVo data) {
        ImageLoader.load(mContext, data.getGameicon(), holder.icon);
        holder.gameName.setText(data.getGamename());
        // The text is set even for an empty account; the next lines then hide that line's
        // container.
        holder.account.setText("账号:" + data.getAccount());
        holder.password.setText("密码:" + data.getPassword());
        holder.findViewById(R.id.ll_account).setVisibility(TextUtils.isEmpty(data.getAccount()) ? View.GONE : View.VISIBLE);
        holder.findViewById(R.id.ll_password).setVisibility(TextUtils.isEmpty(data.getPassword()) ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind, so a recycled row copies the current item's values.
        holder.findViewById(R.id.tv_copy_account).setOnClickListener(v -> copy(data.getAccount()));
        holder.findViewById(R.id.tv_copy_password).setOnClickListener(v -> copy(data.getPassword()));
        // expire_time is in seconds; a value of 0 or less hides the end-time line.
        if (data.getExpire_time() > 0) {
            holder.hireTime.setVisibility(View.VISIBLE);
            // Multiplying by 1000L makes the product a long before formatting; for example, 90
            // seconds becomes 90000 ms.
            holder.hireTime.setText("到期时间:" + DataMaskUtils.formatTime(data.getExpire_time() * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            holder.hireTime.setVisibility(View.GONE);
        }
    }

    private void copy(String text) {
        // The toast only appears when the copy reports success.
        if (DataMaskUtils.copy(mContext, text)) {
            ToastUtil.show(mContext, "已复制");
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        private final ImageView icon;
        private final TextView gameName;
        private final TextView account;
        private final TextView password;
        private final TextView hireTime;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.icon);
            gameName = findViewById(R.id.tv_game_name);
            account = findViewById(R.id.tv_account);
            password = findViewById(R.id.tv_password);
            hireTime = findViewById(R.id.tv_hire_time);
            findViewById(R.id.tv_hire_price).setVisibility(View.GONE);
            findViewById(R.id.tv_hire_hour).setVisibility(View.GONE);
        }
    }
}
