/*
 * Parsed from the reserve or cancel reply; data stays null when the reply carries none, so callers
 * check it before getOp.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of reserving or cancelling a game appointment.
 */
public class GameAppointmentOpVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "reserve" or "cancel". */
        private String op;

        public String getOp() {
            return op;
        }
    }
}
