/*
 * Shows a home page made of a banner list on top and a paged news list below, loaded for the page
 * id passed to newInstance. Loading starts in onLazyInitView, which requests the banner modules
 * and the first news page together. Pull-to-refresh on the SwipeRefreshLayout reloads only the
 * banners, while the XRecyclerView's own refresh and load-more drive the news list through the
 * shared page counter. Tapping a news item opens its url in BrowserActivity, and banner clicks
 * come back through onClickCall to run an app jump.
 */
package com.quavizo.app.audit_ouyang.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.FrontPageVo;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo6;
import com.quavizo.app.audit_ouyang.data.MarketPageBean;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.audit_ouyang.view.holder.FrontPageItemHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder6;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import app.game.list.EmptyDataHolder;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;

public class OYFrontPageFragment extends BaseFragment<OYMainViewModel> implements OyHomeClick {


    /**
     * Read from the arguments in initView and sent as a string to getMarketPage; it defaults to 0
     * when the argument is absent.
     */
    private int page_id;

    public static OYFrontPageFragment newInstance(int page_id) {
        OYFrontPageFragment fragment = new OYFrontPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", page_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private OyHomeClick toMeClick;


    public OyHomeClick getToMeClick() {
        return toMeClick;
    }

    public void setToMeClick(OyHomeClick toMeClick) {
        this.toMeClick = toMeClick;
    }

    private RecyclerView bannerRecyclerView;
    private XRecyclerView recyclerView;

    /**
     * Next news page to request, starting at 1; -1 marks that the server has no more pages, which
     * makes onLoadMore do nothing until a refresh resets it to 1.
     */
    int page = 1;

    private MultiTypeAdapter mBannerAdapter, mNewsAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_front_page;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_page_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // The arguments are read before super.initView, so page_id is already set when the base
        // class runs.
        if (getArguments() != null) {
            page_id = getArguments().getInt("page_id", 0);
        }
        super.initView(state);
        if (mViewModel != null) {
            mViewModel.authAutoLogin();
        }

        showSuccess();

        mSwipeRefreshLayout = findViewById(R.id.oy_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A swipe on this layout reloads only the banner modules; the news list is refreshed by
        // the XRecyclerView's own pull gesture instead.
        mSwipeRefreshLayout.setOnRefreshListener(this::getMarketPage);

        bannerRecyclerView = findViewById(R.id.recycler_layout);
        RecyclerViewNoBugLinearLayoutManager layoutManager =
                new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        bannerRecyclerView.setLayoutManager(layoutManager);

        // The banner adapter passes this fragment to OyBannerHolder6 as its click callback, which
        // is how banner taps reach onClickCall.
        mBannerAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(HomeBannerVo6.class, new OyBannerHolder6(_mActivity, this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        bannerRecyclerView.setAdapter(mBannerAdapter);


        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        mNewsAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(DataBean.class, new FrontPageItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mNewsAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNewList();
            }

            @Override
            public void onLoadMore() {
                // A negative page means the last request returned no data, so no further page is
                // requested.
                if (page < 0) {
                    return;
                }
                // page is raised before the call so getNewList sends the new number; a failed
                // request lowers it again so the same page is retried.
                page = page + 1;
                getNewList();
            }
        });

        mNewsAdapter.setOnItemClickListener((v, position, data) -> {
            if (data instanceof DataBean) {
                DataBean bean = (DataBean) data;

                String url = bean.getUrl();
                // A missing or empty url is ignored.
                if (url != null && !url.isEmpty()) {
                    BrowserActivity.start(_mActivity, bean.getUrl());
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getNewList() {
        // Both loading indicators are closed as soon as a request is sent, not when its result
        // arrives.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        // TreeMap keeps the parameters in key order; "zhiding" is always sent with the fixed value
        // "1".
        Map<String, String> params = new TreeMap<>();
        params.put("page", page + "");
        params.put("zhiding", "1");
        mViewModel.marketNewsList(params, new HttpCallback<FrontPageVo>() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuccess(FrontPageVo frontPageVo) {
                // A null response or a state other than "ok" leaves the list as it was; a failed
                // later page is asked for again by the next load-more.
                if (frontPageVo == null || !"ok".equals(frontPageVo.getState())) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }

                if (frontPageVo.getData() != null) {
                    // Page 1 replaces the current rows, and any later page is appended to them;
                    // for example, if page 3 returns 10 items, they are added below the rows from
                    // pages 1 and 2.
                    if (page == 1) {
                        if (mNewsAdapter != null) {
                            mNewsAdapter.clear();
                        }
                    }
                    mNewsAdapter.addAllData(frontPageVo.getData());
                    mNewsAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the empty-data placeholder on a white background,
                    // while an empty later page sets page to -1 so load-more stops.
                    if (page == 1) {
                        if (mNewsAdapter != null) {
                            mNewsAdapter.clear();
                            mNewsAdapter.notifyDataSetChanged();
                        }
                        mNewsAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        page = -1;
                    }

                    recyclerView.setNoMore(true);
                }
            }

            @Override
            public void onFailure(String error) {
                // On a network failure, a later page is rolled back in the same way as a rejected
                // response, so the next load-more asks for it again; page 1 is kept as it is.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The banner and the first news page are both requested when the fragment is first lazily
        // shown.
        getMarketPage();//获取首页
        getNewList();
    }


    private void getMarketPage() {
        mViewModel.getMarketPage(String.valueOf(page_id), new HttpCallback<MarketPageBean>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The swipe spinner is cleared in onBefore, onAfter and onSuccess, so it stops
                // right after the request begins.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(MarketPageBean marketPageBean) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // A response that is not OK or has no data leaves the current banners in place;
                // otherwise they are cleared and rebuilt.
                if (marketPageBean.isStateOK() && marketPageBean.getData() != null) {
                    mBannerAdapter.clear();

                    if (marketPageBean.getData().getModules() != null) {
                        for (MarketPageBean.ModulesBean modulesBean : marketPageBean.getData().getModules()) {
                            // Only modules of type "DcTop_1" become banner rows; every other
                            // module type is skipped, so a page with no such module shows an empty
                            // banner list.
                            switch (modulesBean.getType()) {
                                case "DcTop_1":
                                    HomeBannerVo6 homeBannerVo6 = new HomeBannerVo6();
                                    homeBannerVo6.setList(modulesBean.getData());
                                    mBannerAdapter.addData(homeBannerVo6);
                                    break;
                            }
                        }
                    } else {
                        mBannerAdapter.addData(new EmptyDataVo());
                    }
                }
            }
        });
    }

    @Override
    public void onClickCall(String flag, DataBean bean) {
        try {
            // The jump is built from the clicked bean's page type, jump target and param, and any
            // exception it throws is dropped so the click does nothing.
            new OYAppJumpAction(_mActivity).jumpAction(new OYAppJumpInfoBean(bean.getPage_type(), bean.getJump_target(), bean.getParam()));
        } catch (Exception e) {

        }
    }
}
