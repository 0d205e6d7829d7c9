/*
 * Adds the fixed end-of-list row to a list. The layout carries all of the row's content, so the
 * holder is a plain BaseViewHolder.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;

/**
 * The last row of a list that has no more pages: "没有更多了".
 */
public class NoMoreDataHolder extends BaseItemHolder<NoMoreDataVo, BaseViewHolder> {

    public NoMoreDataHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_no_more_data;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    /**
     * Nothing to bind: NoMoreDataVo has no fields and the row never changes.
     */
    @Override
    protected void onBindViewHolder(BaseViewHolder holder, NoMoreDataVo data) {
    }
}
