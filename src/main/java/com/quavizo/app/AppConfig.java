/*
 * Static, mutable fields that any code reads and writes, with no synchronisation. Their values
 * last only for the current process and start at zero or false.
 */
package com.quavizo.app;

/**
 * App-wide settings. MainActivity sets the mode fields from the market template at start.
 * appMode, appType, mode, channelType and auditType are one setting under five names:
 * 2 is the rental build, 3 the trade build.
 */
public class AppConfig {
    /** The platform server every view model posts to; runs and tests point it at their server. */
    public static String serverUrl = "http://127.0.0.1:8080/";

    public static int appMode;
    public static int appType;
    public static int mode;
    public static int channelType;
    public static int auditType;
    public static boolean rentListFlag;
    public static int accelerateMode;
    public static boolean isHomeFragment2;

    /**
     * Writes one value to all five mode fields so they agree after the call; for example
     * setAppType(3) sets each of them to 3.
     */
    public static void setAppType(int type) {
        appMode = type;
        appType = type;
        mode = type;
        channelType = type;
        auditType = type;
    }
}
