/*
 * Holds one page of the user's messages as a list of title, content and time strings, kept in the
 * order received.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the user's messages: one page, newest first.
 */
public class OYMessageListVo extends BaseVo {
    private List<OYMessageItemVo> data;

    public List<OYMessageItemVo> getData() {
        return data;
    }

    /** One message. */
    public static class OYMessageItemVo {
        private String title;
        private String content;
        /**
         * Kept as text, so any sorting or formatting is left to the reader.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
