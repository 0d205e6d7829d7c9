/*
 * Like JYHomeGameVo, except that its goods list holds TradeMainGoodInfoVo1 items.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import java.util.List;

/**
 * The main-games section of the trade home page: a row of games and the goods of the selected one.
 */
public class JYHomeMainGameVo extends JYHomeSectionVo {
    /** Goods of the selected game, loaded after the section is shown. */
    private List<TradeMainGoodInfoVo1> transactionList;

    public List<TradeMainGoodInfoVo1> getTransactionList() {
        return transactionList;
    }

    /**
     * The list is null until set, and a call replaces it whole instead of adding to it.
     */
    public void setTransactionList(List<TradeMainGoodInfoVo1> transactionList) {
        this.transactionList = transactionList;
    }
}
