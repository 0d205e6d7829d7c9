/*
 * Shows the fixed item_favourite_head row for a FavouriteGameHeadVo; a plain BaseViewHolder is
 * enough because nothing on the row is bound.
 */
package app.game.list;

import android.content.Context;
import android.view.View;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;

/**
 * The head row of a favourite games list, a fixed title line.
 */
public class FavouriteHeadHolder extends BaseItemHolder<FavouriteGameHeadVo, BaseViewHolder> {

    public FavouriteHeadHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_favourite_head;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    /**
     * Left empty, because the row shows only what its layout holds.
     */
    @Override
    protected void onBindViewHolder(BaseViewHolder holder, FavouriteGameHeadVo data) {
    }
}
