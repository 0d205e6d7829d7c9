/*
 * Gson parses replies into this class; subclasses add a data field of their own type.
 */
package com.quavizo.app.core.data.model;

import java.io.Serializable;

/**
 * Base of every server reply: {"state": "ok" | ..., "msg": ..., "data": ...}.
 */
public class BaseVo implements Serializable {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStateOK() {
        // Needs an exact, case-sensitive match; a missing state is not ok.
        return "ok".equals(state);
    }
}
