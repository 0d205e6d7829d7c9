/*
 * Lists H5 games under two tabs chosen by tabType, with a cover banner above them. One request in
 * loadH5List fetches both lists and the cover together. The whole response is kept in
 * gameHtmlData, so switching tabs re-renders from memory through refreshList instead of fetching
 * again. The header view holds the banner and the two tab buttons, whose handlers restyle the
 * tabs, set tabType and call refreshList. Paging and pull-to-refresh are both turned off, so the
 * only load starts from initView.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gameactivity.H5GameItemHolder;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;

import viewmodel.GameViewModel;

import com.bumptech.glide.request.target.SimpleTarget;

import callback.HttpCallback;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;
import toast.ToastUtil;

/**
 * @desc h5游戏
 */
public class GameH5Fragment extends BaseListFragment<GameViewModel> {
    private ImageView bannerImage;
    private int tabType=1;    //1代表精选，2代表新游
    /**
     * Last OK response; it is null until the first load succeeds, and refreshList checks that
     * before reading it.
     */
    private GameHtmlItemVo gameHtmlData;

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameInfoVo.class, new H5GameItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * The tab is stored under "tab_id", the key that initView reads.
     */
    public static GameH5Fragment newInstance(int tabtype){
        GameH5Fragment fragment=new GameH5Fragment();
        Bundle bundle=new Bundle();
        bundle.putInt("tab_id",tabtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        // Read before super.initView, so tabType is set before any base setup runs; when arguments
        // exist but lack the key, the default read here is 0 rather than the field's initial 1.
        if (getArguments()!=null){
            tabType=getArguments().getInt("tab_id",0);
        }
        super.initView(state);
        initActionBackBarAndTitle("H5游戏");
        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));
        setLoadingMoreEnabled(false);
        setPullRefreshEnabled(false);
        // The header is inflated without a parent and added as a list header; it holds the banner
        // and both tab buttons and is passed to the tab handlers so they can restyle its views.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.header_tab_status_view, null);
        bannerImage = view.findViewById(R.id.iv_banner);
        View selectionTab=view.findViewById(R.id.rl_select_selection);
        View newTab=view.findViewById(R.id.rl_select_new);
        selectionTab.setOnClickListener(v -> selectSelectionTab(view,v));
        newTab.setOnClickListener(v ->  selectNewTab(view,v));
        addHeaderView(view);
        // The only load call in this file; with refresh and paging off, later list changes come
        // only from tab switches.
        loadH5List();
    }

    //选择精选tab
    private void selectSelectionTab(View header,View view){
        ((TextView)header.findViewById(R.id.tv_selection)).setTextColor(Color.parseColor("#232323"));
        ((TextView)header.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#9B9B9B"));
        header.findViewById(R.id.tv_selection_line).setBackgroundResource(R.drawable.bg_game_list_select_tab);
        header.findViewById(R.id.tv_new_line).setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Setting tabType before refreshList makes it pick the selection list; the styling above
        // darkens this tab's text and underline and greys out the other tab.
        tabType=1;
        refreshList();
    }
    //新游tab
    private void selectNewTab(View header,View view){
        ((TextView)header.findViewById(R.id.tv_selection)).setTextColor(Color.parseColor("#9B9B9B"));
        ((TextView)header.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#232323"));
        header.findViewById(R.id.tv_selection_line).setBackgroundColor(Color.parseColor("#F2F2F2"));
        header.findViewById(R.id.tv_new_line).setBackgroundResource(R.drawable.bg_game_list_select_tab);
        // Mirrors the selection tab: it swaps the styling and makes refreshList show the new-game
        // list.
        tabType=2;
        refreshList();
    }

    /**
     * Fetches both lists and the cover in one request. The response is cached only when its data
     * is non-null, and a non-OK state only shows the server message in a toast.
     */
    private void loadH5List() {
        if (mViewModel != null) {
            mViewModel.gameH5List(new HttpCallback<GameHtmlItemVo>() {
                @Override
                public void onSuccess(GameHtmlItemVo data) {
                    if (data != null){
                        if (data.isStateOK()){
                            if (data.getData() != null){
                                gameHtmlData=data;
                                // Only the first cover entry is used, and only when the list is
                                // non-empty and that entry is non-null; otherwise the banner is
                                // hidden.
                                if (data.getData().getCover() != null&&!data.getData().getCover().isEmpty()&&data.getData().getCover().get(0) != null){
                                    bannerImage.setVisibility(View.VISIBLE);
                                    BannerVo vo = data.getData().getCover().get(0);
                                    com.bumptech.glide.Glide.with(_mActivity).asBitmap()
                                            .load(vo.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                    // Scales the banner to the full screen width while
                                                    // keeping the bitmap's aspect ratio. If the view has
                                                    // no layout params, the method returns before
                                                    // setting the bitmap, so the placeholder stays.
                                                    if (bitmap != null) {
                                                        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                                                        if (layoutParams == null) {
                                                            return;
                                                        }

                                                        bannerImage.setImageBitmap(bitmap);
                                                        int width = DensityUtil.getScreenWidth(_mActivity);
                                                        // Multiplying before dividing keeps integer
                                                        // precision: a 750x300 bitmap on a 1080-pixel-wide
                                                        // screen gives 300 * 1080 / 750 = 432.
                                                        int height = bitmap.getHeight() * width / bitmap.getWidth();
                                                        layoutParams.width = width;
                                                        layoutParams.height = height;
                                                        bannerImage.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            });
                                    // The click handler is set right away, before the image has
                                    // finished loading.
                                    bannerImage.setOnClickListener(v -> onCoverClick(vo, v));
                                }else {
                                    bannerImage.setVisibility(View.GONE);
                                }
                                // Renders the current tab from the newly cached data.
                                refreshList();
                            }
                        }else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                }
                // Turns the cover's page type and parameter into a jump, with null as the middle
                // argument.
                private void onCoverClick(BannerVo vo, View v) {
                    OYAppJumpInfoBean jumpInfo = new OYAppJumpInfoBean(vo.getPage_type(), null, vo.getParam());
                    OYAppJumpAction jumpHelper=new OYAppJumpAction(_mActivity);
                    jumpHelper.jumpAction(jumpInfo);
                }
                // showSuccess is called here without checking the response.
                @Override
                public void onAfter(){
                    super.onAfter();
                    showSuccess();
                }

            });
        }
    }

    /**
     * Rebuilds the list from the cached response for the current tab. The list is cleared, then
     * filled with that tab's games or, when they are missing or empty, a single empty-data
     * placeholder. A tabType that is neither 1 nor 2 skips both branches and only calls
     * notifyData.
     */
    private void refreshList(){
        // a tab may be tapped before the list has loaded
        if (gameHtmlData==null||gameHtmlData.getData()==null){
            return;
        }
        if (tabType==2){
            clearData();
            if (gameHtmlData.getData().getNew_list() != null&&!gameHtmlData.getData().getNew_list().isEmpty()) {
                setData(gameHtmlData.getData().getNew_list());
            } else {
                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
            }
        }else if (tabType==1){
            clearData();
            if (gameHtmlData.getData().getSelection_list() != null&&!gameHtmlData.getData().getSelection_list().isEmpty()) {
                setData(gameHtmlData.getData().getSelection_list());
            } else {
                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
            }
        }
        // One notify covers both branches after the data has been replaced.
        notifyData();
    }
}
