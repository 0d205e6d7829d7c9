/*
 * Holds a trade good's detail reply. DataBean and PicListBean implement Serializable so the good
 * and its pictures can go into a Bundle whole, and every nested field type must stay serializable
 * for that to keep working. The favourite flag is the one value with a setter, so a caller can
 * change it in place without a new reply.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a trade good's detail. The good travels to the order pages in a Bundle.
 */
public class OYTradeGoodDetailInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Ids are strings here, gameid included; convert them before passing them where a number is
     * wanted.
     */
    public static class DataBean implements Serializable {
        private String gid;
        private String gameid;
        private String gameicon;
        private String gamename;
        /**
         * A boxed Float, so it can be null, and unboxing a null price throws NullPointerException.
         */
        private Float goods_price;
        private String goods_title;
        private String server_info;
        /** 10 = sold. */
        private int goods_status;
        private int is_favorite;
        private int play_count;
        private String genre_str;
        private String goods_description;
        /**
         * The picture list may be null or empty; check it before taking the first picture.
         */
        private List<PicListBean> pic_list;

        public String getGid() {
            return gid;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public Float getGoods_price() {
            return goods_price;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getServer_info() {
            return server_info;
        }

        public int getGoods_status() {
            return goods_status;
        }

        /** 1 when the user has collected the good. */
        public int is_favorite() {
            return is_favorite;
        }

        /**
         * Changes only this copy; nothing here tells the server.
         */
        public void set_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getPlay_count() {
            return play_count;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getGoods_description() {
            return goods_description;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }
    }

    public static class PicListBean implements Serializable {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}
