/*
 * Wraps one page of the trade goods list as TradeGoodInfoVo1 items, so a caller checks getData for
 * null before iterating.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the trade goods list; null data means no more goods.
 */
public class TradeGoodInfoListVo1 extends BaseVo {
    private List<TradeGoodInfoVo1> data;

    public List<TradeGoodInfoVo1> getData() {
        return data;
    }
}
