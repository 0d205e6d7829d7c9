/*
 * Pairs a HomeTitleVo with its games; neither field can be changed after it is filled.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A titled home section of hot games.
 */
public class HomeHotVo {
    private HomeTitleVo titleVo;
    private List<DataBean> list;

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public List<DataBean> getList() {
        return list;
    }
}
