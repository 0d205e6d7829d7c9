/*
 * Extends the H5 card binding and adds the game's background picture as a big image.
 */
package gameactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import image.ImageLoader;

/**
 * A game card of the selected-games page: the H5 card with the game's big picture on top.
 */
public class SelectionGameItemHolder extends H5GameItemHolder {

    public SelectionGameItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
        // Running the parent bind first hides the big picture. A game with an empty bg_pic
        // therefore stays hidden even in a row that showed one before.
        super.onBindViewHolder(holder, data);
        if (!TextUtils.isEmpty(data.getBg_pic())) {
            holder.bigPic.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, data.getBg_pic(), holder.bigPic);
        }
    }
}
