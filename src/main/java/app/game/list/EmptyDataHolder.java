/*
 * Binds an EmptyDataVo to the item_empty_data row, sizing and placing its picture in code on every
 * bind. Sizes and paddings are written in dp and turned into pixels with the screen density, so
 * the row looks the same on every screen.
 */
package app.game.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

/**
 * The row an empty list shows: the item's image (img_empty_data_1 when it names none) over
 * "暂无数据".
 * <p>
 * Layout 1 (the default) centres the picture in a tall block that fills the list's first screen;
 * layout 2 is a compact block under the list's header, with a smaller picture placed from the
 * top. The item's top padding (px), when set, replaces the default one, and setWhiteBg(true)
 * paints the row white instead of letting the page background show.
 */
public class EmptyDataHolder extends BaseItemHolder<EmptyDataVo, EmptyDataHolder.ViewHolder> {

    public EmptyDataHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_empty_data;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, EmptyDataVo data) {
        // With density 2.0 the default picture is 160 × 2 = 320 px square, the compact one 240 px,
        // and the default block is at least 720 px tall.
        float density = mContext.getResources().getDisplayMetrics().density;
        // An image resource of 0 means none was set, so the default picture is used.
        int imageRes = data.getImageRes() != 0 ? data.getImageRes() : R.mipmap.img_empty_data_1;
        holder.ivImage.setImageResource(imageRes);

        // Any layout value other than 2 gets the default look.
        boolean compact = data.getLayout() == 2;
        int imageSize = (int) ((compact ? 120 : 160) * density);
        ViewGroup.LayoutParams lp = holder.ivImage.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        holder.ivImage.setLayoutParams(lp);

        // Both branches set every property on each bind, so nothing from an earlier item stays on
        // the row.
        holder.root.setGravity(compact ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        holder.root.setMinimumHeight(compact ? 0 : (int) (360 * density));
        // Only a positive paddingTop, which is already in pixels, replaces the 24 dp default; the
        // bottom padding is always 24 dp.
        int paddingTop = data.getPaddingTop() > 0 ? data.getPaddingTop() : (int) (24 * density);
        holder.root.setPadding(0, paddingTop, 0, (int) (24 * density));
        holder.root.setBackgroundColor(data.isWhiteBg() ? Color.WHITE : Color.TRANSPARENT);
    }

    public static class ViewHolder extends BaseViewHolder {
        final LinearLayout root;
        final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's root must be a LinearLayout, or this cast fails.
            root = (LinearLayout) itemView;
            ivImage = findViewById(R.id.iv_empty_data);
        }
    }
}
