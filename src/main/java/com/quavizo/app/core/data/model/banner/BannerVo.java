/*
 * Gson fills these fields from the JSON keys of the same names, and keys that are absent stay
 * null.
 */
package com.quavizo.app.core.data.model.banner;

/**
 * A cover banner of the game screens: its picture and where a tap leads.
 */
public class BannerVo {
    private String pic;
    private String page_type;
    private String param;

    public String getPic() {
        return pic;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getParam() {
        return param;
    }
}
