/*
 * Shows one coupon's balance, title and expiry, then a paged list of its usage records fetched
 * through CouponViewModel. newInstance stores the coupon bean in the arguments, and initView reads
 * it back, fills the header and builds the list with its pull listeners. lazyLoad, onStateRefresh
 * and pull-to-refresh all restart at page 1, while load-more asks for the next page. The shared
 * page field drives the flow: 1 replaces the list, a higher value appends to it, and a negative
 * value means no more pages.
 */
package app.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;

import app.game.list.CouponHolder;
import app.game.list.EmptyDataHolder;
import constants.EventConstants;
import network.HttpCallback;
import toast.ToastUtil;
import viewmodel.CouponViewModel;

public class CouponDetailFragment extends BaseFragment<CouponViewModel> {

    private XRecyclerView recyclerView;

    /**
     * One-based page to request next; set to -1 once the end of the list is seen, which makes
     * onLoadMore do nothing until a refresh sets it back to 1.
     */
    private int page = 1;

    private MultiTypeAdapter adapter;

    /**
     * Coupon read from the arguments in initView; its id selects the records requested and its
     * fields fill the header, so it must be set before any fetch.
     */
    private UserCombineVo.CombineBean combine;

    private TextView balanceText;

    private TextView titleText;

    private TextView expiryText;

    public static CouponDetailFragment newInstance(UserCombineVo.CombineBean bean) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        // Stored under "item", the key initView reads back.
        bundle.putSerializable("item", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests the current page for the coupon's id, then fills the adapter in the callback.
     * Nothing is sent while mViewModel is null.
     */
    private void getNetWorkData() {
        if (mViewModel != null) {
            mViewModel.getCouponDetail(page,combine.getId(), new HttpCallback<MyCouponDetailVo>() {
                @Override
                public void onSuccess(MyCouponDetailVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                // Page 1 clears the old rows first, so a refresh does not show
                                // records twice.
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.setDatas(data.getData());
                                } else {
                                    adapter.addAllData(data.getData());
                                }
                                // A page holding fewer than 12 rows is taken as the last one. For
                                // example, 12 rows on page 2 keep load-more on, while 5 rows set
                                // page to -1 and show the no-more footer.
                                if (data.getData().size() < 12) {
                                    page = -1;
                                    recyclerView.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the single empty-data placeholder; an
                                // empty later page only ends paging.
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    page = -1;
                                    recyclerView.setNoMore(true);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response with a non-OK state shows the server's message and leaves
                            // the list as it is.
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Ends both the refresh and load-more indicators and switches to the content
                    // state, so the list can be pulled again after this request.
                    showSuccess();
                    if (recyclerView != null) {
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                }
            });
        }
    }


    private void initData() {
        // Fresh load from the first page, used by lazyLoad and onStateRefresh.
        page = 1;
        getNetWorkData();
    }

    @Override
    public int getContentResId() {
        return R.id.main_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.EVENT_KEY_COUPON_DETAIL;
    }

    @Override
    protected String getUmengPageName() {
        return "我的代金券";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            combine = (UserCombineVo.CombineBean) getArguments().getSerializable("item");
        }
        initActionBackBarAndTitle("使用详情", true);
        balanceText = findViewById(R.id.tv_balance);
        titleText = findViewById(R.id.tv_title);
        expiryText = findViewById(R.id.tv_expiry);

        // Drops a ".00" part from the balance, so "50.00" shows as "50" while "50.50" is shown
        // unchanged.
        if(combine.getBalance().contains(".00")){
            balanceText.setText(combine.getBalance().replace(".00", ""));
        }else{
            balanceText.setText(combine.getBalance());
        }
        titleText.setText(combine.getTitle());
        expiryText.setText(combine.getExpiry());

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Usage records are drawn by CouponHolder and the placeholder by EmptyDataHolder; the tag
        // lets the holders reach this fragment.
        adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(MyCouponDetailVo.DataBean.class, new CouponHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNetWorkData();
            }
            @Override
            public void onLoadMore() {
                // Once page is -1 no request is sent; onRefresh resets it to 1.
                if (page < 0) return;
                page++;
                getNetWorkData();
            }
        });

        recyclerView.setRefreshTimeVisible(true);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first fetch happens here rather than in initView.
        initData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Reloads from the first page after the base class's own handling.
        initData();
    }
}
