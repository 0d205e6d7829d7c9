package com.quavizo.app.audit_ouyang.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseResponseVo;

import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Register page: account, bound phone and password twice. On success it goes back to login.
 */
public class AuditRegisterFragment extends BaseFragment<AuditLoginViewModel> {

    protected AppCompatEditText mEtUsername;
    protected AppCompatEditText mEtMobile;
    protected AppCompatEditText mEtPassword;
    protected AppCompatEditText mEtPasswordAgain;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit_account_form;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_account_form;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    protected String getTitle() {
        return "注册账号";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle(getTitle());
        mEtUsername = findViewById(R.id.et_username);
        mEtMobile = findViewById(R.id.et_mobile);
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
        Button submit = findViewById(R.id.btn_submit);
        submit.setText(getTitle());
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Every field is required; an empty one shows its hint as the warning.
        for (AppCompatEditText field : new AppCompatEditText[]{mEtUsername, mEtMobile, mEtPassword, mEtPasswordAgain}) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtil.warning(_mActivity, field.getHint());
                return;
            }
        }
        String password = mEtPassword.getText().toString().trim();
        if (!password.equals(mEtPasswordAgain.getText().toString().trim())) {
            ToastUtil.warning(_mActivity, "两次输入的密码不一致");
            return;
        }
        send(mEtUsername.getText().toString().trim(), mEtMobile.getText().toString().trim(), password, new HttpCallback<BaseResponseVo>() {
            @Override
            public void onBefore() {
                loading("提交中...");
            }

            @Override
            public void onAfter() {
                loadingComplete();
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                if (data.isStateOK()) {
                    ToastUtil.success(data.getMsg());
                    pop();
                } else {
                    ToastUtil.error(_mActivity, data.getMsg());
                }
            }
        });
    }

    protected void send(String username, String mobile, String password, HttpCallback<BaseResponseVo> callback) {
        mViewModel.register(username, mobile, password, callback);
    }
}
