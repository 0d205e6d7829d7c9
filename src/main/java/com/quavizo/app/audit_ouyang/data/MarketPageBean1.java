/*
 * Holds a market page reply whose modules stay raw Gson JsonObjects, so a reader converts each one
 * only after looking at its type. MoreBean is the one typed piece, and JYHomeSectionVo keeps it as
 * its more link.
 */
package com.quavizo.app.audit_ouyang.data;

import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a market page as the home pages read it: its modules, each a type, a title line
 * ("title", "description"), a "more" link, a "c_type" and its items ("data"). The items' shape
 * depends on the type (DataBean for the market modules, DataBean1 for the trade sections), so a
 * module stays JSON until its type is known.
 */
public class MarketPageBean1 extends BaseVo {
    private PageBean data;

    public PageBean getData() {
        return data;
    }

    public static class PageBean {
        /**
         * Raw modules in server order; a reader takes "type" first, then reads the items as the
         * matching bean.
         */
        private List<JsonObject> modules;

        public List<JsonObject> getModules() {
            return modules;
        }
    }

    /** The "more" link of a section: its text and where it jumps. */
    public static class MoreBean {
        private String text;
        private String page_type;
        private String jump_target;

        public String getText() {
            return text;
        }

        public String getPage_type() {
            return page_type;
        }

        public String getJump_target() {
            return jump_target;
        }
    }
}
