/*
 * Adds the steps a purchase test follows in order: openedPayPage catches the browser intent the
 * app starts, payPage reads the JSON at that url, and pay marks its order paid on the server.
 * start must come first, since each test's seed is built there, and shows searches any view tree
 * for an exact text.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.core.view.browser.BrowserActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The order tests' shared seed (a real-name adult, a user without real-name data, a minor; a game, a
 * trade good and a main good, each with an account to hand over) and the steps they share.
 */
public abstract class OrderTestCase extends AppTestCase {
    static final String GAME = "{\"gameid\":101,\"gamename\":\"星海征途\",\"gameicon\":\"\",\"need_rmb\":2.5,\"genre_data\":[]}";
    /**
     * GOOD stores gameid as a string and GAME as a number; both refer to game 101.
     */
    static final String GOOD = "{\"gid\":\"g1\",\"gameid\":\"101\",\"gamename\":\"星海征途\",\"gameicon\":\"\","
            + "\"goods_price\":3.0,\"goods_title\":\"满级战舰号\",\"server_info\":\"星河一区\",\"goods_status\":1}";
    static final String MAIN_GOOD = "{\"tradeId\":7,\"gamename\":\"江湖夜雨\",\"gameicon\":\"\",\"price\":3.0,\"rent_price\":1.5}";
    static final Gson GSON = new Gson();

    /** Starts the app against a server in the given app type with the given orders. */
    void start(int appType, String orders) {
        // orders is pasted between the brackets as is, so callers pass comma-joined objects, or an
        // empty string for none; game_accounts gives game 101, good g1 and main good 7 each their
        // account.
        startApp("{\"users\":[" + user(1, "adult01", "张伟", "110101199003071234", "yes") + ","
                + user(2, "plain01", "", "", "yes") + "," + user(3, "minor01", "李晓", "440301201001011238", "no") + "],"
                + "\"template\":{\"page_list\":[],\"app_type\":" + appType + "},"
                + "\"games\":[" + GAME + "],\"trade_goods\":[" + GOOD + "],\"main_goods\":[" + MAIN_GOOD + "],"
                + "\"game_accounts\":[{\"gameid\":101,\"account\":\"xh01\",\"password\":\"pw101\"},"
                + "{\"gid\":\"g1\",\"account\":\"good01\",\"password\":\"pwg1\"},"
                + "{\"tradeId\":7,\"account\":\"hero07\",\"password\":\"pw7\"}],"
                + "\"orders\":[" + orders + "]}");
    }

    private static String user(int uid, String name, String realName, String idCard, String adult) {
        // Every password is secret1, the one the tests log in with, the nickname repeats the
        // username, and the phone is 1380000000 followed by the uid, e.g. 13800000001 for uid 1.
        return "{\"uid\":" + uid + ",\"username\":\"" + name + "\",\"password\":\"secret1\",\"mobile\":\"1380000000" + uid
                + "\",\"user_nickname\":\"" + name + "\",\"real_name\":\"" + realName + "\",\"id_card\":\"" + idCard
                + "\",\"adult\":\"" + adult + "\"}";
    }

    /** True when a TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // The whole text must match and visibility is not checked, so a hidden view still counts
        // and 账号:acca does not match a view reading 账号:acca1.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            // Depth first, returning at the first match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The url of the pay page the app opened in its browser, waiting for the server's reply. */
    String openedPayPage() {
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(BrowserActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0].getStringExtra("url");
    }

    /** The pay page's reply, fetched as the browser would. */
    static JsonObject payPage(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the whole reply one token; an empty reply makes next() throw
            // NoSuchElementException.
            return GSON.fromJson(s.useDelimiter("\\A").next(), JsonObject.class);
        }
    }

    /** Pays the order of a pay page through the billing stand-in, as only a test may. */
    void pay(String payUrl) {
        // The order number is the part after the last slash, e.g. ".../pay/abc" gives abc, and
        // markPaid must return true for it.
        assertTrue(server.orders.markPaid(payUrl.substring(payUrl.lastIndexOf('/') + 1)));
    }
}
