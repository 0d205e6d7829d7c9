/*
 * Shows a paged, sortable list of trade-market goods. initView reads the arguments and sets up the
 * adapter, pull-to-refresh, load-more and sort tabs, and onLazyInitView then applies the starting
 * tab. Each tab click goes through setSelected, which restyles the tabs, sets the orderby and
 * scene fields, resets page to 1 and calls getData. getData builds the request from gameid, scene,
 * orderby and page and hands it to the view model. Its callback replaces or appends adapter rows,
 * or adds an empty or end-of-list row. The page field is shared by the loading listener,
 * setSelected and the callback, and -1 blocks further load-more requests.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.game.list.EmptyDataHolder;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.view.holder.OyHomeMainTransactionHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.Map;
import java.util.TreeMap;

import network.HttpCallback;

import toast.ToastUtil;

public class OYTransactionMainListFragment extends BaseFragment<OYMainViewModel> {

    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;
    private TextView mTvOrder1;
    private TextView mTvOrder2;
    private TextView mTvOrder3;
    private TextView mTvOrder4;
    /**
     * Game filter, sent only when greater than 0, so the default of 0 requests goods for all
     * games.
     */
    int gameid;

    /**
     * A value of 0 hides the back button; any other value shows it.
     */
    int type;

    /**
     * 0表示'最新上架' 1 表示 '低价出售' 2表示 '高价出售' 3表示 '行情趋势
     */
    int select = 0;

    String title;

    /**
     * An empty value means no orderby parameter is sent; setSelected gives tabs 0 to 2 a sort key
     * and clears it for tab 3.
     */
    private String orderby = "";
    private String scene = "normal";

    /**
     * Current page, starting at 1. The callback sets it to -1 so that onLoadMore stops requesting,
     * until a refresh or a tab change sets it back to 1.
     */
    int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_list_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Missing keys fall back to select 0, type 0, title "交易中心" and gameid 0. The second
        // newInstance stores no select, so a fragment built that way starts on tab 0.
        if (getArguments() != null) {
            select = getArguments().getInt("select", 0);
            type = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "交易中心");
            gameid = getArguments().getInt("gameid", 0);
        }

        super.initView(savedInstanceState);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        mTvOrder1 = (TextView) findViewById(R.id.tv_order_1);
        mTvOrder2 = (TextView) findViewById(R.id.tv_order_2);
        mTvOrder3 = (TextView) findViewById(R.id.tv_order_3);
        mTvOrder4 = (TextView) findViewById(R.id.tv_order_4);
        // With the fourth tab hidden, its click listener cannot fire, so tab 3 is reached only
        // through the select argument.
        mTvOrder4.setVisibility(View.GONE);

        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Each row class is bound to its holder: EmptyDataVo to the empty placeholder,
        // TradeMainGoodInfoVo1 to a goods row and NoMoreDataVo to the end marker. The fragment
        // itself is attached to the adapter under tag_fragment.
        mAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(TradeMainGoodInfoVo1.class, new OyHomeMainTransactionHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // A page of -1 means an earlier load reached the end, so no request is made.
                if (page != -1) {
                    page++;
                    getData();
                }
            }
        });

        // Only goods rows open the details page; taps on placeholder and end-marker rows do
        // nothing.
        mAdapter.setOnItemClickListener((view, i, item) -> {
            if (item instanceof TradeMainGoodInfoVo1) {
                startFragment(OYTransactionMainDetailsFragment.newInstance((TradeMainGoodInfoVo1) item));
            }
        });

        mTvOrder1.setOnClickListener(v -> setSelected(0));

        mTvOrder2.setOnClickListener(v -> setSelected(1));

        mTvOrder3.setOnClickListener(v -> setSelected(2));

        mTvOrder4.setOnClickListener(v -> setSelected(3));

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        setSelected(select);

        getData();
    }

    private void getData() {
        // A TreeMap keeps the keys sorted. For example, tab 1 with gameid 5, mode 2 and page 1
        // gives gameid=5, mod=2, orderby=price_up, page=1, pagecount=12, pic=multiple,
        // scene=normal.
        Map<String, String> map = new TreeMap<>();

        if (gameid > 0) {
            map.put("gameid", String.valueOf(gameid));
        }
        map.put("scene", scene);
        if (!TextUtils.isEmpty(orderby)) {
            map.put("orderby", orderby);
        }
        map.put("pic", "multiple");
        if (AppConfig.mode==2){
            map.put("mod", "2");
        }
        map.put("page", String.valueOf(page));
        // The page size is fixed at 12 items per request.
        map.put("pagecount", String.valueOf(12));

        mViewModel.marketGoodsList(map, new HttpCallback<TradeMainGoodInfoListVo1>() {
            @Override
            public void onSuccess(TradeMainGoodInfoListVo1 data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // Page 1 replaces the whole list, and later pages append to it.
                            if (page == 1) {
                                mAdapter.clear();
                            }
                            mAdapter.addAllData(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With a sort key set, an empty reply on page 1 shows the empty
                            // placeholder. On a later page it appends the end marker and sets page
                            // to -1, so no further pages are requested.
                            if (!TextUtils.isEmpty(orderby)) {
                                if (page == 1) {
                                    mAdapter.clear();
                                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    page = -1;
                                    mAdapter.addData(new NoMoreDataVo());
                                }
                                mAdapter.notifyDataSetChanged();
                                recyclerView.setNoMore(true);
                            } else {
                                // Without a sort key, which is the trends tab, page 1 behaves as
                                // above, but later empty pages leave page unchanged.
                                if (page == 1) {
                                    mAdapter.clear();
                                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                    mAdapter.notifyDataSetChanged();
                                    recyclerView.setNoMore(true);
                                } else {
                                    //没有更多数据时，再次追加已有数据（最多18条）
                                    if (mAdapter.getData().size() >= 18) {
                                        mAdapter.addAllData(mAdapter.getData().subList(0, 18));
                                    } else {
                                        mAdapter.addAllData(mAdapter.getData());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // After any successful page-1 load, including an empty one, the list
                        // scrolls back to the top.
                        if (page == 1) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        // A reply whose state is not OK shows its message and leaves the list as
                        // it was.
                        ToastUtil.show(data.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after the request whatever the outcome and stops both the refresh and the
                // load-more spinners. recyclerView is null only before initView has assigned it.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });


    }

    /**
     * For an index from 0 to 3, that tab is set bold in #232323 and the rest normal in #333333,
     * and then orderby and scene are chosen: 0 newest, 1 price_up, 2 price_down, 3 the trends
     * scene with no orderby. Any other index leaves the styles and sort unchanged but still
     * reloads page 1.
     */
    private void setSelected(int index) {
        if (index == 0) {
            mTvOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder1.setTextColor(Color.parseColor("#232323"));

            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder2.setTextColor(Color.parseColor("#333333"));

            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTextColor(Color.parseColor("#333333"));

            mTvOrder4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder4.setTextColor(Color.parseColor("#333333"));

            orderby = "newest";
            scene = "normal";
        } else if (index == 1) {
            mTvOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder1.setTextColor(Color.parseColor("#333333"));

            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder2.setTextColor(Color.parseColor("#232323"));

            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTextColor(Color.parseColor("#333333"));

            mTvOrder4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder4.setTextColor(Color.parseColor("#333333"));

            orderby = "price_up";
            scene = "normal";
        } else if (index == 2) {
            mTvOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder1.setTextColor(Color.parseColor("#333333"));

            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder2.setTextColor(Color.parseColor("#333333"));

            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder3.setTextColor(Color.parseColor("#232323"));

            mTvOrder4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder4.setTextColor(Color.parseColor("#333333"));

            orderby = "price_down";
            scene = "normal";
        } else if (index == 3) {
            mTvOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder1.setTextColor(Color.parseColor("#333333"));

            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder2.setTextColor(Color.parseColor("#333333"));

            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTextColor(Color.parseColor("#333333"));

            mTvOrder4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder4.setTextColor(Color.parseColor("#232323"));

            orderby = "";
            scene = "trends";
        }

        // Every tab change restarts at page 1, which also clears a -1 stop marker.
        page = 1;
        getData();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }


    /**
     * Opens on the given tab with the default title and no game filter.
     */
    public static OYTransactionMainListFragment newInstance(int type, int select) {

        OYTransactionMainListFragment fragment = new OYTransactionMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("select", select);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens on tab 0 with the given title, filtered by gameid when it is greater than 0.
     */
    public static OYTransactionMainListFragment newInstance(int type, String title, int gameid) {
        OYTransactionMainListFragment fragment = new OYTransactionMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_content;
    }
}
