/*
 * Holds one page of main trade goods as TradeMainGoodInfoVo1 items; check getData for null before
 * iterating.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the main trade goods list; null data means no more goods.
 */
public class TradeMainGoodInfoListVo1 extends BaseVo {
    private List<TradeMainGoodInfoVo1> data;

    public List<TradeMainGoodInfoVo1> getData() {
        return data;
    }
}
