/*
 * Shows two lists for one game, its gift cards and its activities, each filled by its own request
 * on the first load. Both replies pass through show, which toasts a failed reply and otherwise
 * replaces that list's rows or adds the empty row. A tap on a card comes back through onClickCall,
 * which asks the server to give that card to the logged-in user and toasts the answer.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.CardVo;
import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;
import com.quavizo.app.audit_ouyang.view.holder.OyCardHolderItem;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import java.util.List;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import gameactivity.ActivityListHolder;
import toast.ToastUtil;

/**
 * One game's gifts and activities: its gift cards, which a logged-in user receives with a tap,
 * and its activity list.
 */
public class OYGameGiftActivityFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    private String gameName;
    private int gameid;
    private MultiTypeAdapter giftAdapter;
    private MultiTypeAdapter activityAdapter;

    /**
     * gameName titles the page ("礼包活动" when it is empty).
     */
    public static OYGameGiftActivityFragment newInstance(String gameName, int gameid) {
        OYGameGiftActivityFragment fragment = new OYGameGiftActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameName", gameName);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_game_gift_activity;
    }

    @Override
    public int getContentResId() {
        return R.id.sv_gift_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read first so the title below has gameName. Without arguments gameName
        // stays null and gameid 0, and the title falls back to the default.
        if (getArguments() != null) {
            gameName = getArguments().getString("gameName", "");
            gameid = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(TextUtils.isEmpty(gameName) ? "礼包活动" : gameName);
        // The card holder gets this fragment as its OyBaseVoClick, so its taps arrive in
        // onClickCall.
        giftAdapter = list(R.id.rv_gift, new MultiTypeAdapter.AdapterBuilder<>()
                .bind(CardVo.class, new OyCardHolderItem(_mActivity, this)));
        activityAdapter = list(R.id.rv_activity, new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameActivityListVo.ItemBean.class, new ActivityListHolder(_mActivity)));
    }

    /**
     * Sets up one vertical list and adds the EmptyDataVo binding to the given builder, so either
     * list can show the empty row that show adds.
     */
    private MultiTypeAdapter list(int id, MultiTypeAdapter.AdapterBuilder<Object> builder) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(_mActivity));
        MultiTypeAdapter adapter = builder.bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity)).build()
                .setTag(R.id.tag_fragment, this);
        view.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The two requests run independently, and each reply fills only its own list, in whatever
        // order they arrive.
        mViewModel.getGameCard(gameid, new HttpCallback<CardVo>() {
            @Override
            public void onSuccess(CardVo data) {
                show(giftAdapter, data, data.getData());
            }
        });
        mViewModel.getGameActivityList(gameid, new HttpCallback<GameActivityListVo>() {
            @Override
            public void onSuccess(GameActivityListVo data) {
                show(activityAdapter, data, data.getData());
            }
        });
    }

    /**
     * Shows the reply's rows, the empty row when there are none, or the reply's message.
     */
    private void show(MultiTypeAdapter adapter, BaseVo reply, List<?> rows) {
        // A failed reply keeps the rows already shown and only toasts the server message.
        if (!reply.isStateOK()) {
            ToastUtil.showError(_mActivity, reply.getMsg());
            return;
        }
        // Rows are replaced, not appended, so a repeat load never doubles the list.
        adapter.clear();
        if (rows == null || rows.isEmpty()) {
            adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(2).setWhiteBg(true));
        } else {
            adapter.addAllData(rows);
        }
    }

    @Override
    public void onClickCall(String tag, BaseVo vo) {
        // Only a card tap from OyCardHolderItem carrying a CardVo is handled, and nothing is sent
        // when checkAuditLogin returns false.
        if (!"OyCardHolderItem".equals(tag) || !(vo instanceof CardVo) || !checkAuditLogin()) {
            return;
        }
        mViewModel.receiveCard(((CardVo) vo).getCard_id(), new HttpCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                // The server message is shown as it is, and the card list is not reloaded after a
                // claim.
                ToastUtil.show(_mActivity, data.getMsg());
            }
        });
    }
}
