/*
 * Paged list of the games the logged-in user is playing, built on BaseListFragment, which provides
 * mRecyclerView and the list helpers used here. lazyLoad, onStateRefresh and onRefresh restart at
 * page 1, and onLoadMore moves to the next page. loadGameList sends the uid, the page and a page
 * size of 12 to PlayingGameViewModel. Its callback replaces the rows on page 1 and appends them on
 * later pages, and it steps the page back when a later page fails, so a retry repeats that page.
 */
package app.mine;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.quavizo.app.core.view.main.holder.GameItemHolder;

import app.game.list.EmptyDataHolder;
import app.game.list.FavouriteHeadHolder;
import constants.EventConstants;
import network.HttpCallback;
import account.UserManager;
import util.DensityUtil;
import toast.ToastUtil;
import viewmodel.PlayingGameViewModel;

public class PlayingGameFragment extends BaseListFragment<PlayingGameViewModel> {


    /**
     * One-based page: loadNetWork resets it, loadMoreNetWork raises it, and a failed later page
     * lowers it again.
     */
    private int page = 1;

    /**
     * Sent with each request and also returned to the base class by getPageCount.
     */
    private int pageSize = 12;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // When hosted as a tab of another fragment, the parent goes under tag_fragment;
        // standalone, this fragment fills both tags.
        BaseFragment parentFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameItemHolder(_mActivity))
                .bind(FavouriteGameHeadVo.class, new FavouriteHeadHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageCount() {
        return this.pageSize;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.EVENT_KEY_PLAYING_GAME;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast needs the recycler view's parent to be a LinearLayout; 20 dp side margins are
        // turned into pixels before they are set.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px(_mActivity, 20.0F);
        layoutParams.rightMargin = DensityUtil.dp2px(_mActivity, 20.0F);
        mRecyclerView.setLayoutParams(layoutParams);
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
    protected String getUmengPageName() {
        return "正在玩";
    }

    @Override
    public void onRefresh() {
        // Base refresh handling runs first, then the list reloads from page 1.
        super.onRefresh();
        loadNetWork();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page stops load-more.
        if (this.page < 0) {
            return;
        }
        loadMoreNetWork();
    }

    private void loadNetWork() {
        if (this.mViewModel != null) {
            // page is reset only when a request can be made, so it stays unchanged while
            // mViewModel is null.
            this.page = 1;
            loadGameList();
        }
    }

    private void loadMoreNetWork() {
        if (this.mViewModel != null) {
            // The page is raised before the request, and the failure paths below lower it again.
            // For example, a failed page 3 goes back to 2, so the next load-more asks for 3 again.
            this.page++;
            loadGameList();
        }
    }

    private void loadGameList() {
        // When logged out no request is sent, so the page state and the refresh/load-more
        // indicators are completed here.
        if (!UserManager.getInstance().isLoggedIn()) {
            showSuccess();
            refreshAndLoadMoreComplete();
            return;
        }
        // The uid is read only after the login check has passed.
        int uid = UserManager.getInstance().getUserInfo().getUid();
        if (null != this.mViewModel) {
            this.mViewModel.getPlayingGameList(uid, this.page, this.pageSize, new HttpCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // Completes the page state and both list indicators once the request finishes.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // A failed load-more steps back, so the next one asks for the same page.
                    if (page > 1) {
                        page--;
                    }
                }

                @Override
                public void onSuccess(GameListVo data) {
                    if (null != data) {
                        if (data.isStateOK()) {
                            // Any non-null list takes this branch, even an empty one; page 1
                            // clears the old rows before adding.
                            if (data.getData() != null) {
                                if (page == 1) {
                                    clearData();
                                }
                                addAllData(data.getData());
                            } else {
                                // A null list on page 1 shows the empty placeholder, while on a
                                // later page it marks the list as having no more pages.
                                if (page == 1) {
                                    clearData();
                                    addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    setListNoMore(true);
                                }
                                notifyData();
                            }
                        } else {
                            // A non-OK state on a later page steps back like onFailure, so the
                            // next load-more repeats the same page.
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
