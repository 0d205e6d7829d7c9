/*
 * Lists the user's claimed coupons from the local LitePal table rather than the server. Each
 * refresh reads all rows whose userid matches and shows them at once, so paging is off and the
 * refresh ends right after the read. With no matching rows, the empty row is shown.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.OYNewCouponListBean;
import com.quavizo.app.audit_ouyang.view.holder.OYNewGameCouponListItemHolder1;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import org.litepal.LitePal;

import java.util.List;

import account.UserManager;
import app.game.list.EmptyDataHolder;

/**
 * The coupons the logged-in user claimed on the game coupon lists, read from the local database
 * where the claims are kept.
 */
public class OYMyCouponFragment extends BaseListFragment<BaseViewModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(OYNewCouponListBean.class, new OYNewGameCouponListItemHolder1(_mActivity))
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
        initActionBackBarAndTitle("我的优惠券");
        // All claims come from one query, so there is no next page to load.
        setLoadingMoreEnabled(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // When logged out, uid 0 is used, so only rows stored with userid 0 would show.
        int uid = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getUid() : 0;
        // The query runs synchronously on the calling thread.
        List<OYNewCouponListBean> claims = LitePal.where("userid = ?", String.valueOf(uid)).find(OYNewCouponListBean.class);
        if (claims.isEmpty()) {
            addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
        } else {
            setData(claims);
        }
        // Called directly because the read has already finished and there is no callback.
        refreshAndLoadMoreComplete();
    }
}
