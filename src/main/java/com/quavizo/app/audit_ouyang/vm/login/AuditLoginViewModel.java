/*
 * Wraps the login endpoints. login puts its own callback between post and the caller's so that the
 * session is saved first. register and resetPassword post the same three-key form from
 * accountParams straight to the caller's callback; only the path tells the two apart.
 */
package com.quavizo.app.audit_ouyang.vm.login;

import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import callback.HttpCallback;

/**
 * Login, register and password reset against the platform server.
 */
public class AuditLoginViewModel extends BaseViewModel {

    /**
     * Logs in; the user the server returns is kept by UserManager before the callback sees it.
     */
    public void login(String username, String password, HttpCallback<LhhUserInfoVo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // The wrapper forwards all four callback steps, so the caller still sees onBefore and
        // onAfter around the request.
        post("user/login", params, new HttpCallback<LhhUserInfoVo>() {
            @Override
            public void onBefore() {
                callback.onBefore();
            }

            @Override
            public void onSuccess(LhhUserInfoVo data) {
                // The caller's onSuccess also runs for a refused login, with UserManager left
                // untouched, so callers must check isStateOK themselves.
                if (data.isStateOK() && data.getData() != null) {
                    UserManager.getInstance().login(data.getData());
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onAfter() {
                callback.onAfter();
            }
        });
    }

    public void register(String username, String mobile, String password, HttpCallback<BaseResponseVo> callback) {
        post("user/register", accountParams(username, mobile, password), callback);
    }

    public void resetPassword(String username, String mobile, String password, HttpCallback<BaseResponseVo> callback) {
        post("user/resetPassword", accountParams(username, mobile, password), callback);
    }

    private static Map<String, String> accountParams(String username, String mobile, String password) {
        // A new map for every request, with the same three keys for both endpoints.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("password", password);
        return params;
    }
}
