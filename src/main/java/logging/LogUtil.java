/*
 * Sends messages to Android's debug log under one fixed tag; debug is an alias of d.
 */
package logging;

import android.util.Log;

/**
 * Debug log of the app, under the tag "shouyoubao".
 */
public class LogUtil {
    private static final String TAG = "shouyoubao";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }
}
