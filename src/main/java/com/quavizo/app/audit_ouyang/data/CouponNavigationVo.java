/*
 * name is filled when the object is parsed, and click is the only field that can be changed
 * afterwards.
 */
package com.quavizo.app.audit_ouyang.data;

/**
 * One entry of the coupon navigation bar; click marks the selected one.
 */
public class CouponNavigationVo {
    private String name;
    private boolean click;

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
