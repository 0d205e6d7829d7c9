/*
 * Shows each GameInfoVo as one list row with icon, name, online text, genre, optional
 * first-release tag, appointment count and alias, plus a fixed "appointed" button.
 * createViewHolder looks up the row views once, and onBindViewHolder fills them for each item. In
 * each optional section both branches set visibility, so a row's state depends only on the current
 * item. Taps are forwarded to the fragment held in _mFragment: the button goes to its appoint
 * handler and the row goes to game detail.
 */
package app.game.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mine.AppointmentListener;
import color.ColorUtils;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseAdapter;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DataMaskUtils;
import util.DensityUtil;
import image.ImageLoader;

public class GameAppointmentAdapter
        extends BaseAdapter<GameInfoVo, GameAppointmentAdapter.GameViewHolder> {

    /**
     * Read in initView from the view tag R.id.tag_fragment; the cast throws ClassCastException if
     * that tag holds a non-BaseFragment.
     */
    private BaseFragment fragment;

    public GameAppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public GameViewHolder createViewHolder(View view) {
        return new GameViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameViewHolder holder, GameInfoVo data) {
        ImageLoader.load(mContext, data.getGameicon(), holder.icon);

        holder.title.setText(data.getGamename());

        GradientDrawable onlineStatusBackground = new GradientDrawable();
        onlineStatusBackground.setColor(ColorUtils.getColor(mContext, 2131100008));
        onlineStatusBackground.setCornerRadius(DensityUtil.getDensity(mContext) * 5);

        String onlineText = data.getOnline_text();
        // TextUtils.isEmpty is true for both null and "", so either falls back to the fixed
        // placeholder text.
        if (TextUtils.isEmpty(onlineText)) {
            holder.onlineText.setText("敬请期待");
        } else {
            holder.onlineText.setText(onlineText);
        }

        GradientDrawable gameTagBackground = new GradientDrawable();
        gameTagBackground.setColor(ColorUtils.getColor(mContext, 2131099932));
        gameTagBackground.setCornerRadius(DensityUtil.getDensity(mContext) * 5);

        // Genre is forced visible with gray text on every bind, even when getGenre_str is empty.
        holder.genre.setVisibility(View.VISIBLE);
        holder.genre.setTextColor(Color.parseColor("#999999"));
        holder.genre.setText(data.getGenre_str());

        // 首发标签
        if (data.getIs_first() == 1) {
            holder.firstTag.setVisibility(View.VISIBLE);
        } else {
            holder.firstTag.setVisibility(View.GONE);
        }

        // 预约人数
        if (data.getAppointment_count() > 0) {
            holder.appointment.setVisibility(View.VISIBLE);
            holder.appointment.setText(DataMaskUtils
                    .format(data.getAppointment_count()) + "人预约");
        } else {
            holder.appointment.setVisibility(View.GONE);
        }

        // 别名
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            holder.otherName.setVisibility(View.VISIBLE);
            holder.otherName.setText(data.getOtherGameName());
        } else {
            holder.otherName.setVisibility(View.GONE);
        }

        // The badge and divider are hidden for every item; no field of data controls them.
        holder.badge.setVisibility(View.GONE);

        holder.divider.setVisibility(View.GONE);

        float density = DensityUtil.getDensity(mContext);
        GradientDrawable appointmentBackground = new GradientDrawable();
        appointmentBackground.setShape(GradientDrawable.OVAL);
        appointmentBackground.setColor(ColorUtils.getColor(mContext, 2131100274));
        appointmentBackground.setStroke((int) (1.0f * density),
                ColorUtils.getColor(mContext, 2131099897));

        // "已预约" 按钮
        holder.appointButton.setBackgroundResource(2131232117);
        holder.appointButton.setTextColor(Color.parseColor("#4e76FF"));
        holder.appointButton.setText("已预约");

        // 事件监听
        holder.appointButton.setOnClickListener(v -> {
            if (_mFragment != null && _mFragment instanceof AppointmentListener) {
                if (_mFragment.checkLogin()) {
                    ((AppointmentListener) _mFragment).appoint(data.getGameid(), data);
                }
            }
        });

        // A row tap opens detail using the game id and game type of the item bound here.
        holder.container.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return 2131493174;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        fragment = (BaseFragment) view.getTag(R.id.tag_fragment);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class GameViewHolder extends BaseViewHolder {

        private LinearLayout container;

        private ImageView icon;
        private TextView title;
        private TextView otherName;
        public TextView genre;

        public TextView appointment;
        private TextView firstTag;
        private TextView onlineText;
        private TextView appointButton;
        private ImageView badge;
        private View divider;

        /**
         * Views are looked up once per holder; the fields require the layout to use these widget
         * types.
         */
        public GameViewHolder(View itemView) {
            super(itemView);

            container = findViewById(R.id.rl_container);

            icon = findViewById(R.id.ic_icon);
            title = findViewById(R.id.tv_title);
            otherName = itemView.findViewById(R.id.tv_other_game_name);
            genre = findViewById(R.id.tv_game_tags);

            appointment = itemView.findViewById(R.id.tv_game_appointment);
            firstTag = findViewById(R.id.tv_first_tag);
            onlineText = findViewById(R.id.tv_online_text);
            appointButton = findViewById(R.id.tv_appointment);
            badge = findViewById(R.id.iv_badge);
            divider = findViewById(R.id.view_divider);
        }
    }
}
