/*
 * Holds a game as Gson parses it from any game reply. Each field takes the JSON key of the same
 * name, so renaming a field stops it being filled, and keys a reply lacks leave 0, false or null.
 * Because the class is Serializable for the Bundle, every field type must be serializable too.
 * Only the favorite flag, the labels and the rank number can be changed on the client, and only on
 * this copy.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;

import java.io.Serializable;
import java.util.List;

/**
 * A game as the lists, the detail page and the order page show it. It travels to the order
 * page in a Bundle.
 */
public class GameInfoVo implements Serializable {
    private int gameid;
    private String gamename;
    /** Icon the lists and the order page show. */
    private String gameicon;
    /** Icon the detail page shows. */
    private String game_icon;
    private String otherGameName;
    /** Price per hour. */
    private float need_rmb;
    /**
     * Each entry carries only a name.
     */
    private List<GenreDataBane> genre_data;
    private String genre_str;
    /** Discount shown as "N折"; a value outside 1..9 means none. */
    private int discount;
    /**
     * Shown instead of discount when showDiscount is 2.
     */
    private int flash_discount;
    /** 1 shows discount, 2 shows flash_discount. */
    private int showDiscount;
    private int free;
    private int unshared;
    private int selected_game;
    private int play_count;
    private boolean is_favorite;
    private String game_description;
    private List<String> screenshot;
    private String video_url;
    private String video_pic;
    private List<String> labels;
    private String game_summary;
    private int game_type;
    /** 1 when the game is newly released. */
    private int is_first;
    private int switch_2;
    private int eventPosition;
    private List<Integer> eventList;
    private boolean is_reserve_status;
    private int accelerate_status;
    private String bg_pic;
    /** Rank number set by the rank lists; not sent by the server. */
    private int indexPosition;
    private GameAppointmentVo gameAppointmentVo;
    private String online_text;
    private int appointment_count;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    /**
     * A float price, which is 0 when the reply lacks it.
     */
    public float getNeed_rmb() {
        return need_rmb;
    }

    public List<GenreDataBane> getGenre_data() {
        return genre_data;
    }

    public String getGenre_str() {
        return genre_str;
    }

    /**
     * For example, 8 shows as 8折, while 0 or 10 shows no discount.
     */
    public int getDiscount() {
        return discount;
    }

    public int getFlash_discount() {
        return flash_discount;
    }

    /**
     * Unlike the other getters, this one has no get prefix; Gson reads the field, so the method
     * name does not affect parsing.
     */
    public int showDiscount() {
        return showDiscount;
    }

    public int getFree() {
        return free;
    }

    public int getUnshared() {
        return unshared;
    }

    public int getSelected_game() {
        return selected_game;
    }

    public int getPlay_count() {
        return play_count;
    }

    public boolean getIs_favorite() {
        return is_favorite;
    }

    /**
     * Changes this copy only; nothing here tells the server.
     */
    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getGame_description() {
        return game_description;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Replaces the list reference, keeping the caller's list rather than a copy.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getSwitch_2() {
        return switch_2;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public boolean isIs_reserve_status() {
        return is_reserve_status;
    }

    public int getAccelerate_status() {
        return accelerate_status;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    /**
     * Filled by the rank lists after parsing; because it is a plain field, a reply key of the same
     * name would also set it.
     */
    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public GameAppointmentVo getGameAppointmentVo() {
        return gameAppointmentVo;
    }

    public String getOnline_text() {
        return online_text;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    /** One genre of the game. */
    public static class GenreDataBane implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
