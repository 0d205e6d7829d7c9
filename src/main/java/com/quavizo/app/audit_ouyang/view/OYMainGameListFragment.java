/*
 * Shows a paged game list. Refresh resets the page to 1 and calls loadFirstPage, load more raises
 * the page, and both end in loadPage, which appends the reply's games and closes the refresh or
 * load-more state. Subclasses change what is loaded by overriding loadFirstPage, as the game
 * centre does to put its card row first, or requestPage, as search does. The type and title come
 * from the bundle that arguments builds.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.holder.AopGameReCommonedItemHolder;
import com.quavizo.app.audit_ouyang.view.holder.AopNewGameNormalItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The game hall: the server's games of one type (0 all, 1 the recommended ones), page by page; a
 * tap opens the game's detail. Opened as a page rather than as a tab, it shows its title with a
 * back button.
 */
public class OYMainGameListFragment extends BaseListFragment<OYMainViewModel> {
    private int type;
    /**
     * The one-based page the next loadPage requests, reset by onRefresh and raised before each
     * load more.
     */
    private int page = 1;

    public static OYMainGameListFragment newInstance(int type, String title) {
        OYMainGameListFragment fragment = new OYMainGameListFragment();
        fragment.setArguments(arguments(type, title));
        return fragment;
    }

    /**
     * Shared with the subclasses, whose constructors pass their own type and title.
     */
    static Bundle arguments(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        return bundle;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // getArguments must be set, which newInstance and the subclass constructors ensure. The
        // type read here is used by every later requestPage.
        type = getArguments().getInt("type");
        // As a child of another fragment the list sits in a tab and gets no back bar.
        if (getParentFragment() == null) {
            initActionBackBarAndTitle(getArguments().getString("title"));
        }
        // A whole GameListVo row is the game centre's recommended card row, and each GameInfoVo is
        // one game.
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameListVo.class, new AopGameReCommonedItemHolder(_mActivity, 0))
                .bind(GameInfoVo.class, new AopNewGameNormalItemHolder(_mActivity))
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
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Raised before the request, for example from 2 to 3 on the second load more.
        page++;
        loadPage();
    }

    /**
     * Loads page 1 into the emptied list.
     */
    protected void loadFirstPage() {
        loadPage();
    }

    private void loadPage() {
        requestPage(page, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (!data.isStateOK()) {
                    ToastUtil.showError(_mActivity, data.getMsg());
                    return;
                }
                addAllData(data.getData());
                // The empty row is added only on page 1, so a short last page never adds it below
                // real rows.
                if (page == 1 && data.getData().isEmpty()) {
                    addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            }

            @Override
            public void onAfter() {
                // Ends the refresh or load-more state once the request is done.
                refreshAndLoadMoreComplete();
            }
        });
    }

    /**
     * Asks for one page of the games the list shows.
     */
    protected void requestPage(int page, HttpCallback<GameListVo> callback) {
        mViewModel.getGameList(page, getPageCount(), type, callback);
    }
}
