/*
 * Parses the VIP page reply. NewVipFragment reads the user's level and growth from DataBean and
 * walks the levels in order, drawing one row for each. A LevelBean's need minus growth gives the
 * growth still missing, e.g. a need of 500 and growth of 320 leave 180.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the VIP page: the user's level and growth, and every level with its privileges.
 */
public class VipInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 0 below the first level. */
        private int level;
        private int growth;
        private List<LevelBean> levels;

        public int getLevel() {
            return level;
        }

        public int getGrowth() {
            return growth;
        }

        public List<LevelBean> getLevels() {
            return levels;
        }
    }

    public static class LevelBean {
        private int level;
        /** Growth the level needs. */
        private int need;
        private String privilege;

        public int getLevel() {
            return level;
        }

        public int getNeed() {
            return need;
        }

        public String getPrivilege() {
            return privilege;
        }
    }
}
