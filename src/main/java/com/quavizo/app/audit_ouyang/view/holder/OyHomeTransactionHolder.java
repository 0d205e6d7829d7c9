/*
 * Fills one row of a trade goods list from a TradeGoodInfoVo1. The row's views come from the
 * layout that getLayoutResId names, ViewHolder finds them once per inflated row, and
 * onBindViewHolder writes one item into them.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;

import image.ImageLoader;

/**
 * One row of the trade goods list: the first picture, the game, the server and the price.
 */
public class OyHomeTransactionHolder extends BaseItemHolder<TradeGoodInfoVo1, OyHomeTransactionHolder.ViewHolder> {

    public OyHomeTransactionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_trade_good;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TradeGoodInfoVo1 data) {
        // Only the first picture is shown; a null or empty picture list gives a null path, so
        // ImageLoader is passed null together with the placeholder image.
        String pic = data.getPic() == null || data.getPic().isEmpty() ? null : data.getPic().get(0).getPic_path();
        ImageLoader.load(mContext, pic, holder.ivPic, R.mipmap.img_placeholder_h);
        holder.tvGameName.setText(data.getGamename());
        // The labels 区服 and ¥ are added here in code, not taken from the item.
        holder.tvSummary.setText("区服: " + data.getServer_info());
        holder.tvPrice.setText("¥" + data.getGoods_price());
    }

    /**
     * The view references are looked up once, when the row is created, and reused by every later
     * bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        final ImageView ivPic;
        final TextView tvGameName;
        final TextView tvSummary;
        final TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = findViewById(R.id.iv_pic);
            tvGameName = findViewById(R.id.tv_game_name);
            tvSummary = findViewById(R.id.tv_summary);
            tvPrice = findViewById(R.id.tv_price);
        }
    }
}
