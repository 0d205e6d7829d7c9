/*
 * Each key's value repeats its constant name. Two pages share state events only when they return
 * the same constant from getStateEventKey. ExplainFragment returns null rather than one of these.
 */
package constants;

/**
 * Keys that pages return from getStateEventKey; each names one page's state events.
 */
public class EventConstants {
    public static final String AUDIT_LOGIN_STATE = "AUDIT_LOGIN_STATE";
    public static final String EVENT_KEY_GAME_COUPON_LIST = "EVENT_KEY_GAME_COUPON_LIST";
    public static final String NEW_GAME_STATE_EVENT = "NEW_GAME_STATE_EVENT";
    public static final String EVENT_KEY_COUPON_DETAIL = "EVENT_KEY_COUPON_DETAIL";
    public static final String EVENT_KEY_MY_GAME = "EVENT_KEY_MY_GAME";
    public static final String EVENT_KEY_PLAYING_GAME = "EVENT_KEY_PLAYING_GAME";
    public static final String STATE_EVENT_KEY = "STATE_EVENT_KEY";
    public static final String FAVOURITE_STATE_EVENT_KEY = "FAVOURITE_STATE_EVENT_KEY";
    public static final String FAVOURITE_RESPONSE_EVENT_KEY = "FAVOURITE_RESPONSE_EVENT_KEY";
    public static final String GAME_COUPON_STATE = "GAME_COUPON_STATE";
    public static final String GAME_RANK = "GAME_RANK";
}
