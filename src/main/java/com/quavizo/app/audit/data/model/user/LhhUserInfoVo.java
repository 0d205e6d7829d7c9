/*
 * Gson-filled reply of login and register. The account fields extend the shared
 * UserInfoVo.DataBean, which supplies the uid used in toString and the token that UserManager
 * checks. UserManager stores the whole DataBean as JSON.
 */
package com.quavizo.app.audit.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;

/**
 * Reply of login and register: the account that is now logged in.
 */
public class LhhUserInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends UserInfoVo.DataBean {
        private String username;
        private String user_nickname;
        private String user_icon;
        private String mobile;
        private String real_name;
        private String id_card;
        /**
         * adult is kept as text, exactly as the reply sends it.
         */
        private String adult;

        public String getUsername() {
            return username;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getAdult() {
            return adult;
        }

        @Override
        public String toString() {
            // Only uid, username and nickname are printed; mobile, real name and id card are left
            // out of the text.
            return "DataBean{uid=" + getUid() + ", username='" + username + "', nickname='" + user_nickname + "'}";
        }
    }
}
