/*
 * Loads message items page by page through OYCommunityViewModel and appends them to the base
 * list's adapter. An EmptyDataVo row is added when the first page comes back empty. lazyLoad and
 * pull-to-refresh both reset page to 1 before requesting, and load-more advances it. Every request
 * ends the refresh and load-more state when it finishes.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.OYMessageListVo;
import com.quavizo.app.audit_ouyang.view.holder.OYMyMessageItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The logged-in user's messages from the server, newest first, a page at a time.
 */
public class OYMyMessageFragment extends BaseListFragment<OYCommunityViewModel> {

    /**
     * Page number sent with the next request; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Message items use OYMyMessageItemHolder and the EmptyDataVo marker uses EmptyDataHolder;
        // the adapter is tagged with this fragment under R.id.tag_fragment.
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(OYMessageListVo.OYMessageItemVo.class, new OYMyMessageItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build().setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("我的消息");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load goes through onRefresh, so it always starts at page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getMessageList();
    }

    private void getMessageList() {
        mViewModel.getMessageList(page, getPageCount(), new HttpCallback<OYMessageListVo>() {
            @Override
            public void onAfter() {
                // Placed in onAfter rather than onSuccess, so the indicators also stop when
                // onSuccess returns early.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(OYMessageListVo data) {
                // A rejected response or a null list shows the server message as an error toast
                // and adds nothing.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastUtil.error(_mActivity, data.getMsg());
                    return;
                }
                addAllData(data.getData());
                // Only an empty first page gets the empty row; an empty later page leaves the list
                // as it was.
                if (page == 1 && data.getData().isEmpty()) {
                    addData(new EmptyDataVo());
                }
            }
        });
    }
}
