/*
 * Binds a DataBean into the oy_item_favourite_game row and wires its remove button to the
 * OyMyFavouriteGameListFragment stored on the row view under R.id.tag_sub_fragment. The holder
 * keeps no fragment reference; it reads the fragment from the row at tap time.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.view.OyMyFavouriteGameListFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;

import image.ImageLoader;

/**
 * One favourite game: icon, name and genre, with a button that removes it from the favourites
 * through the list page (tagged under R.id.tag_sub_fragment).
 */
public class OyFavouriteGameItemHolder extends BaseItemHolder<DataBean, OyFavouriteGameItemHolder.ViewHolder> {

    public OyFavouriteGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_favourite_game;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        ImageLoader.loadImage(mContext, data.getGame_icon(), holder.icon);
        holder.name.setText(data.getGamename());
        holder.genre.setText(data.getGenre_str());
        holder.unFavourite.setOnClickListener(v -> {
            // The row must carry that fragment under this tag before it is tapped; the cast takes
            // the tag as it is.
            OyMyFavouriteGameListFragment list = (OyMyFavouriteGameListFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
            // The id string is parsed as a double and truncated; for example, "123.0" gives 123,
            // and a non-numeric id throws NumberFormatException.
            list.setGameUnFavorite((int) Double.parseDouble(data.getGameid()));
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView genre;
        private final TextView unFavourite;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.iv_game_icon);
            name = findViewById(R.id.tv_game_name);
            // The genre text goes into tv_info_middle.
            genre = findViewById(R.id.tv_info_middle);
            unFavourite = findViewById(R.id.tv_un_favourite);
        }
    }
}
