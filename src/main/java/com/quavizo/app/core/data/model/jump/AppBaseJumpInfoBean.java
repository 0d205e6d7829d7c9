package com.quavizo.app.core.data.model.jump;

/**
 * Where a server-configured tap leads: a page type and its parameter.
 */
public class AppBaseJumpInfoBean {
    private String page_type;
    private String param;

    public AppBaseJumpInfoBean(String page_type, String param) {
        this.page_type = page_type;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getParam() {
        return param;
    }
}
