/*
 * Shows a ranked game list with three tabs (hot, new, discount) and a banner image above it. A tab
 * tap, or the performClick made during setup, stores the type in rankType and calls loadRankData,
 * and pull-to-refresh reloads whatever rankType holds at that moment. A successful response
 * reloads the banner, scales it to the screen width and refills the adapter with list items
 * numbered from 1. The hasLoaded flag lets the first request run without the loading dialog, while
 * later requests show it until onAfter dismisses it and stops the refresh spinner.
 */
package com.quavizo.app.core.view.game;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gameactivity.GameInfoHolder;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.quavizo.app.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;

import constants.EventConstants;

import glide.GlideApp;

import app.game.list.EmptyDataHolder;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;
import toast.ToastUtil;

import viewmodel.GameViewModel;

//* Description: 游戏排行榜-游戏排行榜 Fragment
public class GameRankFragment extends BaseFragment<GameViewModel> implements View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rankList;
    private MultiTypeAdapter adapter;

    private TextView hotTab, newTab, discountTab;
    private ImageView bannerImage;

    private LoadingDialog loadingDialog;

    /**
     * Becomes true in the first onBefore, so only the first request skips the loading dialog and
     * every later one shows it.
     */
    private boolean hasLoaded = false;

    /**
     * After a tab click this holds "hot", "new" or "discount"; it is the type that loadRankData
     * sends, the type that pull-to-refresh reloads, and the state event tag.
     */
    private String rankType;

    /**
     * The type is stored under the "type" argument and read back in initView, where any value
     * other than the three tab types selects the hot tab.
     */
    public static GameRankFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        GameRankFragment fragment = new GameRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.GAME_RANK;
    }

    @Override
    protected String getStateEventTag() {
        // String.valueOf gives the text "null" instead of throwing if rankType has not been set
        // yet.
        return String.valueOf(rankType);
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();

    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            // "hot" is the default when the arguments have no "type" key.
            rankType = getArguments().getString("type", "hot");
        }

        findViewById(R.id.btn_back).setOnClickListener(v -> pop());

        hotTab = findViewById(R.id.tab_hot);
        newTab = findViewById(R.id.tab_new);
        discountTab = findViewById(R.id.tab_discount);
        bannerImage = findViewById(R.id.banner_image);

        rankList = findViewById(R.id.rank_list);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the status bar height moves sv_content down below the status bar.
        params.setMargins(0, DensityUtil.getStatusBarHeight(_mActivity), 0, 0);
        findViewById(R.id.sv_content).setLayoutParams(params);

        // The dialog cannot be dismissed by the user, so it stays up until onAfter closes it.
        loadingDialog = new LoadingDialog.Builder(_mActivity)
                .setMessage("加载中")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary
                , android.R.color.holo_blue_bright
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light
        );
        // Refresh reloads the current rankType and leaves the tab styling unchanged.
        refreshLayout.setOnRefreshListener(this::reloadCurrentType);

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        rankList.setLayoutManager(layoutManager);

        // Rows are matched to holders by their item class, and the adapter is tagged with this
        // fragment under R.id.tag_fragment.
        adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameInfoHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        rankList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);


        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);

        // performClick sends the first selection through onClick, so the tab gets the same
        // highlight and data load as a user tap.
        if (rankType.equals("hot")) {
            hotTab.performClick();
        } else if (rankType.equals("new")) {
            newTab.performClick();
        } else if (rankType.equals("discount")) {
            discountTab.performClick();
        } else {
            hotTab.performClick();
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    private void reloadCurrentType() {
        loadRankData(rankType);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each case sets rankType first, gives the chosen tab the blue drawable and #0089F8 text,
        // clears the other two to no background and white text, and then loads that type. Setting
        // rankType first matters because refresh reuses it.
        switch (v.getId()) {
            case R.id.tab_hot:
                rankType = "hot";
                hotTab.setBackgroundResource(R.drawable.radius_16dp_blue);
                newTab.setBackground(null);
                discountTab.setBackground(null);

                hotTab.setTextColor(Color.parseColor("#0089F8"));
                newTab.setTextColor(Color.parseColor("#FFFFFF"));
                discountTab.setTextColor(Color.parseColor("#FFFFFF"));
                loadRankData(rankType);
                break;
            case R.id.tab_new:
                rankType = "new";
                hotTab.setBackground(null);
                newTab.setBackgroundResource(R.drawable.radius_16dp_blue);
                discountTab.setBackground(null);

                hotTab.setTextColor(Color.parseColor("#FFFFFF"));
                newTab.setTextColor(Color.parseColor("#0089F8"));
                discountTab.setTextColor(Color.parseColor("#FFFFFF"));
                loadRankData(rankType);
                break;
            case R.id.tab_discount:
                rankType = "discount";
                hotTab.setBackground(null);
                newTab.setBackground(null);
                discountTab.setBackgroundResource(R.drawable.radius_16dp_blue);

                hotTab.setTextColor(Color.parseColor("#FFFFFF"));
                newTab.setTextColor(Color.parseColor("#FFFFFF"));
                discountTab.setTextColor(Color.parseColor("#0089F8"));
                loadRankData(rankType);

                break;
            default:
                break;
        }
    }


    /**
     * Requests the ranking for one type and updates the banner and list from the response.
     */
    public void loadRankData(String type) {
        // When there is no view model, nothing is requested and none of the callbacks below run.
        if (mViewModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            mViewModel.getGameRankData(params, new HttpCallback<MainGameRankDataVo>() {
                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        // A response that is not OK only shows its message in a toast, and the
                        // current banner and list stay as they are.
                        if (data.isStateOK()) {
                            // When the payload is null, the banner and the list are both left
                            // untouched.
                            if (data.data != null) {
                                BannerVo cover = data.data.cover;
                                if (cover != null) {
                                    // Visibility is set only in this branch; the default-image
                                    // branch below does not change it.
                                    bannerImage.setVisibility(View.VISIBLE);
                                    //加载图片
                                    GlideApp.with(_mActivity)
                                            .asBitmap()
                                            .load(cover.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    // The bitmap height is scaled so the image fills the
                                                    // screen width. For example, a 750x300 image on a
                                                    // 1080-pixel-wide screen gives h = 300 * 1080 / 750
                                                    // = 432. The multiplication comes before the
                                                    // division so that integer math keeps its precision.
                                                    if( resource!=null && bannerImage.getLayoutParams()!=null){
                                                        bannerImage.setImageBitmap(resource);
                                                        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();

                                                        int screenW = DensityUtil.getScreenWidth(_mActivity);
                                                        int h = resource.getHeight() * screenW / resource.getWidth();

                                                        layoutParams.width = screenW;
                                                        layoutParams.height = h;

                                                        bannerImage.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            });
                                    // The listener captures this response's cover, so a tap opens
                                    // the banner that is currently loaded.
                                    bannerImage.setOnClickListener(v -> jumpToBanner(cover, v));
                                } else {
                                    // When there is no cover, the bundled ranking image is shown
                                    // at the same screen-width scaling.
                                    GlideApp.with(_mActivity)
                                            .asBitmap()
                                            .load(R.mipmap.ic_game_ranking_1)
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    if( resource!=null && bannerImage.getLayoutParams()!=null){
                                                        bannerImage.setImageBitmap(resource);
                                                        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();

                                                        int screenW = DensityUtil.getScreenWidth(_mActivity);
                                                        int h = resource.getHeight() * screenW / resource.getWidth();

                                                        layoutParams.width = screenW;
                                                        layoutParams.height = h;

                                                        bannerImage.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            });
                                    // The listener is cleared so that tapping the default image
                                    // does not jump to a cover from an earlier response.
                                    bannerImage.setOnClickListener(null);
                                }

                                // The adapter is cleared before new items are added, so switching
                                // tabs replaces the list instead of adding to it; an empty or null
                                // list leaves it empty.
                                adapter.clear();
                                if (data.data.list != null && !data.data.list.isEmpty()) {
                                    // Rank numbers start at 1 and run in response order, so the
                                    // third item gets index 3, and numbering restarts on every
                                    // load.
                                    int index = 1;
                                    for (GameInfoVo gameInfoVo : data.data.list) {
                                        gameInfoVo.setIndexPosition(index++);
                                    }
                                    adapter.addAllData(data.data.list);
                                }
                                adapter.notifyDataSetChanged();
                                // Scrolls back to the top so the new ranking is shown from its
                                // first place.
                                rankList.smoothScrollToPosition(0);
                            }
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    hideRefreshing();
                    // The dialog is dismissed only if it is showing, because the first request
                    // never opens it.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    if (!hasLoaded) {
                        hasLoaded = true;
                    } else {
                        // Every request after the first shows the blocking dialog, including tab
                        // switches and pull-to-refresh.
                        loadingDialog.show();
                    }
                }

                /**
                 * Banner 跳转
                 */
                private void jumpToBanner(BannerVo data,View view){
                    // Builds the jump target from the cover's page type and param, with null as
                    // the middle argument, and runs it with the hosting activity.
                    OYAppJumpInfoBean jumpInfoBean = new OYAppJumpInfoBean(data.getPage_type(),null,data.getParam());
                    new OYAppJumpAction(GameRankFragment.this._mActivity).jumpAction(jumpInfoBean);
                }
            });
        }
    }

    private void onItemClick(View itemView, int position, Object object) {
        // Only GameInfoVo rows open the game details page, which receives the game id; clicks on
        // any other row type are ignored.
        if (object instanceof GameInfoVo) {
            GameInfoVo gameInfoVo = (GameInfoVo) object;
            startFragment(OYGameDetailsFragment1.newInstance(gameInfoVo.getGameid()));
        }
    }

    private void hideRefreshing() {
        // setRefreshing(false) is called only when the spinner is active, since loads started by
        // tab taps never start it.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
