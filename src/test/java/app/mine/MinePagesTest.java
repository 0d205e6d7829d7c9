/*
 * Drives the My Games and coupon detail pages against seeded server data. The shared base class
 * starts the app with a game list and extra seed fields, logs in, and reads list rows by view id.
 * Each test seeds data that should and should not appear, so a row shows up only if the page
 * filters by user, by time or by coupon id as the expectations assume.
 */
package app.mine;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.audit_ouyang.view.OyMyFavouriteGameListFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.view.game.GameScreensTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MinePagesTest extends GameScreensTestCase {

    /**
     * Finds the common list view inside a tab page; the page must be a BaseFragment or the cast
     * throws.
     */
    private static RecyclerView list(Object page) {
        return ((BaseFragment<?>) page).findViewById(R.id.base_list_recycler_view);
    }

    @Test
    public void myGamesShowsPlayingFavouriteAndAppointedGamesInItsTabs() {
        // Seconds since the epoch, the unit of play_time. Game 1 was played a day ago and game 2
        // forty days ago, which is outside the 30-day window the hint names. Game 3 was played
        // just now, but by uid 2.
        long now = System.currentTimeMillis() / 1000;
        start(game(1, "近期在玩", "") + "," + game(2, "很久没玩", "") + "," + game(3, "收藏的游戏", "\"need_rmb\":1,\"genre_data\":[],\"game_description\":\"\",\"screenshot\":[],\"video_url\":\"\",\"video_pic\":\"\"")
                        + "," + game(4, "预约的游戏", "\"is_reserve_status\":true,\"online_text\":\"6月1日上线\""),
                "\"played_games\":[{\"uid\":1,\"gameid\":1,\"play_time\":" + (now - 86400) + "},"
                        + "{\"uid\":1,\"gameid\":2,\"play_time\":" + (now - 40 * 86400) + "},{\"uid\":2,\"gameid\":3,\"play_time\":" + now + "}],"
                        + "\"game_appointments\":[{\"uid\":1,\"gameid\":4}]");
        logIn("player01", "secret1");
        OYGameDetailsFragment1 detail = open(OYGameDetailsFragment1.newInstance(3));
        // Waiting for the not-yet-favourite label first makes the click below add game 3 to the
        // favourites rather than remove it.
        waitFor(() -> "收藏".equals(text(detail, R.id.tv_game_detail_favorite)));
        click(detail, R.id.tv_game_detail_favorite);
        waitFor(() -> "已收藏".equals(text(detail, R.id.tv_game_detail_favorite)));

        MyGameFragment page = open(MyGameFragment.newInstance(0));
        // Only game 1 qualifies for the first tab; games 2 and 3 are left out by age and by user.
        waitFor(() -> texts(list(page.firstFragment), R.id.tv_game_name).equals(Collections.singletonList("近期在玩")));
        assertEquals("— 近期30日内登陆过的游戏 —", text(page, R.id.tv_hint));
        click(page, R.id.tv_second);
        waitFor(() -> texts(list(page.secondFragment), R.id.tv_game_name).equals(Collections.singletonList("收藏的游戏")));
        click(page, R.id.tv_third);
        RecyclerView appointed = list(page.thirdFragment);
        waitFor(() -> texts(appointed, R.id.tv_title).equals(Collections.singletonList("预约的游戏")));
        assertEquals("已预约", texts(appointed, R.id.tv_appointment).get(0));

        // Tapping the reserved button cancels the reservation, after which the tab reloads to its
        // empty row.
        clickInRow(appointed, "预约的游戏", R.id.tv_appointment);
        waitForToast("已取消预约");
        waitFor(() -> texts(appointed, R.id.tv_title).isEmpty() && shows(appointed, "暂无数据"));
    }

    @Test
    public void aUserWhoPlayedNoGameSeesTheEmptyRowOnThePlayingTab() {
        // The only play record belongs to another uid, so the logged-in user's tab has nothing to
        // list.
        start(game(1, "别人在玩", ""), "\"played_games\":[{\"uid\":2,\"gameid\":1,\"play_time\":" + System.currentTimeMillis() / 1000 + "}]");
        logIn("player01", "secret1");
        MyGameFragment page = open(MyGameFragment.newInstance(0));
        waitFor(() -> shows(list(page.firstFragment), "暂无数据"));
    }

    @Test
    public void myGamesRecreatedWithTheActivityHoldsOnePageOfEachTabItOpened() {
        start(game(1, "近期在玩", ""), "");
        logIn("player01", "secret1");
        MyGameFragment page = open(MyGameFragment.newInstance(0));
        click(page, R.id.tv_second);
        // Recreating the activity rebuilds the fragments from saved state, so the main page must
        // be back before counting.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> top() instanceof OYFragment);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayingGameFragment || f instanceof OyMyFavouriteGameListFragment).collect(Collectors.toList());
        // Tabs one and two were opened and the third never was, so exactly two tab pages exist and
        // one of them is shown.
        assertEquals(2, pages.size());
        assertEquals(1, pages.stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void theCouponDetailPagesThroughItsRecordsAndAnUnusedCouponShowsTheEmptyRow() {
        StringBuilder records = new StringBuilder("{\"uid\":1,\"id\":6,\"title\":\"别的券\",\"amount\":\"1.00\",\"time\":\"2024-06-01 09:00\"},"
                + "{\"uid\":2,\"id\":5,\"title\":\"别人的\",\"amount\":\"1.00\",\"time\":\"2024-06-01 09:00\"}");
        // Fourteen records, with amounts 10.00 to 23.00, match both the user and coupon 5. The two
        // records before them differ in coupon id or uid and must not appear.
        for (int i = 10; i <= 23; i++) {
            records.append(",{\"uid\":1,\"id\":5,\"title\":\"充值星海征途\",\"amount\":\"").append(i).append(".00\",\"time\":\"2024-05-01 ").append(i).append(":00\"}");
        }
        start("", "\"coupon_records\":[" + records + "]");
        logIn("player01", "secret1");
        UserCombineVo.CombineBean coupon = new Gson().fromJson("{\"id\":5,\"balance\":\"50.00\",\"title\":\"满100减50\",\"expiry\":\"2030-12-31到期\"}",
                UserCombineVo.CombineBean.class);
        CouponDetailFragment page = open(CouponDetailFragment.newInstance(coupon));
        // A balance of 50.00 is shown without its decimals.
        assertEquals("50", text(page, R.id.tv_balance));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> expected = new ArrayList<>();
        // The first page lists the twelve newest records, 23 down to 12, each amount with a minus
        // sign.
        for (int i = 23; i >= 12; i--) {
            expected.add("-" + i + ".00");
        }
        waitFor(() -> texts(list, R.id.tv_amount).equals(expected));
        // Reaching the end loads the next page, which holds the remaining two records.
        scrollToEnd(list);
        expected.addAll(Arrays.asList("-11.00", "-10.00"));
        waitFor(() -> texts(list, R.id.tv_amount).equals(expected));

        CouponDetailFragment unused = open(CouponDetailFragment.newInstance(new Gson().fromJson("{\"id\":7,\"balance\":\"5.50\"}",
                UserCombineVo.CombineBean.class)));
        waitFor(() -> shows(unused.findViewById(R.id.recycler_view), "暂无数据"));
    }
}
