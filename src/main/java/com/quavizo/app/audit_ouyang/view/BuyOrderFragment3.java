/*
 * Shows a rental order screen for one trade good passed in as a serialized argument. The user
 * picks one of three tiers and a payment option, and the order goes out through the view model.
 * initView(Bundle) reads the argument first, then binds views and listeners, and initData fills in
 * the prices and selects the hourly tier and the first payment option. The tier listeners and the
 * count buttons share hire_hour and count, which actionBuyTradeGood turns into the ordered
 * quantity and the amount handed to doPay. The pay button runs a chain of checks before any
 * request is sent.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.OYTradeGoodDetailInfoVo;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.core.data.model.transaction.PayBeanVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.view.BaseVmFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;

import callback.HttpCallback;
import toast.ToastUtil;
import image.ImageLoader;
import account.UserManager;
import dialog.TipsDialog;

public class BuyOrderFragment3 extends BaseVmFragment<OYMainViewModel> {

    /**
     * View references bound once in initView(); the listeners and initData read them, so none may
     * be used before initView() runs.
     */
    private LinearLayout mLlHour;
    private TextView mTvHourAmount;
    private TextView mTvHourTitle;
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
    private TextView mTvGameClient;
    private TextView mTvActualPrice;
    private TextView mTvAgreement;
    private LinearLayout mLinAliPay;
    private ImageView mIvAliPay;
    private LinearLayout mLinWechatPay;
    private ImageView mIvWechatPay;
    private TextView mTvPay;

    @Override
    public int getContentResId() {
        return R.id.rl_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_buy_order_3;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // gameBean is read before super.initView and everything below; it stays null when no
        // arguments were set, and then initData skips filling in the good's details.
        if (getArguments() != null) {
            gameBean = (OYTradeGoodDetailInfoVo.DataBean) getArguments().getSerializable("gameInfoVo");
        }
        super.initView(savedInstanceState);
        showSuccess();
        // initView() must come before initData(), which writes into the views it binds and clicks
        // the hour tier it wires.
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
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
        mTvPay = findViewById(R.id.tv_buy);
        // Both count rows are hidden on this screen, and nothing here shows them again.
        findViewById(R.id.ll_count_tips).setVisibility(View.GONE);
        findViewById(R.id.ll_trade_count).setVisibility(View.GONE);
        // PAY_TYPE 1 and 2 select the two payment rows; initPayView repaints the marker icons, and
        // the same value is later sent with the order.
        mLinAliPay.setOnClickListener(v -> {
            PAY_TYPE = 1;
            initPayView();
        });
        mLinWechatPay.setOnClickListener(v -> {
            PAY_TYPE = 2;
            initPayView();
        });
        // The hour tier keeps the current count, so the price is price times count: 12.50 with
        // count 3 shows ¥37.50. The count row is shown only for this tier.
        mLlHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_select);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));
            mLlCount.setVisibility(View.VISIBLE);
            hire_hour = 1;
        });
        // Five-hour tier: a fixed multiple of 5, the count row hidden, and hire_hour 5 becomes the
        // ordered quantity. count is left as is, so returning to the hour tier reuses it.
        mLlTenHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_select);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * 5));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 5;
        });
        // Day tier charges 10 times the hourly price and orders quantity 10.
        mLlDay.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_item_buy_order_un_select);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_item_buy_order_select);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * 10));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 10;
        });
        // The pre-decrement changes count before it is shown and priced, so at 2 a tap shows 1 and
        // price times 1; count never drops below 1.
        mIvDown.setOnClickListener(v -> {
            if (count > 1) {
                mTvCount.setText(String.valueOf(--count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));
            }
        });
        // hourly rent is limited to 5 hours
        mIvUp.setOnClickListener(v -> {
            // At 5 the toast replaces the increment, so count stays within 1 to 5.
            if (count < 5) {
                mTvCount.setText(String.valueOf(++count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));
            } else {
                ToastUtil.show("时租最多5小时");
            }
        });
        SpannableString clickableString = new SpannableString("我已阅读并同意《平台服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.open(_mActivity, "https://mobile.platform.example/index.php/Index/view/?id=209440", false, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#808080"));
            }
        };
        // Index 7 is where the bracketed agreement title starts, so only that part of the text is
        // clickable and drawn gray, while the leading text stays plain.
        clickableString.setSpan(clickableSpan, 7, clickableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(clickableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the text toggles isChecked, which starts false, and swaps the left-hand check
        // icon; the pay button refuses to continue while it is false.
        mTvAgreement.setOnClickListener(v -> {
            isChecked = !isChecked;
            if (isChecked) {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_check), null, null, null);
            } else {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check), null, null, null);
            }
        });
        // Shows the initial count of 1 before any up or down tap.
        mTvCount.setText(String.valueOf(count));
        // Checks run in order: a good must be present, the agreement must be checked, the user
        // must pass checkAuditLogin, and the stored user must have both a real name and an ID card
        // number. If either of the last two is missing, OYCertificationFragment opens instead of
        // an order.
        mTvPay.setOnClickListener(v -> {
            if (gameBean == null) {
                return;
            }
            if (!isChecked) {
                ToastUtil.show("请先阅读并同意协议");
                return;
            }
            if (!checkAuditLogin()) {
                return;
            }
            LhhUserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
            String real_name = dataBean.getReal_name();
            String card_no = dataBean.getId_card();
            if (TextUtils.isEmpty(real_name) || TextUtils.isEmpty(card_no)) {
                ToastUtil.show("请先实名");
                startFragment(new OYCertificationFragment());
                return;
            }
            actionBuyTradeGood();
        });
    }

    private void actionBuyTradeGood() {
        if (mViewModel != null) {
            // The hour tier orders count hours, the other tiers their hire_hour. A null vo is
            // ignored, and failures fall to the callback's default onFailure.
            int quantity = hire_hour == 1 ? count : hire_hour;
            mViewModel.buyTradeGood(gameBean.getGid(), quantity, PAY_TYPE, new HttpCallback<PayBeanVo>() {
                @Override
                public void onSuccess(PayBeanVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            // The amount given to doPay is recomputed locally as price times
                            // quantity, so 12.50 on the five-hour tier gives 62.50.
                            if (vo.getData() != null) {
                                // 拉起支付
                                doPay(vo.getData(), gameBean.getGoods_price() * quantity);
                            }
                        } else {
                            // A non-OK state shows the server message, and no payment starts.
                            ToastUtil.showError(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }

    }


    private void marketGetAccount() {
        // showLoading is paired with showSuccess in both callbacks, so the loading state clears on
        // failure and on any success response.
        showLoading();
        if (mViewModel != null) {

            // gameid is parsed as an int, so a non-numeric id throws before any request; the
            // quantity is fixed at 1.
            mViewModel.marketGetAccount(Integer.parseInt(gameBean.getGameid()), 1, PAY_TYPE, new HttpCallback<PayInfoVo>() {
                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    showSuccess();
                    ToastUtil.show(msg);
                }

                @Override
                public void onSuccess(PayInfoVo vo) {
                    showSuccess();
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                // 拉起支付
                                BrowserActivity.open(_mActivity, vo.getData().getPay_url(), false, true);
                                // After the payment page opens, a dialog offers to jump to the
                                // rent list.
                                showTipsDialog();

                            }
                        } else {
                            ToastUtil.showError(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getPayAction() {
        return 1;
    }

    private void initPayView() {
        // Values other than 1 and 2 leave both icons untouched.
        if (PAY_TYPE == 1) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
        } else if (PAY_TYPE == 2) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
        }
    }

    private void initData() {
        if (null != gameBean) {
            ImageLoader.load(_mActivity, gameBean.getGameicon(), mIvIcon);

            // Prices are fixed multiples of goods_price: 1, 5 and 10 for the tiers, with 10 and 24
            // shown struck through as compared totals. With a price of 2.00 the tier lines read
            // 2.00元, 10.00元 and 20.00元, and the struck lines read 20.00元 and 48.00元.
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price()));
            mTvHourAmount.setText(String.format("%.2f", gameBean.getGoods_price()) + "元");
            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getGoods_price() * 5) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getGoods_price() * 10) + "元");
            mTvDayAmount.setText(String.format("%.2f", gameBean.getGoods_price() * 10) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getGoods_price() * 24) + "元");
            // setPaintFlags replaces the whole flag set, so only strike-through stays on these two
            // views.
            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            mTvName.setText(gameBean.getGamename());
            mTvGameClient.setText(gameBean.getGamename() + " | 安卓" + " | " + gameBean.getServer_info());
        }
        // performClick runs the hour-tier listener, so the initial selection, the price and
        // hire_hour 1 come from the same code as a user tap.
        mLlHour.performClick();
        // The first payment option is the default.
        PAY_TYPE = 1;
        initPayView();
    }

    /**
     * hire_hour is the selected tier, 1, 5 or 10; only 1 makes the order use count.
     */
    private int hire_hour = 1;
    /**
     * count is the hour count for the hourly tier, kept between 1 and 5 by the up and down
     * buttons.
     */
    private int count = 1;
    private OYTradeGoodDetailInfoVo.DataBean gameBean;
    private ImageView mIvIcon;
    private boolean isChecked = false;
    private TextView mTvName;

    /**
     * Stores the good under the gameInfoVo key that initView(Bundle) reads back; creating the
     * fragment without this factory leaves gameBean null.
     */
    public static BuyOrderFragment3 newInstance(OYTradeGoodDetailInfoVo.DataBean gameInfoVo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfoVo", gameInfoVo);
        BuyOrderFragment3 buyOrderFragment = new BuyOrderFragment3();
        buyOrderFragment.setArguments(bundle);
        return buyOrderFragment;
    }

    private void showTipsDialog() {
        LayoutInflater inflater = LayoutInflater.from(_mActivity);
        // Inflated with no parent, then handed to TipsDialog at full width and wrapped height,
        // centered.
        View tipsView = inflater.inflate(R.layout.audit_oy_dialog_custom_tips, null);
        TipsDialog tipsDialog = new TipsDialog(_mActivity, tipsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Cancel closes the dialog and, once checkAuditLogin passes, opens the rent list with
        // argument 1; OK only closes it.
        tipsDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (null != tipsDialog && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            if (!checkAuditLogin()) {
                return;
            }
            _mActivity.start(OYMyRentListFragment.newInstance(1));
        });
        tipsDialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (null != tipsDialog && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
}
