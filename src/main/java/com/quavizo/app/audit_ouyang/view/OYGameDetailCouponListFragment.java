/*
 * Shows the coupons and recharge cards that belong to one game, whose id and names come from
 * newInstance arguments. Data is fetched through gameinfoPartCoupon on lazy load, on a state
 * refresh and after the user logs in again. Both lists are merged into one adapter, and the page
 * switches between the list and an empty view depending on the result. Claiming a coupon is
 * recorded only in the local LitePal store, keyed by the current user id and the coupon id, and a
 * second claim of the same pair is refused.
 */
package com.quavizo.app.audit_ouyang.view;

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
import com.quavizo.app.audit_ouyang.data.OYGamePartCouponListVo;
import com.quavizo.app.audit_ouyang.data.OYNewCouponListBean;
import com.quavizo.app.audit_ouyang.view.holder.OYNewGameCouponListItemHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.newvip.NewVipFragment;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import constants.EventConstants;

import org.litepal.LitePal;

import toast.ToastUtil;

import account.UserManager;

import dialog.TipsDialog;

import app.game.list.EmptyDataHolder;

import callback.HttpCallback;

/**
 * 优惠券列表
 *
 */
public class OYGameDetailCouponListFragment extends BaseFragment<OYMainViewModel> {

    private int gameid;//游戏id
    private String gameName;//游戏名称
    private String otherGameName;

    private TextView mTvGameCouponName, mTvGameCouponTips;
    private TextView mTvMallCouponName, mTvMallCouponTips;

    private MultiTypeAdapter couponListAdapter;

    private TextView mTvTips;

    private TextView mTvInstructionsTop;

    private LinearLayout mLlEmpty;

    public static OYGameDetailCouponListFragment newInstance(int gameid, String gameName, String otherGameName) {
        OYGameDetailCouponListFragment fragment = new OYGameDetailCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        bundle.putString("gameName", gameName);
        bundle.putString("otherGameName", otherGameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rows shown by couponListAdapter, rebuilt from scratch on each successful load.
     */
    private List<OYNewCouponListBean> gameCouponList = new ArrayList<>();

    private ImageView mIvBack;
    private RecyclerView couponListRecyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_game_detail_coupon_list_v2;
    }

    @Override
    public int getContentResId() {
        return R.id.root_view;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.EVENT_KEY_GAME_COUPON_LIST;
    }

    @Override
    protected String getStateEventTag() {
        // State events for this page are tagged with the game id, so each game's coupon page gets
        // its own tag under the shared coupon-list event key.
        return String.valueOf(gameid);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
            gameName = getArguments().getString("gameName", "");
            otherGameName = getArguments().getString("otherGameName", "");
        }

        mIvBack = findViewById(R.id.iv_back);

        mTvInstructionsTop = findViewById(R.id.tv_instructions_top);

        mLlEmpty = findViewById(R.id.ll_empty);

        mTvTips = findViewById(R.id.tv_tips);

        couponListRecyclerView = findViewById(R.id.coupon_list_recycler_view);
        RecyclerViewNoBugLinearLayoutManager layoutManager2 = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        couponListRecyclerView.setLayoutManager(layoutManager2);
        couponListAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                //游戏券
                .bind(OYNewCouponListBean.class, new OYNewGameCouponListItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        couponListRecyclerView.setAdapter(couponListAdapter);

        mTvGameCouponName = findViewById(R.id.tv_game_coupon_name);
        mTvGameCouponTips = findViewById(R.id.tv_game_coupon_tips);

        mTvMallCouponName = findViewById(R.id.tv_mall_coupon_name);
        mTvMallCouponTips = findViewById(R.id.tv_mall_coupon_tips);



        // Absent names fall back to an empty string through getString's default, so the tips line
        // never shows the word "null".
        mTvTips.setText("* 以下券仅限《" + gameName + "》" + otherGameName + "可用");

        mIvBack.setOnClickListener(v -> pop());

        mTvInstructionsTop.setOnClickListener(v -> {
            // My-coupon page is opened only when checkAuditLogin returns true.
            if (checkAuditLogin()) {
                startFragment(new OYMyCouponFragment());
            }
        });

        findViewById(R.id.tv_rili).setOnClickListener(view -> {
        });
        findViewById(R.id.tv_wuzi).setOnClickListener(view -> {
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getNetWorkData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getNetWorkData();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        getNetWorkData();
    }

    private void getNetWorkData() {

        if (mViewModel != null) {
            mViewModel.gameinfoPartCoupon(gameid, new HttpCallback<OYGamePartCouponListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // The content state is set from onAfter rather than onSuccess, so it does not
                    // depend on the success branch below.
                    showSuccess();
                }

                @Override
                public void onSuccess(OYGamePartCouponListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {

                                // The list is cleared before it is refilled, with game coupons
                                // first and recharge cards after them; for example, 2 coupons and
                                // 1 card give 3 rows, with the card at position 2.
                                gameCouponList.clear();

                                if (data.getData().getGame_coupon() != null && data.getData().getGame_coupon().size() > 0) {
                                    gameCouponList.addAll(data.getData().getGame_coupon());
                                }

                                if (data.getData().getRecharge_card_list() != null && data.getData().getRecharge_card_list().size() > 0) {
                                    gameCouponList.addAll(data.getData().getRecharge_card_list());
                                }

                                couponListAdapter.setDatas(gameCouponList);
                                couponListAdapter.notifyDataSetChanged();

                                // With no rows, the RecyclerView is hidden and the empty layout is
                                // shown; if the response has no data block, neither view is
                                // changed.
                                if(gameCouponList.size() > 0){
                                    couponListRecyclerView.setVisibility(View.VISIBLE);
                                    mLlEmpty.setVisibility(View.GONE);
                                }else {
                                    couponListRecyclerView.setVisibility(View.GONE);
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            // A response whose state is not OK shows the server message, and the
                            // list keeps what it had before.
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    private TipsDialog vipTipsDialog;

    /**
     * 显示VIP提示弹窗
     */
    public void showVipTipsDialog() {
        // The dialog is inflated once and reused, and its button listeners are set again on every
        // call.
        if (vipTipsDialog == null) {
            vipTipsDialog = new TipsDialog(_mActivity,
                    LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_vip_tips, null),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
        }

        vipTipsDialog.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
        });
        vipTipsDialog.findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
            // Confirm closes the dialog first and then opens the VIP page.
            startFragment(new NewVipFragment());
        });
        vipTipsDialog.show();

    }


    /**
     * 领取优惠券
     */
    public void getCoupon(OYNewCouponListBean listBean) {
        boolean claimed = false;
        int userid = UserManager.getInstance().getUserInfo().getUid();
        // Every stored claim is loaded and checked, and the loop does not stop at the first match.
        List<OYNewCouponListBean> claims = LitePal.findAll(OYNewCouponListBean.class);
        if (claims.size() != 0) {
            for (OYNewCouponListBean couponListBean : claims) {
                // A record counts as a claim only when both its user id and its coupon id match;
                // for example, user 7 holding coupon 12 does not block user 8 from claiming coupon
                // 12.
                if (couponListBean.getUserid() != userid || couponListBean.getCoupon_id() != listBean.getCoupon_id()) {

                } else {
                    claimed = true;
                }
            }
        }
        if (!claimed) {
            // The bean is stamped with the current user id before it is saved, so a later call for
            // the same user and coupon finds this row and shows the already-claimed message.
            listBean.setUserid(userid);
            listBean.save();
            ToastUtil.showText("领取成功");
        } else {
            ToastUtil.showText("已经领过了");
        }
    }


    //领取礼品卡
    public void getCard(OYNewCouponListBean listBean) {


    }

}
