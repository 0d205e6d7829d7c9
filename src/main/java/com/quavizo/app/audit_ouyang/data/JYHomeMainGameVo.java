package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import java.util.List;

/**
 * The main-games section of the trade home page: a row of games and the goods of the selected one.
 */
public class JYHomeMainGameVo {
    private HomeTitleVo titleVo;
    private MarketPageBean1.MoreBean more;
    private List<DataBean1> list;
    private int c_type;
    /** Goods of the selected game, loaded after the section is shown. */
    private List<TradeMainGoodInfoVo1> transactionList;

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public MarketPageBean1.MoreBean getMore() {
        return more;
    }

    public List<DataBean1> getList() {
        return list;
    }

    public int getC_type() {
        return c_type;
    }

    public List<TradeMainGoodInfoVo1> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<TradeMainGoodInfoVo1> transactionList) {
        this.transactionList = transactionList;
    }
}
