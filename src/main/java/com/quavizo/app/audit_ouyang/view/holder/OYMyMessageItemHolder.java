/*
 * Shows a message item's title, time and content as plain text in the oy_item_my_message row. The
 * ViewHolder finds the three text views once per created row. Each bind sets all three, so a
 * recycled row never keeps the previous item's text.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.OYMessageListVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

/**
 * One message row: title, time and content.
 */
public class OYMyMessageItemHolder extends BaseItemHolder<OYMessageListVo.OYMessageItemVo, OYMyMessageItemHolder.ViewHolder> {

    public OYMyMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_my_message;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OYMessageListVo.OYMessageItemVo data) {
        holder.tvTitle.setText(data.getTitle());
        // The time is shown exactly as the item gives it, with no formatting here.
        holder.tvTime.setText(data.getTime());
        holder.tvContent.setText(data.getContent());
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = findViewById(R.id.tv_title);
            tvTime = findViewById(R.id.tv_time);
            tvContent = findViewById(R.id.tv_content);
        }
    }
}
