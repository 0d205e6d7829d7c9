/*
 * Shows the signed-in user's profile and a set of shortcut rows. The view is refilled from the
 * account cache in UserManager when it is built, when the list is pulled down, when a login or
 * logout event arrives, when a child page returns RESULT_OK, and when the user confirms logout.
 * initView must run bindViews before setData, because setData writes to the views that bindViews
 * looks up. AppConfig.appMode sets the labels, icons and targets of the favourite, coupon and
 * gift-bag rows, with separate branches for mode 2, mode 3 and every other value. Most shortcut
 * clicks must pass checkAuditLogin first.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.AccountNavigator;
import com.quavizo.app.utils.DataMaskUtils;
import com.quavizo.app.widget.VerticalSwipeRefreshLayout;

import event.EventMessage;
import account.UserManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.DensityUtil;
import toast.ToastUtil;

import glide.GlideApp;

/**
 * Acts as its own click listener: every row registered in bindViews sends its click to onClick,
 * which branches on the view id.
 */
public class OYUserMainFragment extends BaseFragment<OYCommunityViewModel> implements View.OnClickListener {

    /**
     * Request codes passed to startForResult; onFragmentResult redraws on RESULT_OK without
     * checking which of the two came back.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 2001;
    private static final int REQUEST_CODE_CERTIFICATION = 2002;

    private int count;

    private AppCompatImageView mProfileImage;
    private TextView mTvUserNickname;
    private TextView mTvUsername;
    private TextView mTvUserBindPhone;

    private LinearLayout mLlRealNameSystem;
    private TextView mTvRealNameSystem;
    private ImageView mIvArrowRealNameSystem;

    private LinearLayout mLlAccountCancel;
    private Button mBtnLogout;

    private VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollView scrollView;
    private LinearLayout mLlLayoutAccount;
    private LinearLayout mLlRecord;
    private TextView mTvRecord;

    private TextView mTvCoupon,mTvGiftbag;
    private ImageView mIvCoupon,mIvGiftbag;

    /**
     * Returns the id of the content container inside the layout that getLayoutResId returns.
     */
    @Override
    public int getContentResId() {
        return R.id.ll_content_view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_user_main;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        bindViews();
        setData();
    }

    /**
     * Looks up each view once, sends clicks to onClick, styles the logout button, sets up
     * pull-to-refresh through init, and sets the shortcut rows' text and icons for the current app
     * mode.
     */
    private void bindViews() {

        mProfileImage = (AppCompatImageView) findViewById(R.id.iv_user_avatar);
        mTvUserNickname = (TextView) findViewById(R.id.tv_user_nickname);
        mTvUsername = (TextView) findViewById(R.id.tv_username);
        mLlLayoutAccount = (LinearLayout) findViewById(R.id.ll_layout_account);
        mTvUserBindPhone = (TextView) findViewById(R.id.tv_user_bind_phone);

        mLlRealNameSystem = (LinearLayout) findViewById(R.id.ll_real_name_system);
        mTvRealNameSystem = (TextView) findViewById(R.id.tv_real_name_system);
        mIvArrowRealNameSystem = (ImageView) findViewById(R.id.iv_arrow_real_name_system);
        mLlRecord = (LinearLayout)findViewById(R.id.ll_record);
        mTvRecord = (TextView) findViewById(R.id.tv_record);
        mLlAccountCancel = (LinearLayout) findViewById(R.id.ll_account_cancel);

        mIvCoupon = (ImageView) findViewById(R.id.iv_coupon);
        mTvCoupon = (TextView)findViewById(R.id.tv_coupon);
        mIvGiftbag = (ImageView) findViewById(R.id.iv_giftbag);
        mTvGiftbag = (TextView) findViewById(R.id.tv_giftbag);

        // These four rows are needed only to attach the listener, so they stay locals and are not
        // kept as fields.
        LinearLayout mLlBindPhone = (LinearLayout) findViewById(R.id.ll_bind_phone);
        LinearLayout mLlChangePassword = (LinearLayout) findViewById(R.id.ll_change_password);
        LinearLayout mLlPrivacyPolicy = (LinearLayout) findViewById(R.id.ll_privacy_policy);
        LinearLayout mLlUserAgreement = (LinearLayout) findViewById(R.id.ll_user_agreement);

        findViewById(R.id.ll_coupon).setOnClickListener(this);
        // 客服
        findViewById(R.id.ll_kefu_1).setOnClickListener(this);
        // Both customer-service rows share one case in onClick and open the same page.
        findViewById(R.id.ll_kefu_2).setOnClickListener(this);
        findViewById(R.id.ll_favourite).setOnClickListener(this);
        findViewById(R.id.ll_giftbag).setOnClickListener(this);

        mProfileImage.setOnClickListener(this);
        mTvUserNickname.setOnClickListener(this);
        mLlBindPhone.setOnClickListener(this);
        mLlChangePassword.setOnClickListener(this);
        mLlUserAgreement.setOnClickListener(this);
        mLlPrivacyPolicy.setOnClickListener(this);
        mLlAccountCancel.setOnClickListener(this);
        mLlRecord.setOnClickListener(this);


        // Logout button background: a white rounded rectangle whose corner radius is 20 scaled by
        // the inherited density field, e.g. 40 px at a density of 2.0.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(density*20);
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        mBtnLogout = (Button) findViewById(R.id.btn_logout);
        mBtnLogout.setBackground(gradientDrawable);
        mBtnLogout.setOnClickListener(this);

        init();
        // The record row is shown only when the record text is non-empty, with a trailing arrow
        // appended; its click is handled in onClick.
        if (TextUtils.isEmpty("ICP备00000000号-1")) {
            mLlRecord.setVisibility(View.GONE);
        } else {
            mLlRecord.setVisibility(View.VISIBLE);
            mTvRecord.setText("ICP备00000000号-1 >");
        }
        // Mode 2 sets the favourite title to "my favourites" and turns the coupon and gift-bag
        // rows into current rentals and rental history. Mode 3 sets the same title and turns those
        // rows into messages and orders. Any other mode labels the coupon row "my gift packs" and
        // the gift-bag row "my coupons", and leaves the favourite title as the layout has it.
        if(AppConfig.appMode == 2){//租号
            TextView tvTitle = findViewById(R.id.tv_favourite_title);
            tvTitle.setText("我的收藏");

            mIvCoupon.setImageResource(R.mipmap.ic_media_mine_rent);
            mTvCoupon.setText("当前租号");
            mIvGiftbag.setImageResource(R.mipmap.ic_media_mine_rent_history);
            mTvGiftbag.setText("历史租号");

        }else if (AppConfig.appMode == 3){
            TextView tvTitle = findViewById(R.id.tv_favourite_title);
            tvTitle.setText("我的收藏");

            mTvCoupon.setText("我的消息");
            mIvCoupon.setImageResource(R.mipmap.ic_media_mine_rent_message);
            mTvGiftbag.setText("我的订单");
            mIvGiftbag.setImageResource(R.mipmap.ic_media_mine_order);
        }else{
            mIvCoupon.setImageResource(R.mipmap.ic_media_mine_coupon);
            mTvCoupon.setText("我的礼包");
            mIvGiftbag.setImageResource(R.mipmap.ic_media_mine_giftbag);
            mTvGiftbag.setText("我的领券");
        }
    }

    /**
     * Configures pull-down refresh: its colour cycle, a listener that reruns initData, and the
     * ScrollView registered as the layout's scroll-up child.
     */
    private void init() {
        mSwipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        mSwipeRefreshLayout.setScrollUpChild(scrollView);
    }

    /**
     * Clears the spinner at once, then rebuilds the view from whatever UserManager.getUserInfo
     * returns at that moment.
     */
    private void initData() {

        // The null check covers a call made before init has assigned the layout.
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        setData();

    }


    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static OYUserMainFragment newInstance() {
        Bundle args = new Bundle();
        OYUserMainFragment fragment = new OYUserMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Redraws after the base class handles a re-login, so the header and account rows follow the
     * new session.
     */
    @Override
    protected void onAuditUserReLogin() {
        super.onAuditUserReLogin();
        setData();
    }

    /**
     * Only the LOGIN and LOGOUT codes trigger a redraw; any other event code passed on by onEvent
     * is ignored here.
     */
    private void onAuditUserLoginOrLogoutListener(EventMessage eventMessage) {
        if (eventMessage.getCode() == EventMessage.LOGIN || eventMessage.getCode() == EventMessage.LOGOUT) {
            setData();
        }
    }

    /**
     * If the user is logged in and cached info exists, it shows the account rows, the logout
     * button and the avatar. If there is no cached info, or no login, it falls back to one
     * logged-out look. That look resets the avatar and name fields and hides the account sections,
     * so an earlier user's values do not stay on screen.
     */
    private void setData() {
        if (UserManager.getInstance().isLogin()) {//已登录
            LhhUserInfoVo.DataBean cacheUserInfoVo = UserManager.getInstance().getUserInfo();
            if(null != cacheUserInfoVo){
                mLlLayoutAccount.setVisibility(View.VISIBLE);
                mLlAccountCancel.setVisibility(View.VISIBLE);
                mBtnLogout.setVisibility(View.VISIBLE);

                // The avatar loads as a bitmap with corners rounded by 3 scaled by device density
                // (e.g. 9 px at density 3.0), and the sign-in placeholder shows until the image
                // arrives.
                GlideApp.with(_mActivity)
                        .asBitmap()
                        .load(cacheUserInfoVo.getUser_icon())
                        .transform(new RoundedCorners((int)(DensityUtil.getDensity(_mActivity) * 3)))
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .into(mProfileImage);

                mTvUserNickname.setText(cacheUserInfoVo.getUser_nickname());
                mTvUsername.setText(cacheUserInfoVo.getUsername());

                // An empty or null mobile shows "not set" (未设置); onClick later passes this shown
                // text to the bind-phone page.
                String mobile = cacheUserInfoVo.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    mTvUserBindPhone.setText("未设置");
                } else {
                    mTvUserBindPhone.setText(mobile);
                }

                String real_name = cacheUserInfoVo.getReal_name();
                String id_card = cacheUserInfoVo.getId_card();
                // Real-name counts as done only when both name and ID card are non-empty. If not,
                // the row shows "not set" and its arrow, and opens certification for result. If
                // done, the masked name and ID are joined by a comma, and the click is removed so
                // the row cannot reopen certification.
                if (TextUtils.isEmpty(real_name) || TextUtils.isEmpty(id_card)) {
                    mTvRealNameSystem.setText("未设置");
                    mIvArrowRealNameSystem.setVisibility(View.VISIBLE);
                    mLlRealNameSystem.setOnClickListener(v -> startForResult(new OYCertificationFragment(), REQUEST_CODE_CERTIFICATION));
                } else {
                    String realNameDesensitization = DataMaskUtils.maskRealName(real_name);
                    String idCardDesensitization = DataMaskUtils.maskIdCard(id_card);
                    mTvRealNameSystem.setText(realNameDesensitization + "," + idCardDesensitization);
                    mIvArrowRealNameSystem.setVisibility(View.GONE);
                    mLlRealNameSystem.setOnClickListener(null);
                }
            }else{
                // Logged in but with no cached user info: same reset as the logged-out branch
                // below.
                mProfileImage.setImageResource(R.mipmap.ic_user_login_new);
                mTvUserNickname.setText("未登录");
                mTvUsername.setText("");
                mLlLayoutAccount.setVisibility(View.GONE);
                mLlAccountCancel.setVisibility(View.GONE);
                mBtnLogout.setVisibility(View.GONE);
            }
        } else {//未登录
            mProfileImage.setImageResource(R.mipmap.ic_user_login_new);
            mTvUserNickname.setText("未登录");
            mTvUsername.setText("");
            mLlLayoutAccount.setVisibility(View.GONE);
            mLlAccountCancel.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * The base class handles the event first, then the login or logout check runs.
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        onAuditUserLoginOrLogoutListener(eventMessage);
    }

    /**
     * Any child started with startForResult that ends with RESULT_OK, bind-phone or certification
     * alike, triggers a full redraw so the new phone or real-name data appears.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setData();
        }
    }

    /**
     * Most rows call checkAuditLogin first and stop on false; the logout, agreement,
     * customer-service and record rows skip it. The favourite, coupon and gift-bag rows pick their
     * target page by AppConfig.appMode, following the same mode split bindViews used for their
     * labels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar and nickname taps only run the login check; they open nothing for a signed-in
            // user.
            case R.id.iv_user_avatar://头像
            case R.id.tv_user_nickname://昵称
                if(!checkAuditLogin()){
                    return;
                }
                break;
            case R.id.ll_bind_phone:
                if(!checkAuditLogin()){
                    return;
                }
                // The first argument tells the bind-phone page whether a number is already bound;
                // the second passes the row's shown text, which is the number or "not set". With
                // no cached info, nothing opens.
                LhhUserInfoVo.DataBean bindPhoneUserInfoVo = UserManager.getInstance().getUserInfo();
                if(null != bindPhoneUserInfoVo){
                    if (!TextUtils.isEmpty(bindPhoneUserInfoVo.getMobile())) {
                        startForResult(OYBindPhoneFragment.newInstance(true, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                    } else {
                        startForResult(OYBindPhoneFragment.newInstance(false, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                    }
                }
                break;
            case R.id.ll_change_password://修改密码
                if(!checkAuditLogin()){
                    return;
                }
                // Changing the password needs a bound mobile; without one, only a warning toast is
                // shown. With no cached info, nothing happens.
                LhhUserInfoVo.DataBean cacheUserInfoVo = UserManager.getInstance().getUserInfo();
                if(null != cacheUserInfoVo){
                    if (!TextUtils.isEmpty(cacheUserInfoVo.getMobile())) {
                        _mActivity.start(OYModifyPasswordFragment.newInstance());
                    } else {
                        ToastUtil.showWarning("您还未绑定手机号");
                    }
                }

                break;
            // No login check here: setData shows the logout button only while a logged-in user has
            // cached info.
            case R.id.btn_logout:
                userLogout();
                break;
            case R.id.ll_account_cancel:
                if(!checkAuditLogin()){
                    return;
                }

                _mActivity.start(AccountNavigator.newAccountCancelFragment());
                break;
            case R.id.ll_user_agreement:
                goAuditUserAgreement();
                break;
            case R.id.ll_privacy_policy:
                goAuditPrivacyAgreement();
                break;
            case R.id.ll_kefu_1:
            case R.id.ll_kefu_2:
                startFragment(new AopKefuCenterFragment());
                break;
            case R.id.ll_favourite:
                if(!checkAuditLogin()){
                    return;
                }
                // Mode 2 always opens the main-game favourites. Mode 3 opens them only when
                // OYFragment.MAIN_GAME is set, and otherwise opens the transaction record page
                // with argument 0. Other modes open the game favourites list.
                if(AppConfig.appMode == 2){//租号
                    startFragment(new OyMyFavouriteMainGameListFragment());
                }else if(AppConfig.appMode == 3){
                    if(OYFragment.MAIN_GAME){//主游收藏
                        startFragment(new OyMyFavouriteMainGameListFragment());
                    }else{
                        startFragment(OYTransactionRecordFragment1.newInstance(0));
                    }
                }else{
                    startFragment(new OyMyFavouriteGameListFragment());
                }
                break;
            case R.id.ll_record:
                BrowserActivity.start(_mActivity,"https://beian.miit.gov.cn/");
                break;
            case R.id.ll_coupon:
                //我的礼包
                if(!checkAuditLogin()){
                    return;
                }
                // In mode 2, the first argument 1 marks this row, against 2 for the gift-bag row.
                // AppConfig.rentListFlag decides whether the overload with a trailing true is
                // used.
                if(AppConfig.appMode == 2){//租号
                    if(AppConfig.rentListFlag){
                        startFragment(OYMyRentListFragment.newInstance(1,true));
                    }else{
                        startFragment(OYMyRentListFragment.newInstance(1));
                    }
                }else if(AppConfig.appMode == 3){

                    startFragment(new OYMyMessageFragment());
                }else {
                    startFragment(new OYMyCardListFragment());
                }
                break;
            case R.id.ll_giftbag:
                //我的领券
                if(!checkAuditLogin()){
                    return;
                }
                if(AppConfig.appMode == 2){//租号
                    if(AppConfig.rentListFlag){
                        startFragment(OYMyRentListFragment.newInstance(2,true));
                    }else{
                        startFragment(OYMyRentListFragment.newInstance(2));
                    }

                }else if(AppConfig.appMode == 3){
                    // Mode 3 reuses the transaction record page, with argument 1 where the
                    // favourite row passes 0.
                    startFragment(OYTransactionRecordFragment1.newInstance(1));
                }else{
                    startFragment(new OYMyCouponFragment());
                }

                break;
            default:
                break;
        }
    }


    /**
     * Asks for confirmation before logging out. Only the positive button calls UserManager logout
     * and then redraws, which hides the account rows and the logout button itself.
     */
    private void userLogout() {
        // 确认退出登录
        new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("是否退出登录")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    UserManager.getInstance().logout();
                    setData();
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }




}
