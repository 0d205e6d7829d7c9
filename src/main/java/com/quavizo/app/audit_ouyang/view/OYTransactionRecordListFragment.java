/*
 * Requests pages of TradeGoodInfoVo for its type through OYMainViewModel and shows them in the
 * base list. lazyLoad loads the current page and load-more advances it. Refresh resets to page 1
 * and clears the old rows only once that page answers. A null data list ends paging, and both
 * deleting a record and refreshData reload through setRefresh.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.holder.OYTradeRecordItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * One tab of the user's trade records, a page at a time: type 1 the trade goods they collected,
 * type 2 their orders. Its rows (OYTradeRecordItemHolder) call deleteTradeGood and refreshData.
 */
public class OYTransactionRecordListFragment extends BaseListFragment<OYMainViewModel> {
    /**
     * Record type sent with every request and delete; 1 if the "type" argument is missing, but 0
     * if the fragment has no arguments at all.
     */
    private int type;
    private int page = 1;

    public static OYTransactionRecordListFragment newInstance(int type) {
        OYTransactionRecordListFragment fragment = new OYTransactionRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before super.initView, so type is already set during the base class's setup.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
        super.initView(savedInstanceState);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(TradeGoodInfoVo.class, new OYTradeRecordItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getData();
    }

    private void getData() {
        mViewModel.getTradeRecordList(type, page, getPageCount(), new HttpCallback<TradeGoodInfoListVo>() {
            @Override
            public void onSuccess(TradeGoodInfoListVo data) {
                if (!data.isStateOK()) {
                    ToastUtil.show(data.getMsg());
                    return;
                }
                // Clearing waits for page 1's answer, so old rows stay visible while a refresh is
                // in flight, and a rejected response leaves them in place.
                if (page == 1) {
                    clearData();
                }
                // A null list switches load-more off and, on page 1 only, shows the empty row; for
                // example, page 3 returning null just stops paging. An empty non-null list adds
                // nothing and leaves paging on.
                if (data.getData() != null) {
                    addAllData(data.getData());
                } else {
                    if (page == 1) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    setListNoMore(true);
                }
            }

            @Override
            public void onAfter() {
                // Placed in onAfter so the indicators stop even when onSuccess returns on a
                // rejected response.
                refreshAndLoadMoreComplete();
            }
        });
    }

    /**
     * Deletes the record of the good (uncollects it in the collection tab), then reloads.
     */
    public void deleteTradeGood(String gid) {
        mViewModel.deleteTradeRecord(type, gid, new HttpCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                // The message is shown whether or not the delete succeeded; only a success reloads
                // the list.
                ToastUtil.show(data.getMsg());
                if (data.isStateOK()) {
                    setRefresh();
                }
            }
        });
    }

    /**
     * Reloads the list from its first page, once the row being bound is drawn.
     */
    public void refreshData() {
        // post queues setRefresh on the RecyclerView's message queue, so it runs after the current
        // call returns rather than inside it.
        mRecyclerView.post(this::setRefresh);
    }
}
