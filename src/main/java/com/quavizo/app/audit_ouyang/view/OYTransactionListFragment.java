/*
 * Shows a paged, sortable list of trade goods in an XRecyclerView. Each page is loaded through the
 * view model's getTradeGoodList, and tapping a goods row opens its details screen. Arguments from
 * newInstance set the title, the back button, an optional game filter and the starting sort tab;
 * initView wires the views and onLazyInitView applies that tab and fetches. The shared fields
 * orderby, scene and page are written by setSelected and by the refresh and load-more listener,
 * then read by getData to build each request, and the response handler can set page to -1 to stop
 * further loading. Pull-to-refresh and a tab change both restart at page 1, which clears the list
 * before new rows are added.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.audit_ouyang.view.holder.OyHomeTransactionHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;
import app.game.list.EmptyDataHolder;
import toast.ToastUtil;

public class OYTransactionListFragment extends BaseFragment<OYMainViewModel> {

    /**
     * Zero hides the back button; any other value shows it.
     */
    int type;
    String title;
    /**
     * Sort tab index, 0 to 3, applied in onLazyInitView; defaults to 0 when the argument is
     * absent.
     */
    int select=0;
    /**
     * Sent as the gameid filter only when greater than 0.
     */
    int gameid;

    private XRecyclerView recyclerView;
    private TextView mTvOrder1;
    private TextView mTvOrder2;
    private TextView mTvOrder3;
    private TextView mTvOrder4;

    private MultiTypeAdapter mAdapter;
    /**
     * Empty means no orderby parameter is sent; setSelected sets "price_up" for tab 1 and
     * "price_down" for tab 2.
     */
    private String orderby="";
    /**
     * Tab 3 sets "trends"; every other tab sets "normal".
     */
    private String scene="normal";

    /**
     * Page number for the next request, starting at 1; -1 marks that a sorted list has run out, so
     * onLoadMore does nothing.
     */
    int page = 1;
    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aoy_fragment_transaction_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing keys fall back to defaults: the first newInstance leaves the title at its
        // default and gameid at 0 (no filter), while the second leaves select at 0.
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

        mTvOrder1 = (TextView) findViewById(R.id.tv_order1);
        mTvOrder2 = (TextView) findViewById(R.id.tv_order2);
        mTvOrder3 = (TextView) findViewById(R.id.tv_order3);
        mTvOrder4 = (TextView) findViewById(R.id.tv_order4);
        // The fourth tab is hidden, but its listener below is still wired, so the trends scene is
        // reached only when the select argument is 3.
        mTvOrder4.setVisibility(View.GONE);

        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Each item class is bound to its own holder: EmptyDataVo for the empty placeholder,
        // TradeGoodInfoVo1 for goods rows and NoMoreDataVo for the end marker.
        mAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class,new EmptyDataHolder(_mActivity))
                .bind(TradeGoodInfoVo1.class, new OyHomeTransactionHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build().setTag(R.id.tag_fragment,OYTransactionListFragment.this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;//初始化xrecyclerview页码
                getData();
            }

            @Override
            public void onLoadMore() {
                // Without this guard, page would go from -1 to 0 and request page 0 after the end
                // was reached.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });
        // Only goods rows open details; placeholder and end-marker rows ignore taps.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof TradeGoodInfoVo1) {
                startFragment(OYTransactionDetailsFragment.newInstance(((TradeGoodInfoVo1) item).getGid()));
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

    private void getData () {
        // TreeMap keeps keys sorted, so with gameid 0 on tab 1 at page 2 the map is
        // orderby=price_up, page=2, pagecount=12, pic=multiple, scene=normal, in that order.
        Map<String, String> map = new TreeMap<>();
        if (gameid > 0) {
            map.put("gameid", String.valueOf(gameid));
        }
        map.put("scene", scene);
        if (!TextUtils.isEmpty(orderby)){
            map.put("orderby", orderby);
        }
        map.put("pic", "multiple");
        map.put("page", String.valueOf(page));
        // Page size is fixed at 12 rows.
        map.put("pagecount", String.valueOf(12));
        mViewModel.getTradeGoodList(map, new HttpCallback<TradeGoodInfoListVo1>() {
            @Override
            public void onAfter() {
                super.onAfter();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(TradeGoodInfoListVo1 data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                mAdapter.clear();
                            }
                            mAdapter.addAllData(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With a sort order set and no rows returned, page 1 shows the empty
                            // placeholder, while a later page sets page to -1 and appends the end
                            // marker; both cases disable further loading.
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
                                // In the default order, an empty first page shows the placeholder
                                // and disables load-more.
                                if (page == 1) {
                                    mAdapter.clear();
                                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                    mAdapter.notifyDataSetChanged();
                                    recyclerView.setNoMore(true);
                                } else {
                                    if (mAdapter.getData().size() >= 18) {
                                        mAdapter.addAllData(mAdapter.getData().subList(0, 18));
                                    } else {
                                        mAdapter.addAllData(mAdapter.getData());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // After a first-page load, the list scrolls back to the top so new results
                        // start in view.
                        if (page == 1) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        // When the server reports a failure, its message is shown and the list is
                        // left as it was.
                        ToastUtil.show(data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Sets only the type and the starting tab, so the default title applies and no game filter is
     * sent.
     */
    public static OYTransactionListFragment newInstance(int type, int select) {
        OYTransactionListFragment fragment = new OYTransactionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("select", select);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets a custom title and game filter; select is not stored, so the list starts on tab 0.
     */
    public static OYTransactionListFragment newInstance(int type, String title,int gameid) {
        OYTransactionListFragment fragment = new OYTransactionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Styles the chosen tab bold in #232323 and the others normal in #333333, then sets orderby
     * and scene per tab (0: empty and normal, 1: price_up and normal, 2: price_down and normal, 3:
     * empty and trends) and reloads from page 1. A position outside 0 to 3 changes neither style
     * nor order but still reloads with the previous values.
     */
    private void setSelected(int position) {
        if (position == 0) {
            mTvOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder1.setTextColor(Color.parseColor("#232323"));
            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder2.setTextColor(Color.parseColor("#333333"));
            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTextColor(Color.parseColor("#333333"));
            mTvOrder4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder4.setTextColor(Color.parseColor("#333333"));
            orderby = "";
            scene = "normal";

        } else if (position == 1) {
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

        } else if (position == 2) {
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

        } else if (position == 3) {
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
        // Resetting to 1 also clears a -1 end marker, so load-more works again after a tab change,
        // and it makes onSuccess clear the old rows.
        page = 1;
        getData();
    }
}
