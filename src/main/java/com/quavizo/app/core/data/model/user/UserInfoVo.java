/*
 * Parses the login reply. Its DataBean carries the user id and session token and is Serializable,
 * so it can be kept or passed whole. The outer reply adds only BaseVo's status.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;

public class UserInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The logged-in user as the server names it: its id and its session token.
     */
    public static class DataBean implements Serializable {
        private int uid;
        private String token;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
