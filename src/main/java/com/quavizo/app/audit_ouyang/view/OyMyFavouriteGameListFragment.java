/*
 * Shows the user's favourite games as a paged list fetched through OYMainViewModel, twelve items
 * per page. First display, state refresh and pull-to-refresh all restart at page 1 through
 * loadNetWork. Load-more advances the page through loadMoreNetWork. Both reach
 * getMyFavouriteGameData, whose callback appends rows, shows an empty placeholder, or winds the
 * page counter back on failure. The page field is shared state, and a value of -1 stops load-more
 * until the next reset. Tapping a game row opens its detail screen, and setGameUnFavorite asks the
 * server to remove a game, calling setRefresh once that succeeds.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.OyMyFavouriteGameListVo;
import com.quavizo.app.audit_ouyang.view.holder.OyFavouriteGameItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;

import constants.EventConstants;

import network.HttpCallback;

import toast.ToastUtil;

public class OyMyFavouriteGameListFragment extends BaseListFragment<OYMainViewModel> {
    /**
     * Current page number, starting at 1. It is set to -1 once a later page comes back empty,
     * which onLoadMore treats as the end of the list.
     */
    private int page = 1;
    /**
     * Page size sent with every request and also reported to the base list through getPageCount.
     */
    private int pageCount = 12;

    @Override
    protected String getUmengPageName() {
        return "我的游戏（子）";
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.FAVOURITE_STATE_EVENT_KEY;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadNetWork();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadNetWork();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // An appType of 3 gets one title and any other value gets the other; the data and holders
        // are the same either way.
        if (AppConfig.appType == 3) {
            initActionBackBarAndTitle("我的收藏");
        } else {
            initActionBackBarAndTitle("我的足迹");
        }
        // The adapter is tagged with the hosting fragment (the parent when nested, otherwise this
        // one) and with this fragment itself, so code holding the adapter can reach either.
        BaseFragment baseFragment = this;
        if (getParentFragment() != null) {
            baseFragment = (BaseFragment) getParentFragment();
        }
        MultiTypeAdapter commonAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(DataBean.class, new OyFavouriteGameItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, baseFragment)
                .setTag(R.id.tag_sub_fragment, this);

        // Only DataBean rows react to taps, so the placeholder row is ignored, and an empty id
        // opens nothing.
        commonAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof DataBean) {
                String gameId = ((DataBean) item).getGameid();
                if (gameId.isEmpty()) {
                    return;
                }
                // the id may arrive as a decimal string, e.g. "12.0"
                if (gameId.contains(".")) {
                    // Parsing as double and casting truncates toward zero, so "12.0" and "12.7"
                    // both give 12. An id in neither form throws NumberFormatException.
                    startFragment(OYGameDetailsFragment1.newInstance((int) Double.parseDouble(((DataBean) item).getGameid())));
                } else {
                    startFragment(OYGameDetailsFragment1.newInstance(Integer.parseInt(((DataBean) item).getGameid())));
                }
            }
        });

        return commonAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadNetWork();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(EventConstants.FAVOURITE_RESPONSE_EVENT_KEY, BaseResponseVo.class)
                .observe(this, baseResponseVo -> {});
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // A page of -1 means a later page already came back empty, so no request is made; the next
        // reset to page 1 lifts this.
        if (page < 0) {
            return;
        }
        loadMoreNetWork();
    }

    private void loadNetWork() {
        // Both loaders change the counter only when a ViewModel exists to send the request.
        if (mViewModel != null) {
            page = 1;
            getMyFavouriteGameData();
        }
    }

    private void loadMoreNetWork() {
        if (mViewModel != null) {
            // The counter moves before the request and the callbacks wind it back on failure. For
            // example, 2 becomes 3, a failure returns it to 2, and the next load-more asks for 3
            // again.
            page += 1;
            getMyFavouriteGameData();
        }
    }

    private void getMyFavouriteGameData() {
        mViewModel.getMyFavouriteGameData(page, pageCount, new HttpCallback<OyMyFavouriteGameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the refresh and load-more indicators once the request has finished.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(OyMyFavouriteGameListVo data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            addAllData(data.getData());
                        } else {
                            // An empty first page replaces the list with the placeholder row,
                            // while an empty later page sets page to -1. In both cases the list is
                            // marked as having no more items.
                            if (page == 1) {
                                clearData();
                                addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                page = -1;
                            }
                            setListNoMore(true);
                        }
                    } else {
                        // On a failed state a toast is shown and the list stays; a failed later
                        // page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showError(_mActivity, data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // A network failure undoes the increment so the same page is requested again. Page
                // 1 is left alone because a reset always requests it.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 删除收藏的游戏
     */
    public void setGameUnFavorite(int gameId) {
        // Without a ViewModel nothing happens. Otherwise the loading indicator shows before the
        // request and hides after it.
        if (mViewModel != null) {
            mViewModel.setGameUnFavorite(gameId, new HttpCallback() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        // Only an OK state triggers setRefresh; a failed state shows the server's
                        // message, and a null response changes nothing.
                        if (data.isStateOK()) {
                            ToastUtil.showSuccess(_mActivity, R.string.toast_un_favourite_success);
                            setRefresh();
                        } else {
                            ToastUtil.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });

        }
    }
}
