/*
 * Shows a paged list of games filtered by a single criterion. newInstance stores type, name and
 * value as arguments, and initView reads them back. initView then sets the title and side margins,
 * adds a tip header for three filter types and loads the first page. loadGames turns type and
 * value into request parameters, and its callback replaces or extends the list, or shows an empty
 * placeholder. The page field is shared by all of these: refresh resets it, load-more raises it
 * before the request, and failures lower it again.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameItemHolder;

import app.game.list.EmptyDataHolder;

import viewmodel.GameViewModel2;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;

import toast.ToastUtil;
import util.DensityUtil;

public class GameListFragment extends BaseListFragment<GameViewModel2> {
    /**
     * One-based page counter holding the page last requested, which the callback compares with 1
     * to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Must be non-null once initView runs, since initView and loadGames call equals on it; a
     * fragment created without a type argument would throw NullPointerException.
     */
    private String type;
    private String name;
    private String value;

    private void loadGames() {
        // With no view model, nothing is requested and no callback runs, so the refresh and
        // load-more indicators are not completed.
        if (mViewModel != null) {
            Map<String, String> map = new TreeMap<>();
            // Each recognised type adds one filter key. For example, type "genre" with value "5"
            // gives genre_ids=5, order=hot, page=1. An unrecognised type adds only order and page.
            if (type.equals("isFirst")) {
                // The types isFirst, unshared and refund ignore value and always send "1".
                map.put("is_first", "1");
            } else if (type.equals("genre")) {
                map.put("genre_ids", value);
            } else if (type.equals("rebate")) {
                map.put("rebate_type", value);
            } else if (type.equals("game_mode")) {
                map.put("game_mode", value);
            } else if (type.equals("data_exchange")) {
                map.put("data_exchange", value);
            } else if (type.equals("accelerate")) {
                map.put("accelerate", value);
            } else if (type.equals("cloud")) {
                map.put("cloud", value);
            } else if (type.equals("unshared")) {
                map.put("unshared", "1");
            } else if (type.equals("refund")) {
                map.put("refund", "1");
            }

            map.put("order", "hot");
            map.put("page", String.valueOf(page));

            mViewModel.getGameList(map, new HttpCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    // Shows the content state and stops both the refresh and load-more indicators
                    // once the request finishes.
                    super.onAfter();
                    GameListFragment.this.showSuccess();
                    GameListFragment.this.refreshAndLoadMoreComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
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
                    // A null response leaves the list untouched and does not step page back.
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                // Page 1 replaces the current items, while later pages append to
                                // them.
                                if (page == 1) {
                                    GameListFragment.this.clearData();
                                }
                                GameListFragment.this.addAllData(data.getData());
                                GameListFragment.this.notifyData();
                            } else {
                                // An empty first page becomes a single placeholder row. An empty
                                // later page keeps the loaded items. Both cases turn off further
                                // load-more.
                                if (page == 1) {
                                    GameListFragment.this.clearData();
                                    GameListFragment.this.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }
                                GameListFragment.this.setListNoMore(true);
                                GameListFragment.this.notifyData();
                            }
                        } else {
                            // On a failed state the list is left as it was, a load-more steps back
                            // to its page and the message is shown.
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

    /**
     * Stores the three strings in the arguments Bundle, where initView reads them under the same
     * keys.
     */
    public static GameListFragment newInstance(String type, String name, String value) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("value", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameInfoVo.class, new GameItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                // Tags the adapter with this fragment under a view id resource
                .setTag(2131298212, this);
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    public int getPageCount() {
        return 12;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Without arguments the fields stay null, leaving a null title and making type.equals
        // below throw.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            name = getArguments().getString("name");
            value = getArguments().getString("value");
        }
        initActionBackBarAndTitle(name);

        mRecyclerView.setLoadingMoreEnabled(true);

        // The cast requires the list to sit inside a LinearLayout. Both side margins are 20dp
        // converted to pixels.
        LinearLayout.MarginLayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(DensityUtil.dip2px(_mActivity, 20f), 0,
                DensityUtil.dip2px(_mActivity, 20f), 0);
        mRecyclerView.setLayoutParams(params);

        // Header layout holding a tip text for some list types
        View headerView = LayoutInflater.from(_mActivity).inflate(2131493240, null);
        TextView tvTip = headerView.findViewById(R.id.tv_tip);
        // The header is added only for data_exchange, cloud and accelerate, and other types leave
        // it detached. "1".equals(value) is null-safe, so any value other than "1", including
        // null, selects the second data_exchange text.
        if (type.equals("data_exchange")) {
            if ("1".equals(value)) {
                tvTip.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设置玩的角色是相同的。");
            } else {
                tvTip.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果数据。");
            }
            mRecyclerView.addHeaderView(headerView);
        } else if (type.equals("cloud")) {
            tvTip.setText("以下游戏可通过“个人中心-云挂机”入口进行游戏挂机。不占手机内存，24小时不掉线哦！");
            mRecyclerView.addHeaderView(headerView);
        } else if (type.equals("accelerate")) {
            tvTip.setText("以下游戏支持加速功能。安装进入游戏后，通过游戏内加速浮标开启加速。\n*可能存在部分机型适配问题无法正常加速");
            mRecyclerView.addHeaderView(headerView);
        }

        loadGames();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 before loading makes a successful response clear the old items rather
        // than append to them.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request, so page 2 becomes 3 here, and a failed or non-OK
        // response returns it to 2.
        page++;
        loadGames();
    }
}
