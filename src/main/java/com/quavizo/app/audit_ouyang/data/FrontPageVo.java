/*
 * Gson reads data as the news rows, each a shared DataBean, and leaves it null when the reply has
 * none.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the front-page news list.
 */
public class FrontPageVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
