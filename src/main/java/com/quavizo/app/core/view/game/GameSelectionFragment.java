/*
 * Shows one list of selected new games, with an optional cover banner as a header. initView turns
 * off paging and pull-to-refresh, adds the banner header and makes the single request in
 * loadGameSelectionList. The response decides whether the banner is shown, and it either fills the
 * list or adds one empty-data placeholder when the list is missing or empty. Tapping the banner
 * hands the cover's page type and parameter to the app's jump action.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gameactivity.SelectionGameItemHolder;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;

import viewmodel.GameViewModel;

import com.bumptech.glide.request.target.SimpleTarget;

import callback.HttpCallback;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;
import toast.ToastUtil;

/**
 * @desc 严选新游
 */
public class GameSelectionFragment extends BaseListFragment<GameViewModel> {
    /**
     * Header banner; it is hidden when the response has no cover or the cover's picture is empty.
     */
    private ImageView bannerImage;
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
                .bind(GameInfoVo.class, new SelectionGameItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("严选新游");
        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));
        setLoadingMoreEnabled(false);
        setPullRefreshEnabled(false);
        // The header is inflated without a parent and kept only for its banner view.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.header_banner_img_view, null);
        bannerImage = view.findViewById(R.id.iv_banner);
        addHeaderView(view);
        // The only load call in this file, so the list is filled once; this is why the loader
        // appends with addAllData without clearing first.
        loadGameSelectionList();
    }

    /**
     * Does nothing without a view model. A null response is ignored, and a non-OK one only shows
     * its message in a toast, leaving the banner and list untouched.
     */
    private void loadGameSelectionList() {
        if (mViewModel != null) {
            mViewModel.gameSelectionList(new HttpCallback<GameSelectionItemVo>() {
                @Override
                public void onSuccess(GameSelectionItemVo data) {
                    if (data != null){
                        if (data.isStateOK()){
                            if (data.getData() != null){
                                BannerVo cover = data.getData().getCover();
                                if (cover != null){
                                    // TextUtils.isEmpty covers both a null and an empty picture
                                    // path, hiding the banner in either case.
                                    if (TextUtils.isEmpty(cover.getPic())){
                                        bannerImage.setVisibility(View.GONE);
                                    }else {
                                        bannerImage.setVisibility(View.VISIBLE);
                                        com.bumptech.glide.Glide.with(_mActivity).asBitmap()
                                                .load(cover.getPic())
                                                .placeholder(R.mipmap.img_placeholder_v_2)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                        // Same scaling as the H5 page: full screen width,
                                                        // with height set by the aspect ratio; for example,
                                                        // a 640x320 image on a 1080-pixel screen gets 320 *
                                                        // 1080 / 640 = 540. Without layout params it returns
                                                        // before setting the bitmap.
                                                        if (bitmap != null) {
                                                            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                                                            if (layoutParams == null) {
                                                                return;
                                                            }

                                                            bannerImage.setImageBitmap(bitmap);
                                                            int width = DensityUtil.getScreenWidth(_mActivity);
                                                            int height = bitmap.getHeight() * width / bitmap.getWidth();
                                                            layoutParams.width = width;
                                                            layoutParams.height = height;
                                                            bannerImage.setLayoutParams(layoutParams);
                                                        }
                                                    }
                                                });

                                        // Only a cover that has a picture gets a click handler.
                                        bannerImage.setOnClickListener(v -> onCoverClick(cover, v));
                                    }
                                }else {
                                    bannerImage.setVisibility(View.GONE);
                                }
                                // Adds either all games or one EmptyDataVo placeholder, which the
                                // adapter draws with EmptyDataHolder.
                                if (data.getData().getList() != null && !data.getData().getList().isEmpty()){
                                    addAllData(data.getData().getList());
                                }else {
                                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }

                            }
                        }else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                }
                // Builds the jump from the cover, with null as the middle argument.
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
}
