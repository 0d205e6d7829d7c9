/*
 * Shows a paged welfare list with two tabs, coupons (type 1) and cards (type 2), in one
 * XRecyclerView whose MultiTypeAdapter picks a holder by item class. A tab click resets type and
 * page and calls getData, and load-more raises page and calls getData. The callbacks hand each
 * reply to setCouponVoList or setCardList, which replace or append rows and set page to -1 once a
 * page comes back empty. The shared page and type fields drive every request, and a reply is
 * applied only if its tab is still selected. Item taps come back through onClickCall, which
 * requires login before opening a game page.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.audit_ouyang.data.CardVo;
import com.quavizo.app.audit_ouyang.data.CouponVo;
import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;
import com.quavizo.app.audit_ouyang.view.holder.OyCardHolderItem;
import com.quavizo.app.audit_ouyang.view.holder.OyCouponHolderItem;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.DataMaskUtils;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

public class OYWelfareFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    /**
     * Launch mode read from arguments. A value of 0, also used when the argument or bundle is
     * missing, hides the back arrow; any other value shows it.
     */
    int ptype;
    private ConstraintLayout cl_view1,cl_view2;
    private TextView tv_lq,tv_lb;
    private View view1,view2;
    /**
     * Next page to request: 1 is the first page, and -1 marks the end, which onLoadMore checks
     * before fetching.
     */
    int page = 1;
    /**
     * Selected tab: 1 requests coupons, and any other value requests cards.
     */
    int type = 1;
    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;
    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_welfare_layout;
    }

    /**
     * Stores the launch mode under the key "type"; initView reads it into ptype, not into the tab
     * field type.
     */
    public static OYWelfareFragment newInstance(int type) {
        OYWelfareFragment fragment = new OYWelfareFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public Object getStateEventKey() {
        return null;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        if(getArguments()!=null){
            ptype=getArguments().getInt("type",0);
        }

        super.initView(savedInstanceState);
        showSuccess();
        ((TextView)findViewById(R.id.tv_page_title)).setText("福利");
        findViewById(R.id.iv_title_back).setVisibility(ptype==0?View.GONE:View.VISIBLE);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> {
            pop();
        });
        recyclerView=findViewById(R.id.rv_recommend);
        cl_view1=findViewById(R.id.cl_view1);
        cl_view2=findViewById(R.id.cl_view2);
        tv_lq=findViewById(R.id.tv_lq);
        tv_lb=findViewById(R.id.tv_lb);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        // Switching to the coupon tab sets page back to 1 so the reply replaces the list, then
        // swaps the indicator and text styles. setNoMore(false) reopens load-more, which an
        // earlier empty page may have closed.
        cl_view1.setOnClickListener(v -> {
            type=1;
            page=1;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            tv_lq.setTextColor(Color.parseColor("#5A28F3"));
            tv_lq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_lb.setTextColor(Color.parseColor("#666666"));
            tv_lb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            getData();
            recyclerView.setNoMore(false);
        });
        // Card-tab counterpart of the handler above, setting type to 2.
        cl_view2.setOnClickListener(v -> {
            type=2;
            page=1;
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            tv_lq.setTextColor(Color.parseColor("#666666"));
            tv_lq.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_lb.setTextColor(Color.parseColor("#5A28F3"));
            tv_lb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            getData();
            recyclerView.setNoMore(false);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setPullRefreshEnabled(false);
        // Each row is drawn by the holder bound to its class; both item holders get this fragment
        // as their click callback, which arrives in onClickCall.
        mAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(CardVo.class, new OyCardHolderItem(_mActivity, this))
                .bind(CouponVo.class, new OyCouponHolderItem(_mActivity, this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only resets page; no request is sent from here.
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // A page of -1 means a page already came back empty, so no further request is
                // made. Otherwise, e.g., page 2 becomes 3 and page 3 is fetched.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });

        getData();
    }

    /**
     * Requests the current page for the selected tab. Each callback ends the load-more spinner, in
     * onBefore and again when the reply or failure arrives.
     */
    private void getData() {
        if(type==1) {
            mViewModel.getCoupon(page, new HttpCallback<CouponVo>() {
                @Override
                public void onBefore() {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(CouponVo data) {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                    // A reply for the tab left meanwhile is dropped.
                    if (type == 1) {
                        setCouponVoList(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                    // The failed page is asked for again by the next load-more; a failed first page
                    // leaves no rows of the other tab.
                    if (page > 1) {
                        page--;
                    } else {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showError(_mActivity, msg);
                }
            });
        }else{
            mViewModel.getCard( page,new HttpCallback<CardVo>() {
                @Override
                public void onBefore() {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(CardVo data) {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                    // Same guard for the card tab: a card reply that arrives after switching back
                    // to coupons is dropped.
                    if (type != 1) {
                        setCardList(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if(recyclerView!=null) {
                        recyclerView.loadMoreComplete();
                    }
                    // The failed page is asked for again by the next load-more; a failed first page
                    // leaves no rows of the other tab.
                    if (page > 1) {
                        page--;
                    } else {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showError(_mActivity, msg);
                }
            });
        }
    }


    /**
     * Page 1 replaces the list and later pages append. An empty result shows an empty placeholder
     * on page 1 and a no-more footer after that. Either way page becomes -1 and loading stops. A
     * non-OK state shows its message, and a failed later page is asked for again.
     */
    private void setCouponVoList(CouponVo requestVoListVo) {
        if (requestVoListVo != null) {
            if (requestVoListVo.isStateOK()) {
                // Example: page 1 with 10 rows clears the list and adds them; page 2 with 10 more
                // appends them, leaving 20.
                if (requestVoListVo.getData() != null && !requestVoListVo.getData().isEmpty()) {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(requestVoListVo.getData());
                } else {
                    if (page == 1) {
                        mAdapter.clear();
                        EmptyDataVo emptyRequestVo = new EmptyDataVo(R.mipmap.img_empty_data_2);
                        // Top padding of the empty placeholder: 24 scaled by density, e.g. 72 px
                        // at density 3.0.
                        int paddingTop = (int) (24 * density);
                        emptyRequestVo.setLayout(2)
                                .setPaddingTop(paddingTop)
                                .setWhiteBg(true);
                        mAdapter.addData(emptyRequestVo);
                    } else {
                        mAdapter.addData(new NoMoreDataVo());
                    }
                    // With page at -1, onLoadMore returns early, and setNoMore(true) stops the
                    // list from asking for more.
                    page = -1;
                    recyclerView.setNoMore(true);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // E.g. a non-OK reply for page 3 sets page back to 2, so the next load-more
                // requests 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showError(_mActivity, requestVoListVo.getMsg());
            }
        }
    }

    /**
     * Card counterpart of setCouponVoList, with the same rules. Page 1 replaces the rows and later
     * pages append. An empty page ends paging with a placeholder or a no-more footer. A non-OK
     * state steps page back and shows its message.
     */
    private void setCardList(CardVo requestVoListVo) {
        if (requestVoListVo != null) {
            if (requestVoListVo.isStateOK()) {
                if (requestVoListVo.getData() != null && !requestVoListVo.getData().isEmpty()) {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(requestVoListVo.getData());
                } else {
                    if (page == 1) {
                        mAdapter.clear();
                        EmptyDataVo emptyRequestVo = new EmptyDataVo(R.mipmap.img_empty_data_2);
                        int paddingTop = (int) (24 * density);
                        emptyRequestVo.setLayout(2)
                                .setPaddingTop(paddingTop)
                                .setWhiteBg(true);
                        mAdapter.addData(emptyRequestVo);
                    } else {
                        mAdapter.addData(new NoMoreDataVo());
                    }
                    page = -1;
                    recyclerView.setNoMore(true);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (page > 1) {
                    page--;
                }
                ToastUtil.showError(_mActivity, requestVoListVo.getMsg());
            }
        }
    }

    /**
     * The tag names the holder that raised the click, and every tap first requires login. A coupon
     * row opens the game's coupon list, with the game name split by DataMaskUtils into its main
     * name and suffix. A card row opens the game's gift page with an empty first argument and the
     * game id.
     */
    @Override
    public void onClickCall(String tag, BaseVo vo) {
        if(!checkAuditLogin()){
            return;
        }
        if ("OyCouponHolderItem".equals(tag)) {
            if(vo instanceof CouponVo){
                CouponVo couponEntity=(CouponVo)vo;
                startFragment(OYGameDetailCouponListFragment.newInstance(couponEntity.getGameid(),DataMaskUtils.getMainGameName(couponEntity.getGamename()),
                        DataMaskUtils.getGameNameSuffix(couponEntity.getGamename())));
            }
        }else if ("OyCardHolderItem".equals(tag)) {
            if (vo != null) {
                if (vo instanceof CardVo) {
                    CardVo vip_card = (CardVo) vo;

                    startFragment(OYGameGiftActivityFragment.newInstance("", vip_card.getGameid()));

                }
            }
        }

    }
}
