/*
 * Binds a GameAppointmentVo into a reservation row and turns a button press into a call on the
 * hosting NewGameFragment. The button's text, colour and background all follow isIs_appointment,
 * so after the fragment updates the item, the row must be bound again to show the new state. The
 * click does nothing when the host is another fragment or when the login check fails.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.view.game.NewGameFragment;
import com.quavizo.app.utils.DataMaskUtils;

import image.ImageLoader;

/**
 * A game open for reservation: icon, name, genre, launch text, how many reserved it and a button
 * that reserves it, or cancels the user's reservation, through the host NewGameFragment.
 */
public class GameAppointmentHolder extends BaseItemHolder<GameAppointmentVo, GameAppointmentHolder.ViewHolder> {

    public GameAppointmentHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_appointment;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameAppointmentVo data) {
        ImageLoader.load(mContext, data.getGameicon(), holder.icon);
        holder.title.setText(data.getGamename());
        holder.genre.setText(data.getGenre_str());
        holder.onlineText.setText(data.getOnline_text());
        holder.count.setText(DataMaskUtils.format(data.getAppointment_count()) + "人预约");
        // These three lines switch on the same flag. Changing one without the others leaves a row
        // whose text and style disagree.
        holder.button.setText(data.isIs_appointment() ? "已预约" : "预约");
        holder.button.setTextColor(Color.parseColor(data.isIs_appointment() ? "#4E76FF" : "#FFFFFF"));
        holder.button.setBackgroundResource(data.isIs_appointment() ? R.drawable.bg_appointed : R.drawable.bg_appoint);
        holder.button.setOnClickListener(v -> {
            // The instanceof test guards the cast below. Because && short-circuits, checkLogin is
            // asked only when the host is a NewGameFragment.
            if (_mFragment instanceof NewGameFragment && _mFragment.checkLogin()) {
                ((NewGameFragment) _mFragment).updateAppointment(data.getGameid(), data);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView genre;
        final TextView onlineText;
        final TextView count;
        final TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.ic_icon);
            title = findViewById(R.id.tv_title);
            genre = findViewById(R.id.tv_game_tags);
            onlineText = findViewById(R.id.tv_online_text);
            count = findViewById(R.id.tv_game_appointment);
            button = findViewById(R.id.tv_appointment);
            // The shared layout has a second name, a first tag and a badge that this row never
            // fills. They are hidden once, when the holder is built, rather than on every bind.
            findViewById(R.id.tv_other_game_name).setVisibility(View.GONE);
            findViewById(R.id.tv_first_tag).setVisibility(View.GONE);
            findViewById(R.id.iv_badge).setVisibility(View.GONE);
        }
    }
}
