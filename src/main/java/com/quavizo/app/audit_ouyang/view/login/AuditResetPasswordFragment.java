/*
 * Reuses the register form and its checks unchanged; only the title, which also labels the button,
 * and the endpoint differ.
 */
package com.quavizo.app.audit_ouyang.view.login;

import com.quavizo.app.core.data.model.BaseResponseVo;

import callback.HttpCallback;

/**
 * Forgotten password: the account and its bound phone prove the owner, then a new password is set.
 */
public class AuditResetPasswordFragment extends AuditRegisterFragment {

    @Override
    protected String getTitle() {
        return "重置密码";
    }

    @Override
    protected void send(String username, String mobile, String password, HttpCallback<BaseResponseVo> callback) {
        mViewModel.resetPassword(username, mobile, password, callback);
    }
}
