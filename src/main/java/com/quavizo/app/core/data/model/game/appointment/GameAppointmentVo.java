/*
 * Carries one reservation row as the server sends it, with read-only getters.
 * GameAppointmentHolder shows it and hands it back to its host when the user reserves or cancels.
 */
package com.quavizo.app.core.data.model.game.appointment;

import java.io.Serializable;

/**
 * A game's appointment (reservation) row of the "reserve" list. It is part of GameInfoVo,
 * which travels in a Bundle.
 */
public class GameAppointmentVo implements Serializable {
    private int gameid;
    private String gamename;
    private String gameicon;
    private String genre_str;
    /** Launch time, epoch seconds. */
    private long online_time;
    /** Launch time as shown, e.g. "6月1日上线". */
    private String online_text;
    /**
     * Number of reservations, which the holder runs through DataMaskUtils.format before showing
     * it.
     */
    private int appointment_count;
    /** Whether the logged-in user has reserved the game. */
    private boolean is_appointment;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public long getOnline_time() {
        return online_time;
    }

    public String getOnline_text() {
        return online_text;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    public boolean isIs_appointment() {
        return is_appointment;
    }
}
