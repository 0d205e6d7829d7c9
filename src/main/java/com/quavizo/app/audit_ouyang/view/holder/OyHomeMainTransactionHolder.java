/*
 * Binds a TradeMainGoodInfoVo1 into the oy_item_trade_good row using OyHomeTransactionHolder's
 * ViewHolder rather than its own. That class's view lookups must therefore find their ids in this
 * layout.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import image.ImageLoader;

/**
 * One row of the main trade goods list: the first picture, the game, its summary and the price.
 */
public class OyHomeMainTransactionHolder extends BaseItemHolder<TradeMainGoodInfoVo1, OyHomeTransactionHolder.ViewHolder> {

    public OyHomeMainTransactionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_trade_good;
    }

    @Override
    public OyHomeTransactionHolder.ViewHolder createViewHolder(View itemView) {
        return new OyHomeTransactionHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OyHomeTransactionHolder.ViewHolder holder, TradeMainGoodInfoVo1 data) {
        ImageLoader.load(mContext, data.getPic1(), holder.ivPic, R.mipmap.img_placeholder_h);
        holder.tvGameName.setText(data.getGamename());
        holder.tvSummary.setText(data.getGameSummary());
        // %.2f rounds to two decimals; for example, 12.5 shows as ¥12.50 and 3.456 as ¥3.46.
        holder.tvPrice.setText("¥" + String.format("%.2f", data.getPrice()));
    }
}
