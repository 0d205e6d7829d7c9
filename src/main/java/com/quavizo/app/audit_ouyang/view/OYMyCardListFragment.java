/*
 * Shows the user's received gift cards as a paged list. Refresh sets page 1, load more raises it,
 * and each getCardList call requests that page and appends the reply's cards. The empty row is
 * added only when page 1 has no cards. A failed reply, or one without data, toasts the message and
 * adds nothing.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.holder.OYGiftCardItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The gift cards the logged-in user received, the latest first, a page at a time, each with its
 * code to copy.
 */
public class OYMyCardListFragment extends BaseListFragment<OYMainViewModel> {

    /**
     * The one-based page for the next getCardList call.
     */
    private int page = 1;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(MyGiftCardListVo.DataBean.class, new OYGiftCardItemHolder(_mActivity))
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
        initActionBackBarAndTitle("我的礼包");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the request, so the reply is treated as the first page and can add the
        // empty row.
        page = 1;
        getCardList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getCardList();
    }

    private void getCardList() {
        mViewModel.getMyGiftCardList(page, getPageCount(), new HttpCallback<MyGiftCardListVo>() {
            @Override
            public void onAfter() {
                // Ends the refresh or load-more state once the request is done, whatever onSuccess
                // did.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(MyGiftCardListVo data) {
                // A null list is treated as a failure, since addAllData and isEmpty below need a
                // list.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastUtil.error(_mActivity, data.getMsg());
                    return;
                }
                addAllData(data.getData());
                if (page == 1 && data.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                }
            }
        });
    }
}
