/*
 * Builds the seed JSON that the game tests start the app with, and reads and taps RecyclerView
 * rows by their visible text. start wraps one fixed user and the games made by game into the seed,
 * then appends any extra top-level keys. texts and clickInRow first lay the list out 20000 tall so
 * that rows beyond a phone-sized screen are bound as children too. clickText and shows walk the
 * view tree depth-first, so the first match in child order wins.
 */
package com.quavizo.app.core.view.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.AppTestCase;

import java.util.ArrayList;
import java.util.List;

/**
 * The game screens' tests: a seed with one user and the given games and keys, and reading and
 * tapping list rows.
 */
public abstract class GameScreensTestCase extends AppTestCase {

    /** A game of the seed with its own extra fields, e.g. "\"play_count\":5". */
    protected static String game(int gameid, String name, String extra) {
        // extra is spliced in raw after a comma, so it must be whole JSON members; an empty extra
        // adds nothing and keeps the object valid. For example, game(3, "x", "\"cloud\":1") gives
        // an object that ends in "genre_str":"角色扮演","cloud":1}.
        return "{\"gameid\":" + gameid + ",\"gamename\":\"" + name + "\",\"gameicon\":\"\",\"genre_str\":\"角色扮演\""
                + (extra.isEmpty() ? "" : "," + extra) + "}";
    }

    /**
     * Starts the app against a seed holding user 1 ("player01", password "secret1", with a bound
     * phone and no real name), the games and the other keys.
     */
    protected void start(String games, String keys) {
        // games must be game objects joined by commas, and keys, like extra, is raw top-level
        // members added after the games array.
        startApp("{\"users\":[{\"uid\":1,\"username\":\"player01\",\"password\":\"secret1\",\"mobile\":\"13800000001\","
                + "\"user_nickname\":\"\",\"user_icon\":\"\",\"real_name\":\"\",\"id_card\":\"\",\"adult\":\"yes\"}],"
                + "\"template\":{\"page_list\":[],\"app_type\":0},\"games\":[" + games + "]" + (keys.isEmpty() ? "" : "," + keys) + "}");
    }

    /** Lays the whole list out and gives the text of the view with this id in each row that has one shown. */
    protected static List<String> texts(RecyclerView list, int id) {
        // The tall layout binds as many rows as fit in 20000 pixels; rows past that are still not
        // children and are not read.
        layout(list, 20000);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Hidden or missing views are skipped, so the result can be shorter than the number of
            // rows.
            if (text != null && text.isShown()) {
                found.add(text.getText().toString());
            }
        }
        return found;
    }

    /** Taps the first clickable view that shows this text or holds the text. */
    protected static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // Climbs from the matching text to the nearest ancestor with a click listener, so a
            // label that is not clickable itself is still tapped through its row.
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    idle();
                    return true;
                }
            }
        }
        // A matching text with no clickable ancestor does not end the search; the walk goes on
        // through later children.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view with this id in the list row that shows the text. */
    protected static void clickInRow(RecyclerView list, String rowText, int id) {
        layout(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView button = row.findViewById(id);
            // The first row in child order that shows rowText anywhere and contains the id gets
            // the click, whether or not that button is itself shown.
            if (button != null && shows(row, rowText)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }

    /**
     * True when this view or any of its descendants is a shown TextView with exactly this text.
     */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
