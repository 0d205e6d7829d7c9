/*
 * Renders one coupon navigation tab from a CouponNavigationVo. The item's isClick flag selects a
 * highlighted or plain look, and its name becomes the tab text. No listener is attached here.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.CouponNavigationVo;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

public class OyCouponNaviHolderItem extends BaseItemHolder<CouponNavigationVo, OyCouponNaviHolderItem.ViewHolder> {

    public OyCouponNaviHolderItem(Context context) {
        super(context);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_coupon_navi;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponNavigationVo data) {
        // When selected, the tab uses the 1296db5-style background with white text; when not
        // selected, the ed background with #333333 text. Each branch sets both the background and
        // the colour, so recycled tabs never keep the previous item's highlight.
        if(data.isClick()){
            holder.content.setBackgroundResource(R.drawable.oy_shape_storke_1296db5_20);
            holder. content.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.content.setBackgroundResource(R.drawable.oy_shape_ed_20);
            holder.content.setTextColor(Color.parseColor("#333333"));
        }
        // getName() is passed straight to setText, so a null name shows an empty tab rather than
        // the text "null".
        holder.content.setText(data.getName());
    }

    public class ViewHolder extends BaseViewHolder {
        private final TextView content;
        public ViewHolder(View itemView) {
            super(itemView);
            this.content = (TextView) findViewById(com.mobile.auth.R.id.content);
        }
    }
}
