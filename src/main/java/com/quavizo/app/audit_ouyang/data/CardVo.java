package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A gift card of the welfare page. The reply and its items share this class:
 * the reply's data is the list of cards.
 */
public class CardVo extends BaseVo {
    private List<CardVo> data;
    private int gameid;

    public List<CardVo> getData() {
        return data;
    }

    public int getGameid() {
        return gameid;
    }
}
