package com.quavizo.app.audit_ouyang.data;

/**
 * Holds the "more" link of the trade home sections.
 */
public class MarketPageBean1 {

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
