/*
 * Builds a search list on the game hall's paging: tapping the search button restarts at page 1,
 * and every page, load-more pages included, asks the server with the search box text. Because
 * nothing loads on first show, the list stays empty until the first tap.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.widget.EditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.core.data.model.game.GameListVo;

import callback.HttpCallback;

/**
 * Game search: the game hall's list of the server's games whose name holds the typed text, page
 * by page; a tap opens the game's detail. No match shows the empty row.
 */
public class OYGameSearchFragment extends OYMainGameListFragment {

    public OYGameSearchFragment() {
        setArguments(arguments(0, "搜索游戏"));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_game_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.tv_search).setOnClickListener(v -> onRefresh());
    }

    /**
     * Nothing is listed before the first search.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void requestPage(int page, HttpCallback<GameListVo> callback) {
        // The box is read again for each page, so a later page uses whatever the box holds at that
        // moment.
        String keyword = this.<EditText>findViewById(R.id.et_search).getText().toString().trim();
        mViewModel.searchGame(keyword, page, getPageCount(), callback);
    }
}
