/*
 * Shows a purchase screen for a single game passed in as a serialized argument, lets the user pick
 * a rental length and quantity, and starts payment. initView reads the game from the arguments and
 * binds views and listeners. initData then fills in prices and clicks a default option, so the
 * listeners set hire_hour and the shown price. hire_hour, count, isChecked and the inherited
 * PAY_TYPE are shared between the click handlers and marketGetAccount, which sends them through
 * the view model and opens the returned payment URL in a browser. AppConfig.channelType decides
 * which rows are visible, the default option, the name and zone text, and which agreement page
 * opens.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.view.BaseVmFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.utils.DataMaskUtils;

import callback.HttpCallback;
import toast.ToastUtil;
import image.ImageLoader;
import dialog.TipsDialog;
import account.UserManager;

/**
 * Holds the user's choices in fields rather than view state, so every handler reads hire_hour,
 * count, isChecked and PAY_TYPE directly when it needs them.
 */
public class BuyOrderFragment extends BaseVmFragment<OYMainViewModel> {

    private ImageView mIvIcon;

    private TextView mTvName;
    private TextView mTvGameClient;
    private LinearLayout mLlHour;
    private TextView mTvHourTitle;
    private TextView mTvHourAmount;
    private LinearLayout mLlTenHour;
    private TextView mTvTenHourTitle;
    private TextView mTvTenHourAmount;
    private TextView mTvTenHourTips;
    private LinearLayout mLlDay;
    private TextView mTvDayTitle;
    private TextView mTvDayAmount;
    private TextView mTvDayTips;
    private LinearLayout mLlCount;
    private ImageView mIvDown;
    private TextView mTvCount;
    private ImageView mIvUp;
    private TextView mTvActualPrice;
    private TextView mTvAgreement;
    private LinearLayout mLinAliPay;
    private ImageView mIvAliPay;
    private LinearLayout mLinWechatPay;
    private ImageView mIvWechatPay;
    private TextView mTvPay;


    //租用时长（小时）：1、5 或 10
    private int hire_hour = 1;

    //购买数量
    private int count = 1;

    /**
     * Agreement checkbox state, flipped by tapping mTvAgreement; the pay button refuses to
     * continue while it is false.
     */
    private boolean isChecked = false;


    /**
     * Stores the game under the "gameInfoVo" key, which initView reads back; a fragment created
     * without it leaves gameBean null.
     */
    public static BuyOrderFragment newInstance(GameInfoVo infoVo){
        BuyOrderFragment fragment = new BuyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfoVo",infoVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_buy_order;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    protected int getPayAction() {
        //购买
        return 1;
    }

    /**
     * Set only in initView from the arguments and may be null; then initData leaves the game
     * details unfilled and the pay button returns at once.
     */
    private GameInfoVo gameBean;

    /**
     * Reads the game before super.initView so it is set for anything that runs from there, then
     * binds views before initData, which fills those views and calls performClick on listeners
     * registered in initView.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null){
            gameBean = (GameInfoVo) getArguments().getSerializable("gameInfoVo");
        }

        super.initView(savedInstanceState);

        showSuccess();

        initView();
        initData();
    }

    private void initView(){
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            pop();
        });

        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);
        mTvGameClient = findViewById(R.id.tv_game_client);
        mLlHour = findViewById(R.id.ll_hour);
        mTvHourTitle = findViewById(R.id.tv_hour_title);
        mTvHourAmount = findViewById(R.id.tv_hour_amount);

        mLlTenHour = findViewById(R.id.ll_ten_hour);
        mTvTenHourTitle = findViewById(R.id.tv_ten_hour_title);
        mTvTenHourAmount = findViewById(R.id.tv_ten_hour_amount);
        mTvTenHourTips = findViewById(R.id.tv_ten_hour_tips);

        mLlDay = findViewById(R.id.ll_day);
        mTvDayTitle = findViewById(R.id.tv_day_title);
        mTvDayAmount = findViewById(R.id.tv_day_amount);
        mTvDayTips = findViewById(R.id.tv_day_tips);

        mLlCount = findViewById(R.id.ll_count);
        mIvDown = findViewById(R.id.iv_down);
        mTvCount = findViewById(R.id.tv_count);
        mIvUp = findViewById(R.id.iv_up);
        mTvActualPrice = findViewById(R.id.tv_actual_price);
        mTvAgreement = findViewById(R.id.tv_agreement);
        mLinAliPay = findViewById(R.id.lin_ali_pay);
        mIvAliPay = findViewById(R.id.iv_ali_pay);
        mLinWechatPay = findViewById(R.id.lin_wechat_pay);
        mIvWechatPay = findViewById(R.id.iv_wechat_pay);
        mTvPay = findViewById(R.id.tv_pay);

        // Only channels 2 and 3 change these rows; any other value keeps the visibility given in
        // the layout.
        if (AppConfig.channelType == 2) {
            findViewById(R.id.lin_hour).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_title_day).setVisibility(View.VISIBLE);
        } else if (AppConfig.channelType == 3){
            //审核渠道
            findViewById(R.id.lin_hour).setVisibility(View.GONE);
            findViewById(R.id.lin_title_day).setVisibility(View.GONE);
        }

        // PAY_TYPE is the inherited payment selector sent with the order; 1 and 2 are the only
        // values initPayView draws.
        mLinAliPay.setOnClickListener(view -> {
            PAY_TYPE = 1;
            initPayView();
        });

        mLinWechatPay.setOnClickListener(view -> {
            PAY_TYPE = 2;
            initPayView();
        });

        // Hourly option: the price scales with count, e.g. need_rmb 2.5 and count 3 show ¥7.50.
        // count is kept, not reset, when switching options, so coming back here reprices with the
        // earlier count.
        mLlHour.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_1);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mTvActualPrice.setText("¥"+String.format("%.2f", gameBean.getNeed_rmb() * count));
            mLlCount.setVisibility(View.VISIBLE);
            hire_hour = 1;
        });
        // The option stored as 5 hours charges a fixed 5 × need_rmb and hides the quantity row,
        // because marketGetAccount sends hire_hour itself instead of multiplying it by count.
        mLlTenHour.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_1);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mTvActualPrice.setText("¥"+String.format("%.2f", gameBean.getNeed_rmb() * 5.0));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 5;
        });
        // The option stored as 10 hours works like the 5-hour one, charging a fixed 10 × need_rmb
        // with the quantity row hidden.
        mLlDay.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_radius_2);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_radius_1);
            mTvActualPrice.setText("¥"+String.format("%.2f", gameBean.getNeed_rmb() * 10.0));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 10;
        });

        // Quantity floor is 1; the price is recomputed on each change because only the hourly
        // option shows this row.
        mIvDown.setOnClickListener(view -> {
            if (count > 1){
                count --;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥"+String.format("%.2f", gameBean.getNeed_rmb() * count));
            }
        });

        // Quantity ceiling is 5, so the hourly option sends at most 5 hours; pressing up at 5 only
        // shows a toast.
        mIvUp.setOnClickListener(view -> {
            if (count < 5){
                count++;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥"+String.format("%.2f", gameBean.getNeed_rmb() * count));
            } else {
                ToastUtil.show("时租最多5小时");
            }
        });

        SpannableString spannableString = new SpannableString("我已阅读并同意《平台服务协议》");
        // The span starts at index 7, just after the seven-character lead-in, so only the
        // bracketed agreement title is tappable; channel 3 opens a different agreement page from
        // the others.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (AppConfig.channelType == 3) {
                    BrowserActivity.launch(_mActivity, "https://mobile.platform.example/index.php/Index/view/?id=209440", false, true);
                } else {
                    BrowserActivity.launch(_mActivity, "https://mobile.platform.example/index.php/Index/view/?id=189742", false, true);
                }
            }

            // Not calling super skips ClickableSpan's default link colour and underline, so only
            // the grey set here applies.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除连接下划线
                ds.setColor(Color.parseColor("#808080"));
            }
        }, 7, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);

        //方法必须调用LinkMovementMethod
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the agreement text flips isChecked and swaps the left drawable between the
        // checked and unchecked icons.
        mTvAgreement.setOnClickListener(view -> {
            isChecked = !isChecked;
            if (isChecked){
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_check),null,null,null);
            } else {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check),null,null,null);
            }
        });

        mTvCount.setText(String.valueOf(count));

        // Checks run in order: a game must exist, the agreement must be accepted, checkAuditLogin
        // must pass, and the stored user must have both a real name and an ID card number. If
        // either is missing, OYCertificationFragment opens instead of an order.
        mTvPay.setOnClickListener(view -> {

            if (gameBean == null){
                return;
            }

            if (!isChecked) {
                ToastUtil.show("请先阅读并同意协议");
                return;
            }

            if (checkAuditLogin()){
                // User info is read only after checkAuditLogin has returned true.
                LhhUserInfoVo.DataBean info = UserManager.getInstance().getUserInfo();

                String relName = info.getReal_name();
                String idCard = info.getId_card();

                if (TextUtils.isEmpty(relName) || TextUtils.isEmpty(idCard)){
                    ToastUtil.show("请先实名");
                    startFragment(new OYCertificationFragment());
                } else {
                    marketGetAccount();
                }
            }

        });
    }

    /**
     * Every price is a multiple of need_rmb shown to two decimals: with need_rmb 2.0 the rows read
     * 2.00元, 10.00元 and 20.00元, and the struck-through tips show 20.00元 and 48.00元 as comparison
     * prices.
     */
    private void initData(){
        if (gameBean != null){
            ImageLoader.load(_mActivity,gameBean.getGameicon(),mIvIcon);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb()));
            mTvHourAmount.setText(String.format("%.2f", gameBean.getNeed_rmb()) + "元");
            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getNeed_rmb()*5.0) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getNeed_rmb()*10.0) + "元");
            mTvDayAmount.setText(String.format("%.2f", gameBean.getNeed_rmb()*10.0) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getNeed_rmb()*24.0) + "元");

            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            String genre = "";
            for (GameInfoVo.GenreDataBane dataBane : gameBean.getGenre_data()) {
                genre += dataBane.getName();
            }

            // Channel 3 shows the plain game name; other channels show a masked value built from
            // the game id.
            if (AppConfig.channelType == 3) {
                mTvName.setText(gameBean.getGamename());
            } else {
                mTvName.setText(DataMaskUtils.getMaskedName(gameBean.getGameid()));
            }

            mTvGameClient.setText(gameBean.getGamename() + " | 安卓 | 全区全服");

            // The zone range comes from the game id and replaces the text set just above. Id 25
            // gives start 5 and end 25 ("5-25服"). Id 3 gives start 5 and range 3 ≤ 5, so end
            // becomes 3 + 3 + 5 + 3 = 14 ("5-14服").
            if (AppConfig.channelType == 3) {
                //由游戏 id 推出区服范围
                int mid = gameBean.getGameid() % 11;
                int startZone = mid + 2;
                int range = gameBean.getGameid() % 180;

                int endZone = range;
                if (range <= startZone) {
                    endZone += range + startZone + gameBean.getGameid() % 99;
                }
                mTvGameClient.setText(gameBean.getGamename() + " | 安卓 | " + startZone + "-" + endZone + "服");
            }
        }

        // performClick runs the option's listener, so the default choice sets hire_hour, the
        // highlight and the price just as a tap would; channel 3 defaults to the hourly option,
        // others to the 10-hour one.
        if (AppConfig.channelType == 3) {
            mLlHour.performClick();
        } else {
            mLlDay.performClick();
        }
        // Payment resets to type 1 each time initData runs.
        PAY_TYPE = 1;
        initPayView();
    }

    /**
     * Draws the selected icon on whichever row matches PAY_TYPE; any other value leaves both icons
     * as they were.
     */
    private void initPayView(){
        if (PAY_TYPE == 1){
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
        } else if (PAY_TYPE == 2){
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
        }
    }

    /**
     * showLoading is matched by showSuccess in both callback paths, which clears the loading state
     * whether the request succeeds or fails.
     */
    private void marketGetAccount(){
        showLoading();

        if (mViewModel != null) {
            // Only the hourly option multiplies by count: hire_hour 1 with count 3 sends 3, while
            // 5 or 10 are sent as they are.
            int hours = hire_hour == 1 ? hire_hour * count : hire_hour;

            // Channel 3 always sends 1 as the hours, whatever option or count is chosen.
            int hireHour = AppConfig.channelType == 3 ? 1 : hours;
            // The request carries the game id, hour count and PAY_TYPE. An OK response with data
            // opens its pay URL in the browser and then shows the tips dialog; a non-OK state only
            // toasts the server message.
            mViewModel.marketGetAccount(gameBean.getGameid(), hireHour, PAY_TYPE, new HttpCallback<PayInfoVo>() {
                @Override
                public void onSuccess(PayInfoVo data) {
                    showSuccess();
                    if (data != null){
                        if (data.isStateOK()) {
                            if (data.getData() != null){
                                BrowserActivity.launch(_mActivity, data.getData().getPay_url(), false, true);
                                //弹起提示弹窗
                                showTipsDialog();
                            }
                        } else {
                            ToastUtil.showToast(_mActivity,data.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    showSuccess();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    /**
     * Builds a centred, full-width dialog from audit_oy_pop_tips_1. Its main button dismisses it
     * and, if checkAuditLogin passes, opens OYMyRentListFragment with argument 1; the close icon
     * only dismisses it.
     */
    private void showTipsDialog(){
        TipsDialog tipsDialog = new TipsDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.audit_oy_pop_tips_1,null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tipsDialog.findViewById(R.id.tv_button).setOnClickListener(view -> {
            if (tipsDialog != null && tipsDialog.isShowing()){
                tipsDialog.dismiss();
            }
            if (checkAuditLogin()) {
                _mActivity.start(OYMyRentListFragment.newInstance(1));
            }
        });
        tipsDialog.findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (tipsDialog != null && tipsDialog.isShowing()){
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
}
