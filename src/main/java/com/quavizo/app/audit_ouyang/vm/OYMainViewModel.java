package com.quavizo.app.audit_ouyang.vm;

import com.quavizo.app.audit_ouyang.data.TemplateInitBean;
import com.quavizo.app.base.BaseViewModel;

import java.util.HashMap;

import callback.HttpCallback;

/**
 * The view model of the market pages.
 */
public class OYMainViewModel extends BaseViewModel {

    /**
     * The market template: the tab pages and the app-wide settings.
     */
    public void templateInit(HttpCallback<TemplateInitBean> callback) {
        post("market/template", new HashMap<>(), callback);
    }
}
