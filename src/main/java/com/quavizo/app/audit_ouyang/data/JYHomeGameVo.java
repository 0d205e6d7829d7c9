/*
 * Adds to the shared section type the goods list of the selected game, held as TradeGoodInfoVo1
 * items.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;

import java.util.List;

/**
 * The games section of the trade home page: a row of games and the goods of the selected one.
 */
public class JYHomeGameVo extends JYHomeSectionVo {
    /** Goods of the selected game, loaded after the section is shown. */
    private List<TradeGoodInfoVo1> transactionList;

    public List<TradeGoodInfoVo1> getTransactionList() {
        return transactionList;
    }

    /**
     * The list is null until set, and each call replaces it whole.
     */
    public void setTransactionList(List<TradeGoodInfoVo1> transactionList) {
        this.transactionList = transactionList;
    }
}
