/*
 * Typed form of a market page reply: data holds the page, the page holds its modules in order, and
 * each module holds a type string and its DataBean items, so every module's items share one shape.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a market page: its modules, each a type and a list of items.
 */
public class MarketPageBean extends BaseVo {
    private PageBean data;

    public PageBean getData() {
        return data;
    }

    public static class PageBean {
        private List<ModulesBean> modules;

        public List<ModulesBean> getModules() {
            return modules;
        }
    }

    public static class ModulesBean {
        /** Module type, e.g. "DcTop_1" for the top banner. */
        private String type;
        private List<DataBean> data;

        public String getType() {
            return type;
        }

        public List<DataBean> getData() {
            return data;
        }
    }
}
