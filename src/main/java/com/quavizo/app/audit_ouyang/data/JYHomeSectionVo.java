/*
 * Read-only view of one home-page section: the four values are only read here, each getter
 * returning its field as stored, or null or 0 if never set.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A section of the trade home page, built from its market module: the title line, the "more"
 * link, the c_type and the items.
 */
public class JYHomeSectionVo {
    private HomeTitleVo titleVo;
    private MarketPageBean1.MoreBean more;
    private List<DataBean1> list;
    private int c_type;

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
}
