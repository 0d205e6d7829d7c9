/*
 * Builds its cells from the ViewPager's adapter in notifyDataSetChanged and keeps the selected
 * index in current, which both the title colours and the indicator read. A tap calls
 * setCurrentItem, and the page-change listener then calls select. select recolours the titles and
 * invalidates, so dispatchDraw redraws the bar. setViewPager must come before any direct call to
 * notifyDataSetChanged, because that method reads viewPager.
 */
package com.quavizo.app.audit_ouyang.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;

import java.util.List;

import image.ImageLoader;

/**
 * The strip of the main tabs: one cell per page of its ViewPager with an icon above the title.
 * A tap shows that page; the shown page's title is coloured and an indicator line of the given
 * width (in dp) is drawn under it.
 */
public class InformationSlidingTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    /**
     * Pixels per dp, used for the 24dp icons, the 2dp bar height and indicatorWidth.
     */
    private final float density;
    private ViewPager viewPager;
    /**
     * Index of the selected cell, written by select and read by dispatchDraw.
     */
    private int current;
    /**
     * Bar width in dp; a value of 0 or less makes the bar as wide as the cell.
     */
    private float indicatorWidth;

    public InformationSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.main_tab_selected));
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidth = dp;
        invalidate();
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Null URLs build the cells without loading any icons.
        notifyDataSetChanged(null);
    }

    /**
     * Rebuilds one cell per page of the ViewPager, with the icon at the same index of the list.
     */
    public void notifyDataSetChanged(List<String> iconUrls) {
        // Old cells are removed first, so each call replaces the whole strip.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(adapter.getPageTitle(i));
            tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the strip evenly; for example, four pages get a quarter
            // each.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Missing URLs leave icons empty; for example, 3 URLs for 5 pages fill only the first
            // three.
            if (iconUrls != null && i < iconUrls.size()) {
                ImageLoader.load(getContext(), iconUrls.get(i), icon);
            }
        }
        // Reapplies the selected colours to the new cells.
        select(viewPager.getCurrentItem());
    }

    public ImageView getImageView(int position) {
        ViewGroup tab = (ViewGroup) getChildAt(position);
        // Child 0 is the icon and child 1 the title, as notifyDataSetChanged builds each cell;
        // returns null when no cell exists at that position.
        return tab == null ? null : (ImageView) tab.getChildAt(0);
    }

    public TextView getTitleView(int position) {
        ViewGroup tab = (ViewGroup) getChildAt(position);
        return tab == null ? null : (TextView) tab.getChildAt(1);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after super, so the bar sits over the cells.
        super.dispatchDraw(canvas);
        View tab = getChildAt(current);
        if (tab == null || Color.alpha(indicatorPaint.getColor()) == 0) {
            return;
        }
        // For example, indicatorWidth 20 at density 3 gives a 60 px bar centred under the cell,
        // 2dp tall along the strip's bottom edge.
        float width = indicatorWidth > 0 ? indicatorWidth * density : tab.getWidth();
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - width / 2, getHeight() - 2 * density, center + width / 2, getHeight(), indicatorPaint);
    }
}
