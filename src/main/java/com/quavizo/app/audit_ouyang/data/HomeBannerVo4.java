/*
 * Wraps the row's DataBean items; the list has no setter.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A banner row of the home page (style 4).
 */
public class HomeBannerVo4 {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }
}
