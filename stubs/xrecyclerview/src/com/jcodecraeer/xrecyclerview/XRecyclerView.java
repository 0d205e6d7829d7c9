/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), written for this app
 * because no registry serves it. It has only the members the app calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView with header views, pull-to-refresh at the top and load-more at the end. The
 * adapter given to setAdapter is wrapped: a refresh header comes first, then the added header
 * views, then the adapter's items, then a footer that shows "正在加载..." or "没有更多了".
 * Both features are on by default.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    /** Header view i has the view type TYPE_HEADER_BASE - i. */
    private static final int TYPE_HEADER_BASE = -1000;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;

    /** Finger travel per pixel of header height. */
    private static final float DRAG_RATE = 2f;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final RefreshHeader mRefreshHeader;
    private final TextView mFooterView;
    private final int mFooterHeight;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isNoMore;
    private boolean isLoadingData;
    private float mLastY = -1;

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        // The refresh header built here shows only a status line and an optional time line, unlike
        // the library's header, which also shows an arrow that turns and a progress indicator
        // while refreshing.
        mRefreshHeader = new RefreshHeader(context, (int) (60 * density));
        mFooterHeight = (int) (50 * density);
        // The footer is a plain text view, unlike the library's load-more footer, which shows a
        // progress indicator beside its loading text.
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            mRefreshHeader.reset();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
        updateFooter();
    }

    /**
     * True shows "没有更多了" at the end and stops load-more until it is set false again, which
     * also happens when a pull-to-refresh starts and in refreshComplete.
     */
    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
        isLoadingData = false;
        updateFooter();
    }

    /**
     * Ends the refresh state: the refresh header goes away and the "no more" state is cleared.
     */
    public void refreshComplete() {
        mRefreshHeader.complete();
        setNoMore(false);
    }

    /**
     * Ends the load-more state, so the next time the end of the list shows, onLoadMore runs again.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        updateFooter();
    }

    /**
     * Shows or hides the "上次更新" line of the refresh header.
     */
    public void setRefreshTimeVisible(boolean visible) {
        mRefreshHeader.mTimeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Adds a view shown above the items, below any header added before.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.detach();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private void updateFooter() {
        boolean shown = loadingMoreEnabled && (isLoadingData || isNoMore);
        mFooterView.setText(isNoMore ? "没有更多了" : "正在加载...");
        ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
        int height = shown ? mFooterHeight : 0;
        if (lp.height != height) {
            lp.height = height;
            mFooterView.setLayoutParams(lp);
        }
    }

    /**
     * True when the refresh row (the first row) is laid out at the top edge.
     */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() == this && mRefreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (pullRefreshEnabled && mLoadingListener != null && isOnTop()
                        && mRefreshHeader.mState != STATE_REFRESHING
                        && (deltaY > 0 || mRefreshHeader.mHeight > 0)) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.mHeight > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (pullRefreshEnabled && mLoadingListener != null && isOnTop()
                        && mRefreshHeader.releaseAction()) {
                    isNoMore = false;
                    isLoadingData = false;
                    updateFooter();
                    mLoadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /**
     * Starts a load-more when the last item is on screen and the list does not fit in one screen.
     */
    private void checkLoadMore() {
        if (mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore
                || mRefreshHeader.mState == STATE_REFRESHING || mWrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int lastItem = mWrapAdapter.getItemCount() - 2;
        if (mWrapAdapter.inner.getItemCount() > 0 && lm.getItemCount() > lm.getChildCount()
                && lm.findLastVisibleItemPosition() >= lastItem) {
            isLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * The first row: its height follows the finger, and stays at the full height while refreshing.
     */
    private class RefreshHeader extends LinearLayout {
        private final int mFullHeight;
        private final TextView mStatusView;
        private final TextView mTimeView;
        private int mHeight;
        private int mState = STATE_NORMAL;
        private ValueAnimator mAnimator;

        RefreshHeader(Context context, int fullHeight) {
            super(context);
            mFullHeight = fullHeight;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            setPadding(0, 0, 0, fullHeight / 6);
            mStatusView = new TextView(context);
            mStatusView.setTextColor(Color.parseColor("#666666"));
            mStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(mStatusView);
            mTimeView = new TextView(context);
            mTimeView.setTextColor(Color.parseColor("#999999"));
            mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTimeView.setVisibility(GONE);
            addView(mTimeView);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
            stampTime();
        }

        private void stampTime() {
            mTimeView.setText("上次更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }

        private void setState(int state) {
            mState = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    mStatusView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusView.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusView.setText("刷新完成");
                    break;
                default:
                    mStatusView.setText("下拉刷新");
                    break;
            }
        }

        private void setVisibleHeight(int height) {
            mHeight = Math.max(0, height);
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = mHeight;
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            setVisibleHeight(mHeight + (int) delta);
            setState(mHeight > mFullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        /**
         * Called when the finger lifts; true when this starts a refresh.
         */
        boolean releaseAction() {
            if (mState == STATE_REFRESHING || mHeight == 0) {
                return false;
            }
            if (mState == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                animateTo(mFullHeight);
                return true;
            }
            animateTo(0);
            return false;
        }

        void complete() {
            if (mState == STATE_REFRESHING) {
                setState(STATE_DONE);
                stampTime();
            }
            animateTo(0);
        }

        void reset() {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }

        private void animateTo(int target) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            if (mHeight == target) {
                if (target == 0) {
                    setState(STATE_NORMAL);
                }
                return;
            }
            mAnimator = ValueAnimator.ofInt(mHeight, target);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(a -> {
                setVisibleHeight((Integer) a.getAnimatedValue());
                if (mHeight == 0 && mState != STATE_REFRESHING) {
                    setState(STATE_NORMAL);
                }
            });
            mAnimator.start();
        }
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    /**
     * Refresh header, header views, the app's items, footer. Changes of the app's adapter are
     * passed on with the positions shifted past the headers.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void detach() {
            inner.unregisterAdapterDataObserver(observer);
        }

        /** Position of the app's first item. */
        int offset() {
            return 1 + mHeaderViews.size();
        }

        private boolean isInner(int viewType) {
            return viewType != TYPE_REFRESH_HEADER && viewType != TYPE_FOOTER
                    && (viewType > TYPE_HEADER_BASE || viewType <= TYPE_HEADER_BASE - mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - offset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(mFooterView);
            }
            if (!isInner(viewType)) {
                View header = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
                if (!(header.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                    // Nothing in this adapter sets a span size lookup or a full span. In a
                    // GridLayoutManager or StaggeredGridLayoutManager, this header, the refresh
                    // row and the footer therefore each fill one cell, unlike the library, whose
                    // adapter makes them span the whole row.
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new FixedViewHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isInner(holder.getItemViewType())) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }

        /**
         * The app's adapter binds its own rows, so that their getBindingAdapterPosition() is the
         * position in that adapter.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isInner(holder.getItemViewType())) {
                inner.bindViewHolder(holder, position - offset());
            }
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter, @NonNull ViewHolder holder, int localPosition) {
            return adapter == this ? localPosition : localPosition - offset();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (isInner(holder.getItemViewType())) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (isInner(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (isInner(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
