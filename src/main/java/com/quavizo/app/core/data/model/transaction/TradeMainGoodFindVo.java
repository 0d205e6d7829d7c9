/*
 * Wraps the single TradeMainGoodInfoVo1 a lookup returns, read through getData, beside BaseVo's
 * status.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of looking up one main trade good.
 */
public class TradeMainGoodFindVo extends BaseVo {
    private TradeMainGoodInfoVo1 data;

    public TradeMainGoodInfoVo1 getData() {
        return data;
    }
}
