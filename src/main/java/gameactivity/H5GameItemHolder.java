/*
 * Binds a game bean to a card with icon, name, genre and summary, and makes the whole card open
 * the game detail through the host fragment. SelectionGameItemHolder reuses this binding and this
 * ViewHolder.
 */
package gameactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import image.ImageLoader;

/**
 * A game card of the H5 games page: icon, name, genre and summary. A tap opens the game's detail
 * through the host fragment.
 */
public class H5GameItemHolder extends BaseItemHolder<GameInfoVo, H5GameItemHolder.ViewHolder> {

    public H5GameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_card;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
        // Hidden on every bind so a recycled card never keeps a big picture;
        // SelectionGameItemHolder shows it again after this runs.
        holder.bigPic.setVisibility(View.GONE);
        ImageLoader.load(mContext, data.getGameicon(), holder.icon);
        holder.name.setText(data.getGamename());
        holder.genre.setText(data.getGenre_str());
        holder.summary.setText(data.getGame_summary());
        // The listener is replaced on each bind, so it opens the detail of the bean currently
        // shown.
        holder.itemView.setOnClickListener(v -> {
            // Without a host fragment the tap does nothing.
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        final ImageView bigPic;
        final ImageView icon;
        final TextView name;
        final TextView genre;
        final TextView summary;

        public ViewHolder(View itemView) {
            super(itemView);
            bigPic = findViewById(R.id.iv_big_pic);
            icon = findViewById(R.id.iv_game_icon);
            name = findViewById(R.id.tv_game_name);
            genre = findViewById(R.id.tv_info_middle);
            summary = findViewById(R.id.tv_info_bottom);
        }
    }
}
