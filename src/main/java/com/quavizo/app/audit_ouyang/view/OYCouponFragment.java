/*
 * Runs two lists: a horizontal category strip filled once from getCouponNavigation, and a vertical
 * coupon list filled page by page from getCoupon using the shared page and genre fields. Tapping a
 * category marks it, sets genre and restarts from page 1. Scrolling to the end asks for the next
 * page until an empty page sets page to -1. Coupon taps come back through onClickCall.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.audit_ouyang.data.CouponNavigationListVo;
import com.quavizo.app.audit_ouyang.data.CouponNavigationVo;
import com.quavizo.app.audit_ouyang.data.CouponVo;
import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;
import com.quavizo.app.audit_ouyang.view.holder.OyCouponHolderItem1;
import com.quavizo.app.audit_ouyang.view.holder.OyCouponNaviHolderItem;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.DataMaskUtils;

import java.util.List;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The "领券" tab: the coupon categories on top (the first, "全部", selected) and the coupons of
 * the selected one below, paged as on the welfare page. "立即领取" opens the coupon's game coupon
 * list once the user is logged in.
 */
public class OYCouponFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    /**
     * Copy of the "type" argument; 0 when no arguments were given.
     */
    private int ptype;
    /** From 1; -1 once a page came back empty. */
    private int page = 1;
    /** The selected category; empty for every one. */
    private String genre = "";
    private XRecyclerView recyclerView;
    /**
     * Holds only CouponNavigationVo items, which select() relies on when it casts.
     */
    private MultiTypeAdapter naviAdapter;
    /**
     * Coupons, plus one trailing EmptyDataVo or NoMoreDataVo marker once the list ends.
     */
    private MultiTypeAdapter mAdapter;

    /**
     * type 0 hides the back arrow, as on the welfare page.
     */
    public static OYCouponFragment newInstance(int type) {
        OYCouponFragment fragment = new OYCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_coupon;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_coupon_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before super.initView; with no arguments ptype stays 0 and the back arrow is
        // hidden.
        if (getArguments() != null) {
            ptype = getArguments().getInt("type", 0);
        }
        super.initView(savedInstanceState);
        findViewById(R.id.iv_title_back).setVisibility(ptype == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> pop());

        RecyclerView naviView = findViewById(R.id.rv_coupon_navi);
        naviView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        naviAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(CouponNavigationVo.class, new OyCouponNaviHolderItem(_mActivity))
                .build();
        naviAdapter.setOnItemClickListener((itemView, position, data) -> select(position));
        naviView.setAdapter(naviAdapter);

        recyclerView = findViewById(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Pull to refresh is off; the list restarts from page 1 through select().
        recyclerView.setPullRefreshEnabled(false);
        mAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(CouponVo.class, new OyCouponHolderItem1(_mActivity, this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // Stops once the last page came back empty, so no request goes out past the end.
                if (page == -1) {
                    return;
                }
                // Advances before the request; e.g. after page 2 has loaded, this asks for page 3.
                page++;
                getData();
            }
        });

        mViewModel.getCouponNavigation(new HttpCallback<CouponNavigationListVo>() {
            @Override
            public void onSuccess(CouponNavigationListVo data) {
                // Only a non-empty list is shown, with its first entry marked; otherwise the strip
                // stays empty and genre stays "" for all coupons.
                if (data.isStateOK() && data.getData() != null && !data.getData().isEmpty()) {
                    data.getData().get(0).setClick(true);
                    naviAdapter.setDatas(data.getData());
                }
            }
        });
        // Runs alongside the category request: the first page uses genre "", which matches the
        // preselected "全部".
        getData();
    }

    /**
     * Selects the category at the position and shows its coupons from the first page.
     */
    private void select(int position) {
        List<Object> navis = naviAdapter.getData();
        // Exactly one entry ends up marked: the tapped one.
        for (int i = 0; i < navis.size(); i++) {
            ((CouponNavigationVo) navis.get(i)).setClick(i == position);
        }
        naviAdapter.notifyDataSetChanged();
        // Position 0 means all categories and is sent as the empty genre; other positions send
        // their name.
        genre = position == 0 ? "" : ((CouponNavigationVo) navis.get(position)).getName();
        page = 1;
        // Turns load more back on, since an earlier empty page may have switched it off.
        recyclerView.setNoMore(false);
        getData();
    }

    private void getData() {
        mViewModel.getCoupon(page, genre, new HttpCallback<CouponVo>() {
            @Override
            public void onAfter() {
                // Ends the load-more state on every outcome, success or failure.
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onSuccess(CouponVo data) {
                if (!data.isStateOK()) {
                    // A refused reply leaves the shown items untouched.
                    ToastUtil.showError(_mActivity, data.getMsg());
                    return;
                }
                if (page == 1) {
                    // Cleared only when the reply arrives, so the old list stays visible during
                    // the request.
                    mAdapter.clear();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    mAdapter.addAllData(data.getData());
                    return;
                }
                // An empty first page shows the empty-data picture, and an empty later page
                // appends the no-more marker; e.g. pages 1 and 2 full and page 3 empty gives the
                // NoMoreDataVo.
                mAdapter.addData(page == 1 ? new EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(2).setWhiteBg(true) : new NoMoreDataVo());
                // -1 blocks onLoadMore until select() resets page to 1.
                page = -1;
                recyclerView.setNoMore(true);
            }
        });
    }

    @Override
    public void onClickCall(String tag, BaseVo vo) {
        // Only the "OyCouponHolderItem1" tag with a CouponVo acts, and checkAuditLogin comes last,
        // so the login check runs only for real coupon taps.
        if ("OyCouponHolderItem1".equals(tag) && vo instanceof CouponVo && checkAuditLogin()) {
            CouponVo coupon = (CouponVo) vo;
            // Passes the game id, plus the main name and suffix that DataMaskUtils derives from
            // the game name.
            startFragment(OYGameDetailCouponListFragment.newInstance(coupon.getGameid(),
                    DataMaskUtils.getMainGameName(coupon.getGamename()), DataMaskUtils.getGameNameSuffix(coupon.getGamename())));
        }
    }
}
