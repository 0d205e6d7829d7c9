/*
 * Binds a game bean to a rank-style row. The two constructor flags switch the row between a
 * numbered rank row with play counts and an unnumbered row with launch text. The counts go through
 * DataMaskUtils.formatCount.
 */
package gameactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DataMaskUtils;

import image.ImageLoader;

/**
 * A game row of the rank and new-game lists: its rank number, icon, name, genre, a discount badge
 * and either how many played it or when it launches. Taps go through the adapter's listener.
 */
public class GameInfoHolder extends BaseItemHolder<GameInfoVo, GameInfoHolder.ViewHolder> {
    /**
     * Chooses the bottom line: launch text when true, play count when false.
     */
    private final boolean showOnlineText;
    /**
     * Shows or hides the rank number.
     */
    private final boolean showIndex;

    /** A rank row: numbered, with the play count. */
    public GameInfoHolder(Context context) {
        // The plain constructor yields a numbered play-count row.
        this(context, false, true);
    }

    /**
     * @param showOnlineText shows the launch text instead of the play count
     * @param showIndex      shows the rank number
     */
    public GameInfoHolder(Context context, boolean showOnlineText, boolean showIndex) {
        super(context);
        this.showOnlineText = showOnlineText;
        this.showIndex = showIndex;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_rank_info;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
        holder.index.setVisibility(showIndex ? View.VISIBLE : View.GONE);
        // The number text is set even when hidden, so toggling visibility never shows stale text.
        holder.index.setText(String.valueOf(data.getIndexPosition()));
        ImageLoader.load(mContext, data.getGameicon(), holder.icon);
        holder.name.setText(data.getGamename());
        holder.genre.setText(data.getGenre_str());
        if (showOnlineText) {
            // Empty or null online text falls back to the game summary.
            holder.bottom.setText(TextUtils.isEmpty(data.getOnline_text()) ? data.getGame_summary() : data.getOnline_text());
        } else {
            // A play count of 12345 becomes "1.2万人玩过"; below 10000 the digits show as they are.
            holder.bottom.setText(DataMaskUtils.formatCount(data.getPlay_count()) + "人玩过");
        }
        // The badge shows only for a discount strictly between 0 and 10; 0, 10 or anything outside
        // hides it.
        boolean discounted = data.getDiscount() > 0 && data.getDiscount() < 10;
        holder.discount.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // Set whether or not the badge is visible, which keeps recycled rows consistent.
        holder.discount.setText(data.getDiscount() + "折");
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView index;
        final ImageView icon;
        final TextView name;
        final TextView genre;
        final TextView bottom;
        final TextView discount;

        public ViewHolder(View itemView) {
            super(itemView);
            index = findViewById(R.id.tv_rank_index);
            icon = findViewById(R.id.iv_game_icon);
            name = findViewById(R.id.tv_game_name);
            genre = findViewById(R.id.tv_info_middle);
            bottom = findViewById(R.id.tv_info_bottom);
            discount = findViewById(R.id.tv_discount_1);
        }
    }
}
