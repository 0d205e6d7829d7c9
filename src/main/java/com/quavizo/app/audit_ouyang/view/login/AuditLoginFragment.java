/*
 * Runs the login screen, where an agreement checkbox gates the login button. initView calls
 * bindView, which finds the views, wires the listeners, prefills the last account, sets the
 * record-number line and finally calls setRegisterTips, which leaves login disabled until the
 * agreement box is ticked. Tapping login checks both fields and passes them to the view model. On
 * success the account is saved through UserManager and the fragment pops itself. Agreement pages
 * open with request code JUMP_USER_ARGEEMENT, and a fragment result with that code ticks the box.
 */
package com.quavizo.app.audit_ouyang.view.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.browser.BrowserActivity1;

import java.util.List;

import account.UserManager;
import color.ColorUtils;
import config.FeatureFlags;
import constants.AppUrls;
import constants.EventConstants;
import callback.HttpCallback;
import logging.LogUtil;
import prefs.SpHelper;
import toast.ToastUtil;

public class AuditLoginFragment extends BaseFragment<AuditLoginViewModel> implements View.OnClickListener {

    /**
     * Key read from the "SP_MARKET_INIT" preferences. Its value decides whether the record-number
     * line is shown.
     */
    private static final String SP_MARKET_INIT_INDEX_MODEL_TYPE = "SP_MARKET_INIT_INDEX_MODEL_TYPE";

    private AppCompatEditText mEtUsername;
    private AppCompatEditText mEtPassword;
    private ImageView mBtnHistoryAccount;
    private CheckBox mCbPasswordVisiblePhone;
    private Button mBtnLogin;
    private TextView mBtnRegister;
    private TextView mBtnForgetPassword;
    private ImageView mIvLoginLogo;
    private LinearLayout mLlFuckIt;
    private CheckBox mCbAgreement;
    private TextView mTvRegisterAgreement;
    private TextView mTvUserAgreement, mTvUserPrivacy;


    public AuditLoginFragment() {
    }


    /**
     * The arguments bundle is empty, because the screen needs no input.
     */
    public static AuditLoginFragment newInstance() {

        AuditLoginFragment fragment = new AuditLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.AUDIT_LOGIN_STATE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle("");
        setTitleBottomLine(View.GONE);

        bindView();
    }

    private void bindView() {
        mEtUsername = findViewById(R.id.et_username);
        mEtPassword = findViewById(R.id.et_password);
        mBtnHistoryAccount = findViewById(R.id.btn_history_account);
        mCbPasswordVisiblePhone = findViewById(R.id.cb_password_visible_phone);
        mBtnLogin = findViewById(R.id.btn_login);
        mBtnRegister = findViewById(R.id.btn_register);
        mBtnForgetPassword = findViewById(R.id.btn_forget_password);

        mIvLoginLogo = findViewById(R.id.iv_login_logo);
        mCbAgreement = findViewById(R.id.cb_agreement);
        mTvRegisterAgreement = findViewById(R.id.tv_register_agreement);
        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvUserPrivacy = findViewById(R.id.tv_user_privacy);
        mTvRegisterAgreement.setText("登录即同意");

        mLlFuckIt = findViewById(R.id.ll_fuck_it);

        mIvLoginLogo.setOnClickListener(v -> {
            pop();
        });
        mBtnLogin.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mBtnHistoryAccount.setOnClickListener(this);
        mBtnForgetPassword.setOnClickListener(this);
        mCbPasswordVisiblePhone.setOnCheckedChangeListener(onCheckedChangeListener);

        // Initial gradient for the login button, with a 5dp corner radius scaled by density.
        // setRegisterTips later replaces it through cbCheck(false), so the button actually starts
        // grey and disabled.
        GradientDrawable mDrawableEnable = new GradientDrawable();
        mDrawableEnable.setCornerRadius(5 * density);
        mDrawableEnable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        mDrawableEnable.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.color_ff0d91), ColorUtils.getColor(_mActivity, R.color.color_ff7b4a)});
        mBtnLogin.setBackground(mDrawableEnable);

        // The cursor is placed after the prefilled name so typing continues at its end.
        String username = UserManager.getInstance().getLastAccount();
        if (!TextUtils.isEmpty(username)) {
            mEtUsername.setText(username);
            mEtUsername.setSelection(mEtUsername.getText().length());
        }
        // Only index types 0 and 1 show the record-number line. Any other stored value hides it.
        int indexType = new SpHelper(_mActivity, "SP_MARKET_INIT").getInt(SP_MARKET_INIT_INDEX_MODEL_TYPE);
        if (indexType == 0 || indexType == 1) {
            String icp = "鄂ICP备2023014004号-8A";
            if (TextUtils.isEmpty(icp)) {
                findViewById(R.id.tv_icp).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_icp).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_icp)).setText("APP备案码：" + icp);
            }
        } else {
            findViewById(R.id.tv_icp).setVisibility(View.GONE);
        }
        // The listener is attached whatever the visibility. While the view is GONE it receives no
        // taps.
        findViewById(R.id.tv_icp).setOnClickListener(view -> BrowserActivity.open(_mActivity, "https://beian.miit.gov.cn/"));

        // The history button shows only when at least one past account exists. A null or empty
        // history hides it.
        List<String> history = UserManager.getInstance().getAccountHistory();
        if (history == null || history.size() == 0) {
            mBtnHistoryAccount.setVisibility(View.GONE);
        } else {
            mBtnHistoryAccount.setVisibility(View.VISIBLE);
        }

        setRegisterTips();
    }

    /**
     * Restyles the login button from the agreement state. Ticked gives the pink-to-orange
     * gradient, white text and an enabled button. Unticked gives a flat grey background, grey text
     * and a disabled button. The checkbox icon is swapped to match, so the box and the button
     * never disagree.
     */
    private void cbCheck(CompoundButton buttonView, boolean isChecked) {
        GradientDrawable mDrawableEnable = new GradientDrawable();
        mDrawableEnable.setCornerRadius(5 * density);
        if (isChecked) {
            mDrawableEnable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            mDrawableEnable.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.color_ff0d91), ColorUtils.getColor(_mActivity, R.color.color_ff7b4a)});
        } else {
            mDrawableEnable.setColor(ColorUtils.getColor(_mActivity, R.color.color_d7d7d7));
        }
        mBtnLogin.setBackground(mDrawableEnable);
        mBtnLogin.setTextColor(ColorUtils.getColor(_mActivity, isChecked ? R.color.white : R.color.color_c3c3c3));
        mBtnLogin.setEnabled(isChecked);
        buttonView.setButtonDrawable(isChecked ? R.mipmap.ic_login_check : R.mipmap.ic_login_un_check);
    }

    @Override
    public void onClick(View v) {
        // Forgotten password and register each push a new fragment, login validates the fields and
        // sends the request, and the history button opens the account picker.
        int vid = v.getId();
        if (vid == R.id.btn_forget_password) {
            start(new AuditResetPasswordFragment());
        } else if (vid == R.id.btn_register) {
            start(new AuditRegisterFragment());
        } else if (vid == R.id.btn_login) {
            // Both fields are trimmed. An empty value shows that field's hint as a warning and
            // returns before any request is made.
            String username = mEtUsername.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                ToastUtil.warning(_mActivity, mEtUsername.getHint());
                return;
            }
            String password = mEtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.warning(_mActivity, mEtPassword.getHint());
                return;
            }

            login(username, password);

        } else if (vid == R.id.btn_history_account) {
            showLoggedAccount();

        }
    }

    /**
     * 历史账号列表
     */
    public void showLoggedAccount() {
        // Returns without a dialog when there is no history. Otherwise each account is logged, and
        // the list is copied to an array because the dialog's setItems takes one.
        List<String> accounts = UserManager.getInstance().getAccountHistory();
        if (accounts == null || accounts.size() == 0) {
            return;
        }
        for (String account : accounts) {
            LogUtil.d("account:" + account);
        }
        final String[] array = accounts.toArray(new String[accounts.size()]);
        AlertDialog.Builder mDialog = new AlertDialog.Builder(_mActivity);
        // Picking an entry writes that account into the username field and moves the cursor to its
        // end. The password field is left untouched.
        mDialog.setTitle("请选择账号").setItems(array, (dialog, which) -> {
            mEtUsername.setText(array[which]);
            mEtUsername.setSelection(mEtUsername.getText().length());
        }).create().show();
    }

    /**
     * Does nothing when the view model is not attached. The callback shows a loading message in
     * onBefore and closes it in onAfter, around the request.
     */
    private void login(String username, String password) {
        if (mViewModel != null) {
            mViewModel.login(username, password, new HttpCallback<LhhUserInfoVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("正在登录...");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(LhhUserInfoVo data) {
                    // Success needs both a response and its data. A response without data shows
                    // its message as an error, and a null response shows nothing.
                    if (data != null && data.getData() != null) {
                        LogUtil.d(data.getData().toString());
                        ToastUtil.success("登录成功");
                        // Only a successful login saves the username to the account history,
                        // before the screen closes.
                        UserManager.getInstance().saveAccount(username);
                        pop();
                    } else if (data != null) {
                        ToastUtil.error(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Request code shared by the user agreement and privacy pages. Any result carrying it is
     * treated as acceptance.
     */
    public final static int JUMP_USER_ARGEEMENT = 6001;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The box is ticked whatever resultCode is. The checkbox listener then runs cbCheck and
        // enables login.
        if (requestCode == JUMP_USER_ARGEEMENT) {
            mCbAgreement.setChecked(true);
        }
    }

    private void setRegisterTips() {
        // The listener is set before the state so later changes restyle the button.
        mCbAgreement.setOnCheckedChangeListener((compoundButton, b) -> cbCheck(compoundButton, b));
        mCbAgreement.setChecked(false);
        // setChecked(false) notifies the listener only when the state changes. If the box is
        // already unticked nothing fires, so cbCheck is called directly to apply the disabled
        // style.
        cbCheck(mCbAgreement, false);
        // Tapping the agreement text toggles the box as if the box itself were tapped.
        mTvRegisterAgreement.setOnClickListener(v -> {
            mCbAgreement.setChecked(!mCbAgreement.isChecked());
        });

        mTvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this._mActivity, BrowserActivity1.class);
            intent.putExtra("url", AppUrls.USER_AGREEMENT);
            this._mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
        });

        // The span covers indexes 0 to 1, only the first character, and colours it white. The rest
        // keeps the view's own colour.
        if (FeatureFlags.SHOW_PRIVACY_POLICY) {
            SpannableString sp = new SpannableString("和《隐私协议》");
            sp.setSpan(new ForegroundColorSpan(ColorUtils.getColor(_mActivity, R.color.white)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvUserPrivacy.setText(sp);
            mTvUserPrivacy.setOnClickListener(v -> {
                Intent intent = new Intent(this._mActivity, BrowserActivity1.class);
                intent.putExtra("url", AppUrls.PRIVACY_POLICY);
                this._mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
            });
        }

    }

    /**
     * Dispatches by view id. Only the password visibility box is handled, and any other id is
     * ignored.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb_password_visible_phone:
                    CBCheckChange(mEtPassword, isChecked);
                    break;
            }
        }
    };

    /**
     * Switches the password field between a visible-password and a hidden-password input type,
     * both within the text class.
     */
    private void CBCheckChange(EditText view, boolean isChecked) {
        if (isChecked) {
            //显示密码的代码
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码的代码
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The cursor is put back at the end of the text after the input type changes, so typing
        // continues after the existing characters.
        view.setSelection(view.getText().length());
    }
}
