/*
 * Wraps the row's DataBean items in a type of its own.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A banner row of the home page (style 5).
 */
public class HomeBannerVo5 {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }
}
