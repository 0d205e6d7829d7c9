/*
 * Binds a CardVo into the oy_item_card row. Taps on the row and on its get button go to the
 * OyBaseVoClick given at construction, with the item as the bean.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.CardVo;
import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import image.ImageLoader;

/**
 * A gift card: the game's icon and name, the card's name and content. A tap on the row or on its
 * button reaches the callback with this class's name, "OyCardHolderItem".
 */
public class OyCardHolderItem extends BaseItemHolder<CardVo, OyCardHolderItem.ViewHolder> {

    private final OyBaseVoClick mCall;

    public OyCardHolderItem(Context context, OyBaseVoClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_card;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CardVo data) {
        ImageLoader.loadRoundImage(mContext, data.getGameicon(), holder.ivIcon);
        // The game name and card name are joined by one space; a null part prints as "null"
        // through string concatenation.
        holder.tvName.setText(data.getGamename() + " " + data.getCardname());
        holder.tvContent.setText(data.getContent());
        // getClass().getSimpleName() names the runtime class, so a subclass would report its own
        // name instead of "OyCardHolderItem".
        View.OnClickListener click = v -> mCall.onClickCall(getClass().getSimpleName(), data);
        holder.itemView.setOnClickListener(click);
        holder.tvGet.setOnClickListener(click);
    }

    /**
     * Not static, so each ViewHolder holds a reference to the OyCardHolderItem that created it.
     */
    public class ViewHolder extends BaseViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvContent;
        private final TextView tvGet;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = findViewById(R.id.iv_card_icon);
            tvName = findViewById(R.id.tv_card_name);
            tvContent = findViewById(R.id.tv_card_content);
            tvGet = findViewById(R.id.tv_card_get);
        }
    }
}
