/*
 * Builds the game centre list: on the first page it adds the whole recommended reply as one card
 * row, then loads page 1 of all games through the game hall's paging. Later pages go through the
 * hall's loadPage only, so the card row appears once.
 */
package com.quavizo.app.audit_ouyang.view;

import com.quavizo.app.core.data.model.game.GameListVo;

import callback.HttpCallback;

/**
 * The game centre: the recommended games as a row of cards above the list of all the games.
 */
public class OYGameCenterFragment extends OYMainGameListFragment {

    public OYGameCenterFragment() {
        setArguments(arguments(0, "游戏中心"));
    }

    @Override
    protected void loadFirstPage() {
        mViewModel.getGameList(1, getPageCount(), 1, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data.isStateOK() && !data.getData().isEmpty()) {
                    addData(data);
                }
            }

            @Override
            public void onAfter() {
                // Page 1 of all games is requested only when the recommended request ends, so the
                // card row is added above it.
                OYGameCenterFragment.super.loadFirstPage();
            }
        });
    }
}
