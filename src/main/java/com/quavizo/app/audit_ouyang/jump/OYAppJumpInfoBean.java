/*
 * Immutable after construction: the constructor sets the three strings once and they are only read
 * back. Any of them may be null; OYAppJumpAction treats an empty jump_target as absent and returns
 * early on a null page_type.
 */
package com.quavizo.app.audit_ouyang.jump;

/**
 * Where a server-configured tap leads: a page type, a target within it and an optional parameter.
 */
public class OYAppJumpInfoBean {
    private String page_type;
    private String jump_target;
    private String param;

    public OYAppJumpInfoBean(String page_type, String jump_target, String param) {
        this.page_type = page_type;
        this.jump_target = jump_target;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getJump_target() {
        return jump_target;
    }

    public String getParam() {
        return param;
    }
}
