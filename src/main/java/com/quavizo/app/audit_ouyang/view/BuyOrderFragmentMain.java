/*
 * Shows an order screen for one game listing, which arrives as a serialized TradeMainGoodInfoVo1.
 * On it the user picks a time tier, an hour count and a payment option, then submits the order
 * through OYMainViewModel. initView(Bundle) reads the argument, initView() finds the views and
 * sets every listener, and initData() fills in prices and fires a default tier click, so the
 * listeners must exist before initData runs. The chosen tier, count and payment option are held in
 * hire_hour, count and PAY_TYPE, and actionBuyTradeGood reads all three. After a successful order
 * it opens the returned pay URL in BrowserActivity and shows a dialog that can lead to the user's
 * rent list.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.MainGameOrder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.BaseVmFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;

import callback.HttpCallback;
import toast.ToastUtil;
import image.ImageLoader;
import dialog.TipsDialog;
import account.UserManager;

public class BuyOrderFragmentMain extends BaseVmFragment<OYMainViewModel> {

    private TradeMainGoodInfoVo1 gameBean;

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

    /**
     * Tier multiplier for the selected row: 1 for mLlHour, 5 for mLlTenHour and 10 for mLlDay.
     * Only the value 1 lets count scale the order.
     */
    private int hire_hour = 1;
    /**
     * Hour quantity for the 1 tier, kept between 1 and 5 by the down and up buttons.
     */
    private int count = 1;

    /**
     * Agreement consent flag. The pay button will not go further until a tap on mTvAgreement sets
     * it.
     */
    private boolean isChecked = false;

    /**
     * Stores the listing under the key gameInfoVo, which initView(Bundle) reads back.
     */
    public static BuyOrderFragmentMain newInstance(TradeMainGoodInfoVo1 gameBean) {
        BuyOrderFragmentMain fragment = new BuyOrderFragmentMain();
        Bundle args = new Bundle();
        args.putSerializable("gameInfoVo", gameBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getPayAction() {
        return 1;
    }

    @Override
    public int getContentResId() {
        return R.id.main_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_buy;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read first so gameBean is set before initView() and initData() run below.
        // With no arguments it stays null.
        if (getArguments() != null) {
            gameBean = (TradeMainGoodInfoVo1) getArguments().getSerializable("gameInfoVo");
        }
        super.initView(savedInstanceState);
        showSuccess();
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvGameClient = (TextView) findViewById(R.id.tv_game_client);
        mLlHour = (LinearLayout) findViewById(R.id.ll_hour);
        mTvHourTitle = (TextView) findViewById(R.id.tv_hour_title);
        mTvHourAmount = (TextView) findViewById(R.id.tv_hour_amount);
        mLlTenHour = (LinearLayout) findViewById(R.id.ll_ten_hour);
        mTvTenHourTitle = (TextView) findViewById(R.id.tv_ten_hour_title);
        mTvTenHourAmount = (TextView) findViewById(R.id.tv_ten_hour_amount);
        mTvTenHourTips = (TextView) findViewById(R.id.tv_ten_hour_tips);
        mLlDay = (LinearLayout) findViewById(R.id.ll_day);
        mTvDayTitle = (TextView) findViewById(R.id.tv_day_title);
        mTvDayAmount = (TextView) findViewById(R.id.tv_day_amount);
        mTvDayTips = (TextView) findViewById(R.id.tv_day_tips);
        mLlCount = (LinearLayout) findViewById(R.id.ll_count);
        mIvDown = (ImageView) findViewById(R.id.iv_down);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mIvUp = (ImageView) findViewById(R.id.iv_up);
        mTvActualPrice = (TextView) findViewById(R.id.tv_actual_price);
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement);
        mLinAliPay = (LinearLayout) findViewById(R.id.lin_alipay);
        mIvAliPay = (ImageView) findViewById(R.id.iv_alipay);
        mLinWechatPay = (LinearLayout) findViewById(R.id.lin_wechat_pay);
        mIvWechatPay = (ImageView) findViewById(R.id.iv_wechat_pay);
        mTvPay = (TextView) findViewById(R.id.tv_pay);

        // Only appType 2 and 3 change the layout here. For any other value the wechat row keeps
        // its layout visibility and mTvPay keeps its layout text.
        if (AppConfig.appType == 2) {
            findViewById(R.id.lin_wechat).setVisibility(View.VISIBLE);
            findViewById(R.id.v_line_wechat).setVisibility(View.VISIBLE);
            mTvPay.setText("立即租号");
        } else if (AppConfig.appType == 3) {
            findViewById(R.id.lin_wechat).setVisibility(View.GONE);
            findViewById(R.id.v_line_wechat).setVisibility(View.GONE);
            mTvPay.setText("立即购买");
        }

        // Each payment row only records PAY_TYPE and redraws the two selection icons. Nothing is
        // sent until the pay button is tapped.
        mLinAliPay.setOnClickListener(v -> {
            PAY_TYPE = 1;
            initPayView();
        });

        mLinWechatPay.setOnClickListener(v -> {
            PAY_TYPE = 2;
            initPayView();
        });

        // Hour tier: the price scales with count, so price 3.00 with count 2 shows ¥6.00. The
        // quantity stepper is shown for this tier.
        mLlHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_select);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            mLlCount.setVisibility(View.VISIBLE);
            hire_hour = 1;
        });

        // This row fixes the total at five times the price and hides the stepper. As a result
        // count is ignored both for the shown price and for hireHour in actionBuyTradeGood.
        mLlTenHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_select);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * 5));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 5;
        });
        // Works like the previous row, but with a factor of 10.
        mLlDay.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_unselect);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_bg_buy_time_select);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * 10));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 10;
        });

        // Floor of 1, so a tap at count 1 does nothing.
        mIvDown.setOnClickListener(v -> {
            if (count > 1) {
                count--;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            }
        });

        // Ceiling of 5. A tap past it shows a toast saying the hourly rental is capped at five
        // hours.
        mIvUp.setOnClickListener(v -> {
            if (count < 5) {
                count++;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            } else {
                ToastUtil.show("时租最多5小时");
            }
        });

        // The first seven characters are the consent lead-in, so the span from index 7 to the end
        // covers only the bracketed agreement title.
        String str = "我已阅读并同意《平台服务协议》";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // appType 3 opens one agreement page and every other value opens a
                        // different one.
                        if (AppConfig.appType == 3) {
                            BrowserActivity.launch(_mActivity, "https://mobile.platform.example/index.php/Index/view/?id=209440", false, true);
                        } else {
                            BrowserActivity.launch(_mActivity, "https://mobile.platform.example/index.php/Index/view/?id=189742", false, true);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        // The base updateDrawState is not called, so the link draws grey with no
                        // underline instead of the default link style.
                        textPaint.setColor(Color.parseColor("#808080"));
                    }
                },
                7,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvAgreement.setText(spannableString);
        // LinkMovementMethod is what lets the span receive taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setOnClickListener(v -> {
            // Each tap flips the consent flag and swaps the left compound drawable between the
            // checked and unchecked icons.
            isChecked = !isChecked;
            if (isChecked) {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_check), null, null, null);
            } else {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check), null, null, null);
            }
        });

        // Shows the starting count of 1 before any stepper tap.
        mTvCount.setText(String.valueOf(count));

        mTvPay.setOnClickListener(v -> {
            // Checks run in this order: listing present, consent given, checkAuditLogin, real name
            // and ID card both set, then adult status. Any failure stops without placing an order.
            if (null == gameBean) {
                return;
            }

            if (!isChecked) {
                ToastUtil.show("请先阅读并同意协议");
                return;
            }

            if (checkAuditLogin()) {
                LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
                String realName = userInfo.getReal_name();
                String cardNo = userInfo.getId_card();
                // If either identity field is missing, the user is sent to OYCertificationFragment
                // instead of ordering.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(cardNo)) {
                    ToastUtil.show("请先实名");
                    startFragment(new OYCertificationFragment());
                    return;
                }
                // Only an exact "no" blocks the purchase. Null or any other value proceeds,
                // because "no".equals(null) is false.
                if ("no".equals(userInfo.getAdult())) {
                    ToastUtil.show("未成年不能购买");
                } else {
                    actionBuyTradeGood();
                }
            }
        });

    }

    private void initData() {
        if (null != gameBean) {
            // For appType 2 the rent price overwrites price on the bean itself. Every later price
            // calculation in this fragment then uses the rent price.
            if (AppConfig.appType == 2) {
                gameBean.setPrice(gameBean.getRent_price());
            }
            ImageLoader.load(_mActivity, gameBean.getGameicon(), mIvIcon);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice()));

            // Tier labels for a price of 2.00: the hour row shows 2.00元, the five-fold row shows
            // 10.00元 with a struck-through 20.00元, and the day row shows 20.00元 with a
            // struck-through 48.00元.
            mTvHourAmount.setText(String.format("%.2f", gameBean.getPrice()) + "元");
            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getPrice() * 5) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getPrice() * 10) + "元");
            mTvDayAmount.setText(String.format("%.2f", gameBean.getPrice() * 10) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getPrice() * 24) + "元");
            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            mTvName.setText(gameBean.getGamename());
            mTvGameClient.setText(" 安卓 ");
        }

        // Simulates a tier tap so the matching listener sets hire_hour, the highlight and the
        // shown price. This is why initData must run after initView.
        if (AppConfig.appType == 3) {
            // 购买  选择时租
            mLlHour.performClick();
        } else {
            // 出租  选择天租
            mLlDay.performClick();
        }

        // Resets to the first payment option each time the data loads.
        PAY_TYPE = 1;
        initPayView();
    }

    private void actionBuyTradeGood() {
        // Without a view model nothing is sent and the user gets no feedback.
        if (null != mViewModel) {
            // Only the 1 tier multiplies by count, so count 3 gives 3, while tiers 5 and 10 pass
            // as they are. appType 3 then forces the value to 1. The amount sent is hireHour times
            // the current price, for example 5 × 2.00 = 10.00.
            int hireHour = hire_hour == 1 ? hire_hour * count : hire_hour;
            if (AppConfig.appType == 3) {
                hireHour = 1;
            }

            mViewModel.getTradeOrder(gameBean.getTradeId() + "", PAY_TYPE, hireHour, hireHour * gameBean.getPrice(), new HttpCallback<MainGameOrder>() {
                @Override
                public void onSuccess(MainGameOrder data) {
                    // Only a non-null response whose state is OK and that carries data opens the
                    // pay URL and then the tips dialog. A non-OK response shows its message as a
                    // toast, and a null response is ignored.
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                BrowserActivity.launch(_mActivity, data.getData().getPayUrl(), false, true);
                                showTipsDialog();
                            }
                        } else {
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Any PAY_TYPE other than 1 or 2 leaves both icons unchanged.
     */
    private void initPayView() {
        if (PAY_TYPE == 1) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
        } else if (PAY_TYPE == 2) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
        }
    }

    /**
     * Builds a dialog with two actions. tv_order closes it and, if checkAuditLogin passes, opens
     * OYMyRentListFragment with argument 1, adding true for appType 2. tv_continue_buy only closes
     * it.
     */
    private void showTipsDialog() {
        TipsDialog tipsDialog = new TipsDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.audit_oy_dialog_pay_tips, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tipsDialog.findViewById(R.id.tv_order).setOnClickListener(v -> {
            if (null != tipsDialog && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            if (checkAuditLogin()) {
                if (AppConfig.appType == 2) {
                    // 出租
                    _mActivity.start(OYMyRentListFragment.newInstance(1, true));
                } else {
                    _mActivity.start(OYMyRentListFragment.newInstance(1));
                }
            }
        });
        tipsDialog.findViewById(R.id.tv_continue_buy).setOnClickListener(v -> {
            if (null != tipsDialog && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

}
