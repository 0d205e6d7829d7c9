/*
 * Shows the coupons and recharge cards available for one game, and lets a logged-in user claim
 * them or be sent to the VIP upgrade page. newInstance packs the game id and two name strings into
 * arguments, and initView unpacks them, wires the views and builds the adapter. getNetWorkData
 * fetches the game's coupon data, remembers the VIP level, merges the two lists into couponList
 * and switches between the list and the empty view. It runs on lazy load, state refresh and
 * re-login, and again after every successful claim. receiveCoupon, receiveCard, getVipLevel and
 * showVipTipsDialog are public and are not called in this file.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.community.integral.IntegralFragment;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.core.view.user.newvip.NewVipFragment;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import constants.EventConstants;

import com.quavizo.app.audit_ouyang.view.OYMyCouponFragment;

import app.game.list.EmptyDataHolder;

import gameactivity.GameCouponItemHolder;

import callback.HttpCallback;

import toast.ToastUtil;

import dialog.TipsDialog;

import viewmodel.GameViewModel;

/**
 * @desc 游戏优惠券页
 */
public class GameCouponFragment extends BaseFragment<GameViewModel> {
    private ImageView closeButton;
    private TextView titleView;
    private LinearLayout emptyView;
    private TextView ruleText;
    private RecyclerView couponRecycler;
    /**
     * Single backing list handed to the adapter; it is cleared and refilled in place on each
     * successful fetch, with game coupons first and recharge cards after them.
     */
    private List<GamePartCouponListVo.GamePartCouponList.NewCouponListBean> couponList=new ArrayList<>();
    private MultiTypeAdapter couponAdapter;
    private TextView tabOneText,tabTwoText,tabThreeText,tabFourText;
    /**
     * Stays 0 when no arguments were set; it is sent with the coupon request and also returned as
     * the state event tag.
     */
    private int gameId=0;
    private String gameName;   //游戏名称
    private String otherGameName;   //游戏名称
    /**
     * Created on the first showVipTipsDialog call and reused afterwards.
     */
    private TipsDialog vipTipsDialog;
    /** The user's VIP level from the last fetch; a VIP-only item needs 1 or above. */
    private int vipLevel;

    /**
     * The keys "gameid", "gameName" and "otherGameName" must match the ones read back in initView.
     */
    public static GameCouponFragment newInstance(int gameid, String  gameName, String otherGameName){
        GameCouponFragment fragment=new GameCouponFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("gameid",gameid);
        bundle.putString("gameName",gameName);
        bundle.putString("otherGameName",otherGameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_tx_bank_select;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Arguments are read before the rule text is built below, because that text is made from
        // the two names; missing name keys fall back to empty strings.
        if (getArguments()!=null){
            gameId=getArguments().getInt("gameid");
            gameName=getArguments().getString("gameName","");
            otherGameName=getArguments().getString("otherGameName","");
        }
        closeButton=findViewById(R.id.iv_close_win);
        titleView=findViewById(R.id.tv_coupon_title);
        emptyView=findViewById(R.id.empty_view);
        ruleText=findViewById(R.id.iv_new_hand_rule);
        couponRecycler=findViewById(R.id.recyclerView);
        couponRecycler.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(_mActivity));
        // Game coupons and recharge cards share the NewCouponListBean holder, while EmptyDataVo
        // gets its own; the fragment is stored on the adapter under tag_fragment.
        couponAdapter=new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GamePartCouponListVo.GamePartCouponList.NewCouponListBean.class,new GameCouponItemHolder(_mActivity))
                .bind(EmptyDataVo.class,new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment,this);
        couponRecycler.setAdapter(couponAdapter);
        tabOneText=findViewById(R.id.tv_gift_tab_one);
        tabTwoText=findViewById(R.id.tv_gift_tab_two);
        tabThreeText=findViewById(R.id.tv_gift_tab_three);
        tabFourText=findViewById(R.id.tv_gift_tab_four);
        // With gameName "A" and otherGameName "B" the rule reads "* 以下券仅限《A》B可用".
        ruleText.setText("* 以下券仅限《"+gameName+"》"+otherGameName+"可用");
        closeButton.setOnClickListener(v -> pop());
        // Tapping the title opens the user's own coupon page, but only when checkLogin passes.
        titleView.setOnClickListener(v -> {
            if (checkLogin()){
                startFragment(new OYMyCouponFragment());
            }
        });
        // These two views are looked up by raw id and open the integral page and the task center.
        findViewById(2131299054).setOnClickListener(v -> startFragment(new IntegralFragment()));
        findViewById(2131299670).setOnClickListener(v -> startFragment(TaskCenterFragment.newInstance()));
    }

    /**
     * Does nothing when no view model is attached. A null response changes nothing, and a response
     * whose state is not OK keeps the old list and shows the server message as an error toast.
     */
    private void getNetWorkData(){
        if (mViewModel!=null){
            mViewModel.gameinfoPartCoupon(gameId, new HttpCallback<GamePartCouponListVo>() {
                @Override
                public void onSuccess(GamePartCouponListVo data) {
                    if (data!=null){
                        if (data.isStateOK()){
                            if (data.getData()!=null){
                                // Clearing first means a reload replaces the list rather than
                                // appending to it; for example, 2 coupons and 3 cards give a list
                                // of 5, in that order.
                                couponList.clear();
                                // Saved on every OK fetch, so getVipLevel reflects the latest
                                // response.
                                vipLevel = data.getData().getVip_level();
                                if (data.getData().getGame_coupon()!=null&&data.getData().getGame_coupon().size()>0){
                                    couponList.addAll(data.getData().getGame_coupon());
                                }
                                if (data.getData().getRecharge_card_list()!=null&&data.getData().getRecharge_card_list().size()>0){
                                    couponList.addAll(data.getData().getRecharge_card_list());
                                }
                                // The same couponList instance is passed each time, then the whole
                                // adapter is redrawn.
                                couponAdapter.setDatas(couponList);
                                couponAdapter.notifyDataSetChanged();
                                // An empty merged list hides the recycler and shows emptyView
                                // instead.
                                if (couponList.size()>0){
                                    couponRecycler.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }else {
                                    couponRecycler.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            ToastUtil.error(_mActivity,data.getMsg());
                        }
                    }
                }

                // showSuccess sits in onAfter rather than onSuccess, so it is called without
                // checking the response.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    /**
     * Reloads on a state refresh; lazyLoad and onUserReLogin below reload the same way, so a login
     * change also re-fetches the VIP level.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getNetWorkData();
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.GAME_COUPON_STATE;
    }

    /**
     * The game id as text; for example, 42 gives "42".
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(gameId);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getNetWorkData();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        getNetWorkData();
    }

    /**
     * Claims one coupon by id. The three checks run left to right and stop at the first that
     * fails, so real name and phone binding are only checked for a logged-in user. On an OK reply
     * it shows a success toast and re-fetches the whole list; otherwise it shows the server
     * message, and a null reply is ignored.
     */
    public void receiveCoupon(int couponid){
        if (checkLogin() && checkUserHasRealName() && checkUserBindPhoneTips1()){
            if (mViewModel!=null){
                mViewModel.getCoupon(couponid, new HttpCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo data) {
                        if (data!=null){
                            if (data.isStateOK()){
                                ToastUtil.success(_mActivity,"领取成功");
                                getNetWorkData();
                            }else {
                                ToastUtil.error(_mActivity,data.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as receiveCoupon, but it claims a recharge card through getCard.
     */
    public void receiveCard(int cardid){
        if (checkLogin() && checkUserHasRealName() && checkUserBindPhoneTips1()){
            if (mViewModel!=null){
                mViewModel.getCard(cardid, new HttpCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo data) {
                        if (data!=null){
                            if (data.isStateOK()){
                                ToastUtil.success(_mActivity,"领取成功");
                                getNetWorkData();
                            }else {
                                ToastUtil.error(_mActivity,data.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns 0 until the first OK fetch; the field comment gives the VIP-only threshold.
     */
    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Shows the VIP upgrade prompt, building the dialog only once. Both click listeners are set
     * again on each call, replacing the previous ones.
     */
    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new TipsDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.dialog_vip_upgrade_tips, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }

        // Cancel only dismisses; the isShowing check avoids dismissing a dialog that is already
        // closed.
        vipTipsDialog.findViewById(R.id.tv_vip_tips_cancel).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
        });
        // Confirm closes the dialog first, then opens the VIP page.
        vipTipsDialog.findViewById(R.id.tv_vip_tips_confirm).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
            startFragment(new NewVipFragment());
        });
        vipTipsDialog.show();
    }
}
