package com.quavizo.app.audit_ouyang.view;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.holder.AopNewGameNormalItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Game search: the server's games whose name holds the typed text, page by page, as game-hall
 * rows; a tap opens the game's detail. No match shows the empty row.
 */
public class OYGameSearchFragment extends BaseListFragment<OYMainViewModel> {
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_game_search;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("搜索游戏");
        findViewById(R.id.tv_search).setOnClickListener(v -> onRefresh());
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameInfoVo.class, new AopNewGameNormalItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        search();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        search();
    }

    private void search() {
        String keyword = this.<EditText>findViewById(R.id.et_search).getText().toString().trim();
        mViewModel.searchGame(keyword, page, getPageCount(), new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (!data.isStateOK()) {
                    ToastUtil.showError(_mActivity, data.getMsg());
                    return;
                }
                addAllData(data.getData());
                if (page == 1 && data.getData().isEmpty()) {
                    addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            }

            @Override
            public void onAfter() {
                refreshAndLoadMoreComplete();
            }
        });
    }
}
