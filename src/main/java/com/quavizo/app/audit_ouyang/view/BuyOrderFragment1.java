/*
 * Builds a checkout screen for renting one game item. The user picks a rental tier, an hour count
 * (hour tier only) and a payment option, then accepts the agreement before paying. `initView`
 * takes the item from the fragment arguments, then binds the views and listeners, then calls
 * `initData`, which fills in the prices and clicks a default tier so that its listener sets the
 * starting state. The shared fields `hire_hour`, `count`, `isChecked` and the inherited `PAY_TYPE`
 * carry the choices to `actionBuyTradeGood`. That method sends the order through the view model
 * and passes the returned payload to `doPay` with the total amount.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.OYTradeGoodDetailInfoVo;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.AppConfig;
import com.quavizo.app.core.data.model.transaction.PayBeanVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.view.BaseVmFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;

import account.UserManager;
import network.HttpCallback;
import toast.ToastUtil;
import image.ImageLoader;
import dialog.TipsDialog;

public class BuyOrderFragment1 extends BaseVmFragment<OYMainViewModel> {

    private LinearLayout mLlHour, mLlTenHour, mLlDay;
    private LinearLayout mLinAliPay;
    private LinearLayout mLinWechatPay;
    private LinearLayout mLlCount;

    private ImageView mIvIcon;
    private ImageView mIvUp;
    private ImageView mIvDown;
    private ImageView mIvAliPay;
    private ImageView mIvWechatPay;

    private TextView mTvName;
    private TextView mTvGameClient;

    private TextView mTvHourTitle;
    private TextView mTvHourAmount;

    private TextView mTvTenHourTitle;
    private TextView mTvTenHourAmount;
    private TextView mTvTenHourTips;

    private TextView mTvDayTitle;
    private TextView mTvDayAmount;
    private TextView mTvDayTips;

    private TextView mTvCount;
    private TextView mTvActualPrice;
    private TextView mTvAgreement;
    private TextView mTvPay;

    /**
     * Tier code written only by the tier click listeners: 1 for the hour tier, 5 for the ten-hour
     * tier, 10 for the day tier. It decides the quantity sent with the order.
     */
    private int hire_hour = 1;

    /**
     * Hour count for the hour tier, kept within 1..5 by the up and down buttons. Switching tiers
     * does not reset it, so going back to the hour tier prices it again with the same count.
     */
    private int count = 1;

    /**
     * Stays null when the fragment has no arguments. `initData` then skips filling the item
     * fields, and the pay button does nothing.
     */
    private OYTradeGoodDetailInfoVo.DataBean gameBean;

    /**
     * Starts false, so paying is blocked until the agreement text has been tapped an odd number of
     * times.
     */
    private boolean isChecked = false;

    /**
     * Stores the item under the key "gameInfoVo", the same key `initView` reads back.
     * `putSerializable` requires `DataBean` to be `Serializable`.
     */
    public static BuyOrderFragment1 newInstance(OYTradeGoodDetailInfoVo.DataBean gameInfoVo) {
        BuyOrderFragment1 fragment = new BuyOrderFragment1();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfoVo", gameInfoVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_buy_order1;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    protected int getPayAction() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The item is read before anything else, because `initData` and every price listener
        // multiply by its `goods_price`.
        if (getArguments() != null) {
            gameBean = (OYTradeGoodDetailInfoVo.DataBean) getArguments().getSerializable("gameInfoVo");
        }
        super.initView(savedInstanceState);
        showSuccess();
        // Views must be bound and their listeners set before `initData`, because `initData` writes
        // to those views and calls `performClick` on the tier rows.
        initView();
        initData();
    }

    private void initData() {
        if (this.gameBean != null) {
            ImageLoader.loadImage(_mActivity, gameBean.getGameicon(), mIvIcon);
            // Example with a unit price of 3.5: this shows "¥3.50" and the hour amount "3.50元".
            // The ten-hour tier shows 17.50 with 35.00 struck through, and the day tier shows
            // 35.00 with 84.00 struck through.
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price()));

            mTvHourAmount.setText(String.format("%.2f", gameBean.getGoods_price()) + "元");

            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getGoods_price() * 5) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getGoods_price() * 10) + "元");

            mTvDayAmount.setText(String.format("%.2f", gameBean.getGoods_price() * 10) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getGoods_price() * 24) + "元");

            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Channel 3 titles the screen with the game name. Every other channel uses the goods
            // title.
            if (AppConfig.channelType == 3) {
                mTvName.setText(gameBean.getGamename());
            } else {
                mTvName.setText(gameBean.getGoods_title());
            }

            mTvGameClient.setText(gameBean.getGamename() + " | 安卓 | " + gameBean.getServer_info());
        }

        // `performClick` runs the tier listener exactly as a tap would, so the highlight, price,
        // count row and `hire_hour` are all set together. Channel 3 starts on the hour tier and
        // the other channels start on the day tier.
        if (AppConfig.channelType == 3) {
            mLlHour.performClick();
        } else {
            mLlDay.performClick();
        }

        // `PAY_TYPE` is an inherited field. It defaults to option 1, and `initPayView` then makes
        // the icons match.
        PAY_TYPE = 1;
        initPayView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        this.mIvIcon = findViewById(R.id.iv_icon);
        this.mTvName = findViewById(R.id.tv_name);
        this.mTvGameClient = findViewById(R.id.tv_game_client);

        this.mLlHour = findViewById(R.id.ll_hour);
        this.mTvHourTitle = findViewById(R.id.tv_hour_title);
        this.mTvHourAmount = findViewById(R.id.tv_hour_amount);

        this.mLlTenHour = findViewById(R.id.ll_ten_hour);
        this.mTvTenHourTitle = findViewById(R.id.tv_ten_hour_title);
        this.mTvTenHourAmount = findViewById(R.id.tv_ten_hour_amount);
        this.mTvTenHourTips = findViewById(R.id.tv_ten_hour_tips);

        this.mLlDay = findViewById(R.id.ll_day);
        this.mTvDayTitle = findViewById(R.id.tv_day_title);
        this.mTvDayAmount = findViewById(R.id.tv_day_amount);
        this.mTvDayTips = findViewById(R.id.tv_day_tips);

        this.mLlCount = findViewById(R.id.ll_count);
        this.mIvDown = findViewById(R.id.iv_down);
        this.mTvCount = findViewById(R.id.tv_count);
        this.mIvUp = findViewById(R.id.iv_up);

        this.mTvActualPrice = findViewById(R.id.tv_actual_price);
        this.mTvAgreement = findViewById(R.id.tv_agreement);
        this.mLinAliPay = findViewById(R.id.lin_ali_pay);
        this.mIvAliPay = findViewById(R.id.iv_ali_pay);
        this.mLinWechatPay = findViewById(R.id.lin_wechat_pay);
        this.mIvWechatPay = findViewById(R.id.iv_wechat_pay);
        this.mTvPay = findViewById(R.id.tv_pay);


        // Channel 2 shows the hour row and the day title row, and channel 3 hides both. Other
        // channels keep whatever the layout declares.
        if (AppConfig.channelType == 2) {
            findViewById(R.id.lin_hour).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_title_day).setVisibility(View.VISIBLE);
        } else if (AppConfig.channelType == 3) {
            findViewById(R.id.lin_hour).setVisibility(View.GONE);
            findViewById(R.id.lin_title_day).setVisibility(View.GONE);
        }

        // Each payment row sets `PAY_TYPE` first and then redraws both icons. The value chosen
        // here goes into the order request.
        mLinAliPay.setOnClickListener(view -> {
            PAY_TYPE = 1;
            initPayView();
        });

        mLinWechatPay.setOnClickListener(view -> {
            PAY_TYPE = 2;
            initPayView();
        });

        // Hour tier: the price is the unit price times `count`, and the count row is shown. For
        // example, 3.50 × 3 gives "¥10.50".
        mLlHour.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_red_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);

            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));

            mLlCount.setVisibility(View.VISIBLE);

            hire_hour = 1;
        });

        // Ten-hour tier: the price is fixed at five units and the count row is hidden. `count` is
        // left unchanged but is ignored while this tier is active.
        mLlTenHour.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_red_5dp);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);

            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * 5));

            mLlCount.setVisibility(View.GONE);

            hire_hour = 5;
        });

        // Day tier: the price is fixed at ten units. As with the ten-hour tier, the count row is
        // hidden.
        mLlDay.setOnClickListener(view -> {
            mLlHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.audit_oy_shape_stroke_greyd1_5dp);
            mLlDay.setBackgroundResource(R.drawable.audit_oy_shape_stroke_red_5dp);

            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * 10));

            mLlCount.setVisibility(View.GONE);

            hire_hour = 10;
        });

        mIvDown.setOnClickListener(view -> {
            // Stops at 1 without any message. Below that floor the tap has no effect.
            if (count > 1) {
                count -= 1;
                mTvCount.setText(String.valueOf(count));

                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));
            }
        });

        mIvUp.setOnClickListener(view -> {
            // Stops at 5. A further tap shows a toast and leaves the count and price unchanged.
            if (count < 5) {
                count += 1;
                mTvCount.setText(String.valueOf(count));

                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getGoods_price() * count));
            } else {
                ToastUtil.show("时租最多5小时");
            }
        });

        SpannableString spn = new SpannableString("我已阅读并同意《平台服务协议》");
        // The span starts at index 7, just after the seven-character prefix "我已阅读并同意". It runs to
        // the end, so only the bracketed agreement title is a link.
        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The agreement page opened depends on the channel: channel 3 gets one page and
                // every other channel gets the other.
                if (AppConfig.channelType == 3) {
                    BrowserActivity.openUrl(_mActivity, "https://agreement.example/index.php/Index/view/?id=209440", false, true);
                } else {
                    BrowserActivity.openUrl(_mActivity, "https://agreement.example/index.php/Index/view/?id=189742", false, true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling `super` skips `ClickableSpan`'s default link colour
                // and underline, so the title is drawn plain grey.
                ds.setColor(Color.parseColor("#808080")); //设置文字颜色
            }
        }, 7, spn.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spn);
        // Without `LinkMovementMethod`, taps on the text would never reach the span's `onClick`.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the text flips `isChecked` and swaps the leading checkbox drawable to match.
        mTvAgreement.setOnClickListener(view -> {
            this.isChecked = !this.isChecked;

            if (this.isChecked) {
                Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_login_check);
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check);
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });

        mTvCount.setText(String.valueOf(count));

        // The checks run in this order: a missing item returns silently, an unaccepted agreement
        // shows a toast, then `checkAuditLogin` must pass. A user with an empty real name or ID
        // card is sent to certification instead of ordering.
        mTvPay.setOnClickListener(view -> {
            if (gameBean == null) {
                return;
            }

            if (!isChecked) {
                ToastUtil.show("请先阅读并同意协议");
                return;
            }

            if (checkAuditLogin()) {
                LhhUserInfoVo.DataBean userInfoVo = UserManager.getInstance().getUserInfo();
                String name = userInfoVo.getReal_name();
                String certification = userInfoVo.getId_card();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(certification)) {
                    ToastUtil.show("请先实名");
                    startFragment(new OYCertificationFragment());
                } else {
                    this.actionBuyTradeGood();
                }
            }
        });
    }

    /**
     * Only values 1 and 2 change the icons. Any other `PAY_TYPE` leaves them as they were.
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

    private void actionBuyTradeGood() {
        if (mViewModel != null) {
            // The hour tier orders count hours; the other tiers order their hire_hour.
            int quantity = hire_hour == 1 ? count : hire_hour;
            // Example with a unit price of 3.50: the day tier sends quantity 10 and pays 35.00,
            // which matches the price shown. The hour tier with a count of 3 sends 3 and pays
            // 10.50.
            mViewModel.buyTradeGood(gameBean.getGid(), quantity, PAY_TYPE, new HttpCallback<PayBeanVo>() {
                @Override
                public void onSuccess(PayBeanVo data) {
                    // Failures are not overridden here, so `HttpCallback` handles them. A null
                    // response or null payload is ignored without a message, and a non-OK state
                    // shows the server's message.
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                doPay(data.getData(), gameBean.getGoods_price() * quantity);
                            }
                        } else {
                            ToastUtil.showMessage(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the loading state and then works out the quantity the same way as
     * `actionBuyTradeGood`, except that channel 3 always sends 1. `Integer.parseInt` throws if the
     * game id is not numeric.
     */
    private void marketGetAccount() {
        showLoading();
        if (mViewModel != null) {
            int quantity = hire_hour;
            if (hire_hour == 1) {
                quantity = hire_hour * count;
            }
            if (AppConfig.channelType == 3) {
                quantity = 1;
            }

            mViewModel.marketGetAccount(Integer.parseInt(gameBean.getGameid()), quantity, PAY_TYPE, new HttpCallback<PayInfoVo>() {

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    // Both the failure path and the success path call `showSuccess`, so the
                    // loading state set earlier is cleared either way.
                    showSuccess();
                    ToastUtil.show(message);
                }

                @Override
                public void onSuccess(PayInfoVo data) {
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                // Opens the returned payment URL in the browser screen, then shows
                                // the follow-up dialog over this fragment.
                                BrowserActivity.openUrl(_mActivity, data.getData().getPay_url(), false, true);
                                showTipsDialog();
                            }
                        } else {
                            ToastUtil.showMessage(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Confirming dismisses the dialog and, if the login check passes, opens the rent list fragment
     * with argument 1. Cancelling only dismisses the dialog.
     */
    private void showTipsDialog() {
        final TipsDialog dialog = new TipsDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.audit_oy_dialog_tips_rent2, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.tv_enter)
                .setOnClickListener(v -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (checkAuditLogin()) {
                        _mActivity.start(OYMyRentListFragment.newInstance(1));
                    }
                });

        dialog.findViewById(R.id.tv_cancel)
                .setOnClickListener(v -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }
}
