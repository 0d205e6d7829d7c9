/*
 * Sends the account tab's requests. Each method builds a form of string parameters and hands it,
 * with the caller's callback, to post from BaseViewModel. The callback's type argument names the
 * bean the reply is read as, and nothing is kept here between calls.
 */
package com.quavizo.app.audit_ouyang.vm;

import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.KefuCenterVo;
import com.quavizo.app.audit_ouyang.data.OYMessageListVo;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;

/**
 * The view model of the account tab.
 */
public class OYCommunityViewModel extends BaseViewModel {

    // Account pages: real name, phone, password, account cancel, customer service, messages
    /** Replies with the changed user. */
    public void certification(String realName, String idCard, HttpCallback<LhhUserInfoVo> callback) {
        // Both values always go out together in one request.
        Map<String, String> params = new HashMap<>();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        post("user/certification", params, callback);
    }

    /** Replies with the changed user. */
    public void bindPhone(String mobile, HttpCallback<LhhUserInfoVo> callback) {
        post("user/bindPhone", Collections.singletonMap("mobile", mobile), callback);
    }

    public void modifyPassword(String oldPassword, String password, HttpCallback<BaseResponseVo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("password", password);
        post("user/modifyPassword", params, callback);
    }

    public void cancelAccount(HttpCallback<BaseResponseVo> callback) {
        // Takes no parameters; an empty map is still passed to post.
        post("user/cancelAccount", new HashMap<>(), callback);
    }

    public void getKefuCenter(HttpCallback<KefuCenterVo> callback) {
        post("kefu/center", new HashMap<>(), callback);
    }

    public void getMessageList(int page, int pageCount, HttpCallback<OYMessageListVo> callback) {
        Map<String, String> params = new HashMap<>();
        // The page size key for this endpoint is pagecount, with no underscore. This differs from
        // the page_count that pageParams in the market view model sends.
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        post("user/messages", params, callback);
    }
}
