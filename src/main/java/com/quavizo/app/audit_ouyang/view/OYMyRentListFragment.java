/*
 * A paged list screen that shows one of two server lists in an XRecyclerView, chosen by the
 * is_lease argument: when true it loads order items through the view model's orderList, otherwise
 * rent items through getAccountLog, both sending page, pageCount and type. The page counter is
 * shared by refresh, load-more, the lazy first load and both callbacks. It restarts at 1, grows on
 * load-more, steps back by one when a later page fails, and becomes -1 once a short or empty page
 * marks the end. One multi-type adapter binds both item classes plus an empty-state item, so
 * either list fills the same view.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.OYMianOrderListVo;
import com.quavizo.app.audit_ouyang.data.OYRentListVo;
import com.quavizo.app.audit_ouyang.view.holder.OYMyRentItemHolder;
import com.quavizo.app.audit_ouyang.view.holder.OYMyRentItemHolder1;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;

import constants.EventConstants;

import callback.HttpCallback;

import toast.ToastUtil;

public class OYMyRentListFragment extends BaseFragment<OYMainViewModel> {
    /**
     * Read from the arguments and sent unchanged with both list requests; stays 0 when no argument
     * is given.
     */
    private int type=0;
    /**
     * Selects which request getNetWorkData makes; only the two-argument newInstance can set it,
     * the other leaves it false.
     */
    private boolean is_lease=false;
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * 1-based page number of the next request, or -1 once the last page has been seen; onLoadMore
     * checks for -1 to stop.
     */
    private int page=1;
    /**
     * Page size sent to the server; a reply with fewer items than this counts as the last page.
     */
    private int pageCount=12;

    /**
     * Leaves is_lease out of the bundle, so initView reads false and the rent list is shown.
     */
    public static OYMyRentListFragment newInstance(int type){
        OYMyRentListFragment fragment=new OYMyRentListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static OYMyRentListFragment newInstance(int type,boolean is_lease){
        OYMyRentListFragment fragment=new OYMyRentListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putBoolean("is_lease",is_lease);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.STATE_EVENT_KEY;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_my_rent_list;
    }

    @Override
    public int getContentResId() {
        return R.id.rl_content_root;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are copied into fields before any request can run; with no bundle, type stays
        // 0 and is_lease false.
        if (getArguments()!=null){
            type=getArguments().getInt("type",0);
            is_lease=getArguments().getBoolean("is_lease",false);
        }
        super.initView(savedInstanceState);
        // The title text is replaced only when AppConfig.appType is 3; otherwise the layout's own
        // title stays.
        if(AppConfig.appType==3){
            TextView tv_title= (TextView) findViewById(R.id.tv_title);
            tv_title.setText("我的订单");
        }


        findViewById(R.id.iv_back).setOnClickListener(view -> pop());

        mRecyclerView = (XRecyclerView) findViewById(R.id.rv_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter picks a holder by item class: rent items, order items, or EmptyDataVo for
        // the empty state, so either list and its placeholder share one adapter.
        mAdapter = new MultiTypeAdapter.AdapterBuilder()
                .bind(OYRentListVo.OYRentItemVo.class, new OYMyRentItemHolder(_mActivity))
                .bind(OYMianOrderListVo.OYOrderItemVo.class, new OYMyRentItemHolder1(_mActivity))
                .bind(EmptyDataVo.class,new EmptyDataHolder(_mActivity))
                .build().setTag(R.id.tag_fragment,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at 1 also clears the -1 end marker, so load-more can request pages
                // again after a refresh.
                page = 1;
                getNetWorkData();
            }

            @Override
            public void onLoadMore() {
                // After the last page, page is -1; without this return it would become 0 and page
                // 0 would be requested.
                if (page < 0) {
                    return;
                }
                page++;
                getNetWorkData();
            }
        });
        mRecyclerView.setRefreshTimeVisible(true);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Every lazy load starts over from the first page rather than continuing from an earlier
        // page count.
        page = 1;
        getNetWorkData();
    }

    private void getNetWorkData() {
        // While mViewModel is null no request is sent, so the list and its loading indicators are
        // left as they are.
        if (mViewModel!=null){
            if (is_lease){
                orderList();
            }else{
                getAccountLog();
            }
        }
    }
    private void getAccountLog() {
        mViewModel.getAccountLog(page, pageCount, type, new HttpCallback<OYRentListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(OYRentListVo data) {
                if (data != null && data.isStateOK()) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        // Page 1 replaces the adapter's items, including any empty placeholder;
                        // later pages append.
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.setDatas(data.getData());
                        } else {
                            mAdapter.addAllData(data.getData());
                        }
                        // With pageCount 12, a reply of 5 items sets page to -1 and shows no-more,
                        // so load-more stops asking.
                        if (data.getData().size() < pageCount) {
                            page = -1;
                            mRecyclerView.setNoMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the empty-state item; an empty later page only
                        // marks the end.
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        } else {
                            page = -1;
                            mRecyclerView.setNoMore(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (data != null) {
                    // A failed later page is asked for again by the next load-more.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.show(_mActivity,data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Stepping back lets the next load-more ask for the same page again: page 3 fails,
                // becomes 2, then load-more requests 3. Page 1 is not lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void orderList() {
        // Same paging and adapter handling as getAccountLog, but for order items of type
        // OYMianOrderListVo.
        mViewModel.orderList(page, pageCount, type, new HttpCallback<OYMianOrderListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(OYMianOrderListVo data) {
                if (data != null && data.isStateOK()) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.setDatas(data.getData());
                        } else {
                            mAdapter.addAllData(data.getData());
                        }
                        if (data.getData().size() < pageCount) {
                            page = -1;
                            mRecyclerView.setNoMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        } else {
                            page = -1;
                            mRecyclerView.setNoMore(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (data != null) {
                    // A failed later page is asked for again by the next load-more.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.show(_mActivity,data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
