/*
 * Runs a list page with pull-to-refresh and load-more. initView finds the XRecyclerView, installs
 * the subclass's layout manager and adapter, and sends pulls and end-of-list scrolls to onRefresh
 * and onLoadMore. Subclasses fetch pages there, append them with addAllData and close both
 * indicators with refreshAndLoadMoreComplete. Every data helper acts on the adapter, so none may
 * be called before initView has run.
 */
package com.quavizo.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/**
 * Base of the list pages: an XRecyclerView (pull-to-refresh and load-more) filled through a
 * MultiTypeAdapter. Subclasses give the adapter and layout manager, load their pages in
 * onRefresh / onLoadMore (calling super) and hand the rows to the data helpers here. A page
 * shorter than getPageCount() ends the list ("没有更多了").
 */
public abstract class BaseListFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements XRecyclerView.LoadingListener {

    /**
     * Null until initView runs; every helper below dereferences it or mAdapter.
     */
    protected XRecyclerView mRecyclerView;
    protected MultiTypeAdapter mAdapter;

    /**
     * Called in initView, after the title bar exists.
     */
    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public int getContentResId() {
        return R.id.base_list_content;
    }

    /**
     * Page size of the list's requests.
     */
    public int getPageCount() {
        // addAllData compares each page's size with this number, so a subclass whose server pages
        // differ must override it, or its list ends too early or never.
        return 12;
    }

    /**
     * True puts a status-bar-high spacer above the list.
     */
    protected boolean isAddStatusBarLayout() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (isAddStatusBarLayout()) {
            View statusBar = findViewById(R.id.base_list_status_bar);
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            // The height comes from the activity's status bar, so the list starts below it.
            lp.height = DensityUtil.getStatusBarHeight(_mActivity);
            statusBar.setLayoutParams(lp);
            statusBar.setVisibility(View.VISIBLE);
        }
        mRecyclerView = findViewById(R.id.base_list_recycler_view);
        mRecyclerView.setLayoutManager(createLayoutManager());
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // From here a pull calls onRefresh and reaching the end calls onLoadMore.
        mRecyclerView.setLoadingListener(this);
    }

    /**
     * Pull-to-refresh: empties the list so the first page that arrives replaces the rows.
     */
    @Override
    public void onRefresh() {
        clearData();
        // Turns loading more back on, since a short page earlier may have turned it off.
        setListNoMore(false);
    }

    /**
     * Does nothing here; subclasses request the next page.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Runs onRefresh, which empties the list.
     */
    public void setRefresh() {
        // Virtual dispatch reaches the subclass override, so its request for the first page runs
        // too; no pull animation is started.
        onRefresh();
    }

    public void setListViewBackgroundColor(int color) {
        View content = findViewById(R.id.base_list_content);
        content.setBackgroundColor(color);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadingMoreEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mRecyclerView.setPullRefreshEnabled(enabled);
    }

    public void addHeaderView(View view) {
        mRecyclerView.addHeaderView(view);
    }

    public void clearData() {
        mAdapter.clear();
    }

    /**
     * Shows a copy of the list, so later changes here leave the caller's list alone.
     */
    public void setData(List<?> list) {
        // The copy is also a mutable ArrayList, so later clearData and addAllData still work when
        // the caller passed a fixed-size or unmodifiable list.
        mAdapter.setDatas(new ArrayList<>(list));
    }

    public void addData(Object item) {
        mAdapter.addData(item);
    }

    /**
     * Appends one page; a page shorter than getPageCount() ends the list.
     */
    public void addAllData(List<?> list) {
        mAdapter.addAllData(list);
        // With a page count of 12, a page of 12 leaves loading on, while 7 items or 0 items mark
        // the list as having no more.
        if (list.size() < getPageCount()) {
            setListNoMore(true);
        }
    }

    public void addDataWithNotifyData(Object item) {
        mAdapter.addData(item);
    }

    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    public void setListNoMore(boolean noMore) {
        mRecyclerView.setNoMore(noMore);
    }

    public void refreshAndLoadMoreComplete() {
        // Both are ended whichever one was running, so one call fits either a refresh reply or a
        // load-more reply.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
