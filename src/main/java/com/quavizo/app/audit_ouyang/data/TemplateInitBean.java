/*
 * Holds the start-up template reply: an ordered list of tab pages, each with an id, a title and
 * normal and active icons, plus four app-wide settings kept as plain int and boolean values.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The market template the app loads at start: its tab pages and the app-wide settings.
 */
public class TemplateInitBean extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Tab pages in server order; null if never set.
         */
        private List<PageBean> page_list;
        private int index_model_type;
        private int app_type;
        private boolean rent_list_flag;
        private int accelerate_mode;

        public List<PageBean> getPage_list() {
            return page_list;
        }

        public int getIndex_model_type() {
            return index_model_type;
        }

        public int getApp_type() {
            return app_type;
        }

        public boolean isRent_list_flag() {
            return rent_list_flag;
        }

        public int getAccelerate_mode() {
            return accelerate_mode;
        }

        public static class PageBean {
            /**
             * Page id; 0 if never set.
             */
            private int id;
            /**
             * Starts as the empty string, so it reads empty rather than null when the title is
             * never set.
             */
            private String title = "";
            private String icon;
            private String icon_active;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getIcon_active() {
                return icon_active;
            }
        }
    }
}
