/*
 * Unlike the other banner rows, its list has a setter, so code can fill it from the module's
 * items.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * The top banner row of the front page, built from a "DcTop_1" market module.
 */
public class HomeBannerVo6 {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }
}
