/*
 * Holds one trade good of the goods lists with read-only getters. Its pictures come as a list of
 * PicBean, each wrapping one path, so the first picture is getPic().get(0).getPic_path() when the
 * list is not empty.
 */
package com.quavizo.app.core.data.model.transaction;

import java.util.List;

/**
 * A trade good of the goods lists.
 */
public class TradeGoodInfoVo1 {
    private String gid;
    private String gameid;
    private String gamename;
    private String server_info;
    /** Numeric text. */
    private String goods_price;
    private List<PicBean> pic;

    public String getGid() {
        return gid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getServer_info() {
        return server_info;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public static class PicBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}
