/*
 * Turns an OYAppJumpInfoBean into navigation. The "web" type opens BrowserActivity, and every
 * other known type builds a fragment and pushes it through the host MainActivity. An unknown or
 * null type does nothing, and numeric targets pass through number(), which never throws.
 */
package com.quavizo.app.audit_ouyang.jump;

import android.app.Activity;
import android.text.TextUtils;

import com.quavizo.app.MainActivity;
import com.quavizo.app.audit_ouyang.view.OYGameCenterFragment;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.audit_ouyang.view.OYMainGameListFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionDetailsFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionListFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionMainListFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameH5Fragment;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.core.view.game.GameRankFragment;
import com.quavizo.app.core.view.game.GameSelectionFragment;
import com.quavizo.app.core.view.game.NewGameFragment;

import app.mine.MyGameFragment;

/**
 * Opens the app screen that a server-configured tap names. The page type picks the screen; the
 * target (the jump target, or the param when there is none) is the game id, good id or address.
 */
public class OYAppJumpAction {
    /**
     * The host; start() casts it to MainActivity, so every fragment jump needs that activity.
     */
    private final Activity mActivity;

    public OYAppJumpAction(Activity activity) {
        mActivity = activity;
    }

    public void jumpAction(OYAppJumpInfoBean info) {
        // An empty or null jump target falls back to the param; e.g. target "" with param "42"
        // gives "42".
        String target = TextUtils.isEmpty(info.getJump_target()) ? info.getParam() : info.getJump_target();
        // Checked before the switch, because switching on a null string would throw
        // NullPointerException.
        if (info.getPage_type() == null) {
            return;
        }
        switch (info.getPage_type()) {
            case "web":
                BrowserActivity.start(mActivity, target);
                break;
            case "game_detail":
                start(OYGameDetailsFragment1.newInstance(number(target)));
                break;
            case "game_list":
                start(OYMainGameListFragment.newInstance(number(target), "游戏大厅"));
                break;
            case "game_center":
                start(new OYGameCenterFragment());
                break;
            case "trade_list":
                start(OYTransactionListFragment.newInstance(1, "交易中心", number(target)));
                break;
            case "main_trade_list":
                start(OYTransactionMainListFragment.newInstance(1, "交易中心", number(target)));
                break;
            case "trade_detail":
                start(OYTransactionDetailsFragment.newInstance(target));
                break;
            case "game_rank":
                start(GameRankFragment.newInstance(target));
                break;
            case "new_game":
                start(NewGameFragment.newInstance());
                break;
            case "game_selection":
                start(new GameSelectionFragment());
                break;
            case "h5_game":
                // Clamped to at least 1, so a missing or bad target ("" or "x", both read as 0)
                // opens id 1.
                start(GameH5Fragment.newInstance(Math.max(1, number(target))));
                break;
            case "game_type_list":
                // the filter type, then its value, as GameListFragment sends them
                start(GameListFragment.newInstance(info.getJump_target(), "游戏列表", info.getParam()));
                break;
            case "my_game":
                start(MyGameFragment.newInstance(number(target)));
                break;
            // Unknown types are ignored silently, with no toast and no log.
            default:
                break;
        }
    }

    /**
     * Throws ClassCastException if the activity is not a MainActivity.
     */
    private void start(BaseFragment<?> page) {
        ((MainActivity) mActivity).start(page);
    }

    /**
     * Reads the value as a double, then truncates toward zero, so "12.0" and "12.9" give 12 and
     * "-3.5" gives -3. Null, empty or unparsable text gives 0, and values beyond the int range
     * clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    private static int number(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
