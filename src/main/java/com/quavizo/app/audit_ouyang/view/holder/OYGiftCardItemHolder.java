/*
 * Binds one owned gift card into a list row: a rounded game icon, the game name joined to the card
 * name, the date the card was obtained and its code, plus a copy button. Tapping the icon or the
 * name opens the game details page when a fragment is attached. The copy button copies the code
 * text shown in the row, and a toast confirms it only when DataMaskUtils reports success. The view
 * holder styles the copy button with a bordered light background once, when the row is created.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.utils.DataMaskUtils;
import com.quavizo.app.utils.DateUtils;

import util.DensityUtil;
import toast.ToastUtil;

import image.ImageLoader;

import color.ColorUtils;

public class OYGiftCardItemHolder extends BaseItemHolder<MyGiftCardListVo.DataBean, OYGiftCardItemHolder.ViewHolder> {

    public OYGiftCardItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mine_item_daibanquan_4;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final MyGiftCardListVo.DataBean data) {
        getPosition(holder);
        ImageLoader.loadRoundImage(mContext, data.getGameicon(), holder.mIvGameImage);

        // Plain concatenation with no separator, so a null part shows as the text "null".
        holder.mTvGameName.setText(data.getGamename() + data.getCardname());

        holder.mIvGameImage.setOnClickListener(view -> {
            if (_mFragment != null) {
                _mFragment.startFragment(OYGameDetailsFragment1.newInstance(data.getGameid()));
            }
        });

        holder.mTvGameName.setOnClickListener(view -> {
            if (_mFragment != null) {
                _mFragment.startFragment(OYGameDetailsFragment1.newInstance(data.getGameid()));
            }
        });

        String gettime = data.getGettime();

        try {
            // gettime is in seconds and is scaled to milliseconds, so "86400" becomes 86400000. If
            // it is null or not numeric, the exception is caught and the date view is emptied.
            long gettimeLongValue = Long.parseLong(gettime) * 1000;
            holder.mTvTime.setText(DateUtils.formatTime(gettimeLongValue, "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvTime.setText("");
        }

        holder.mTvGiftCode.setText(data.getCard());

        // Reads the code back from the text view, so it copies exactly what is displayed.
        holder.mTvCopy.setOnClickListener(view -> {
            if (DataMaskUtils.copyText(mContext, holder.mTvGiftCode.getText().toString())) {
                ToastUtil.show(mContext, "礼包码已复制");
            }
        });
    }

    /**
     * An inner class, not static, so its constructor can reach the outer holder's mContext for
     * density and colors.
     */
    public class ViewHolder extends BaseViewHolder {
        private ImageView mIvGameImage;
        private TextView mTvGameName;
        private TextView mTvTime;
        private TextView mTvGiftCode;
        private TextView mTvCopy;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvGameImage = itemView.findViewById(R.id.iv_game_image);
            mTvGameName = itemView.findViewById(R.id.tv_game_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvGiftCode = itemView.findViewById(R.id.tv_gift_code);
            mTvCopy = itemView.findViewById(R.id.tv_copy);

            float density = DensityUtil.getDensity(mContext);
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

            backgroundDrawable.setColor(ColorUtils.getColor(mContext, R.color.white_F6F9FF));
            // The 1 dp border is truncated to whole pixels; at density 2.75 that gives 2 px.
            int strokeWidth = (int) (density * 1);
            int strokeColor = ColorUtils.getColor(mContext, R.color.blue_text_74B6FF);
            backgroundDrawable.setStroke(strokeWidth, strokeColor);

            mTvCopy.setBackground(backgroundDrawable);
        }
    }
}
