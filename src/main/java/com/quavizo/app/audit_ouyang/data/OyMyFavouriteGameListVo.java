/*
 * Holds the game list reply as one list of DataBean entries; the list is null if never set.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the favourite (or recently played) games list.
 */
public class OyMyFavouriteGameListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
