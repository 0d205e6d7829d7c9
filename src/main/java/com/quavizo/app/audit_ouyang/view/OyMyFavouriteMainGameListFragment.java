/*
 * Lists the current user's favourite TradeMainGoodInfoVo1 records, read from the device through
 * LitePal with no network request. lazyLoad and onStateRefresh each query records for the
 * logged-in user's uid, keep those marked favourite, and show them or one empty placeholder row.
 * Pull-to-refresh reruns the state refresh. Tapping a row opens the transaction detail screen with
 * that stored record.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.holder.OyFavouriteMainGameItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import app.game.list.EmptyDataHolder;

import java.util.ArrayList;
import java.util.List;

import constants.EventConstants;

import org.litepal.LitePal;

import account.UserManager;

public class OyMyFavouriteMainGameListFragment extends BaseListFragment<OYMainViewModel> {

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
        // The data is local, so the success state is shown before the query rather than after a
        // response.
        showSuccess();
        // locally stored records of the current user (uid 0 when not logged in)
        List<TradeMainGoodInfoVo1> tempList = LitePal.where("uid = ?", String.valueOf(UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo()
                .getUid() : 0)).find(TradeMainGoodInfoVo1.class);
        // The favourite flag is checked in memory after the uid query, whose placeholder binds the
        // uid as text.
        List<TradeMainGoodInfoVo1> dataList = new ArrayList<>();
        for (TradeMainGoodInfoVo1 vo : tempList) {
            if (vo.isFavorite())
                dataList.add(vo);
        }
        // With no favourites, a single placeholder row stands in for the list.
        if (!dataList.isEmpty()) {
            addAllData(dataList);
        } else {
            addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Rows are cleared first so that repeated refreshes do not append the same records again.
        clearData();
        List<TradeMainGoodInfoVo1> tempList = LitePal.where("uid = ?", String.valueOf(UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo()
                .getUid() : 0)).find(TradeMainGoodInfoVo1.class);
        List<TradeMainGoodInfoVo1> dataList = new ArrayList<>();
        for (TradeMainGoodInfoVo1 vo : tempList) {
            if (vo.isFavorite())
                dataList.add(vo);
        }
        if (!dataList.isEmpty()) {
            addAllData(dataList);
        } else {
            addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
        }
    }

    /**
     * Pull-to-refresh reloads the favourites as a state refresh does.
     */
    @Override
    public void onRefresh() {
        // The load is synchronous, so the pull indicator is ended at once rather than after a
        // response.
        refreshAndLoadMoreComplete();
        onStateRefresh();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("我的收藏");
        BaseFragment baseFragment = this;
        if (getParentFragment() != null) {
            baseFragment = (BaseFragment) getParentFragment();
        }
        MultiTypeAdapter commonAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(TradeMainGoodInfoVo1.class, new OyFavouriteMainGameItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, baseFragment)
                .setTag(R.id.tag_sub_fragment, this);

        commonAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof TradeMainGoodInfoVo1) {
                // The stored record itself is handed to the detail screen; the placeholder row
                // does not react.
                startFragment(OYTransactionMainDetailsFragment.newInstance((TradeMainGoodInfoVo1) item));
            }
        });

        return commonAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }
}
