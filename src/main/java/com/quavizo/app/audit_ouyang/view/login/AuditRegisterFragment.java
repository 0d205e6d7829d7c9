/*
 * Collects an account, a phone and a repeated password, checks them, and hands them to send.
 * Subclasses override send to reach another endpoint with the same form. submit stops at the first
 * failed check, so no request goes out unless every field passes filled and both passwords match.
 */
package com.quavizo.app.audit_ouyang.view.login;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYFormFragment;
import com.quavizo.app.audit_ouyang.vm.login.AuditLoginViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;

import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Register page: account, bound phone and password twice. On success it goes back to login.
 */
public class AuditRegisterFragment extends OYFormFragment<AuditLoginViewModel> {

    private AppCompatEditText mEtUsername;
    private AppCompatEditText mEtMobile;
    private AppCompatEditText mEtPassword;
    private AppCompatEditText mEtPasswordAgain;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit_account_form;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_account_form;
    }

    @Override
    protected String getTitle() {
        return "注册账号";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mEtUsername = findViewById(R.id.et_username);
        mEtMobile = findViewById(R.id.et_mobile);
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
        // The button copies getTitle, so a subclass that changes the title relabels the button
        // too.
        this.<Button>findViewById(R.id.btn_submit).setText(getTitle());
    }

    @Override
    protected void submit() {
        if (!filled(mEtUsername, mEtMobile, mEtPassword, mEtPasswordAgain)) {
            return;
        }
        String password = text(mEtPassword);
        // The two entries must be equal character for character; a mismatch warns and sends
        // nothing.
        if (!password.equals(text(mEtPasswordAgain))) {
            ToastUtil.warning(_mActivity, "两次输入的密码不一致");
            return;
        }
        send(text(mEtUsername), text(mEtMobile), password, new SubmitCallback<BaseResponseVo>() {
        });
    }

    /**
     * The one point where subclasses change behaviour; it receives values that have already passed
     * every check.
     */
    protected void send(String username, String mobile, String password, HttpCallback<BaseResponseVo> callback) {
        mViewModel.register(username, mobile, password, callback);
    }
}
