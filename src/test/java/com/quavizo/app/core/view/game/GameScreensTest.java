/*
 * Drives the game screens under Robolectric against a seeded app. Each test builds its own seed
 * with start, opens a fragment, and waits until the list rows show the expected text before it
 * asserts. The tests cover the game list's type filters and genre paging, the rank tabs and their
 * numbering, and the new-game tabs with appointments written to and removed from the calendar.
 * They also cover the selection and H5 banners, and coupon claims gated by login, real-name
 * certification and VIP level. Rows are read and tapped only through the helpers inherited from
 * GameScreensTestCase.
 */
package com.quavizo.app.core.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYCertificationFragment;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dialog.TipsDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest extends GameScreensTestCase {

    /**
     * Game names of the rows whose name view is shown, in child order.
     */
    private static List<String> names(RecyclerView list) {
        return texts(list, R.id.tv_game_name);
    }

    @Test
    public void theGameListFiltersByEachTypeItSendsAndPages() {
        // Eight games, each carrying the one field that exactly one filter below should select;
        // ids 201 to 208 keep them apart from the genre games added next.
        StringBuilder games = new StringBuilder(game(201, "首发游戏", "\"is_first\":1") + "," + game(202, "返利游戏", "\"rebate_type\":2")
                + "," + game(203, "单机游戏", "\"game_mode\":1") + "," + game(204, "互通游戏", "\"data_exchange\":1")
                + "," + game(205, "加速游戏", "\"accelerate_status\":1") + "," + game(206, "挂机游戏", "\"cloud\":1")
                + "," + game(207, "独享游戏", "\"unshared\":1") + "," + game(208, "退款游戏", "\"refund\":1"));
        // Thirteen genre games with genre_ids holding 5 and play_count equal to their number, so
        // the genre list is expected in falling play count; none carries a flag field, so no type
        // filter should show them.
        for (int i = 1; i <= 13; i++) {
            games.append(',').append(game(i, "角色" + i, "\"genre_ids\":[3,5],\"play_count\":" + i));
        }
        start(games.toString(), "");
        // Each entry holds the list type, the value given to newInstance, and the only game name
        // that list may show.
        String[][] filters = {{"isFirst", "", "首发游戏"}, {"rebate", "2", "返利游戏"}, {"game_mode", "1", "单机游戏"},
                {"data_exchange", "1", "互通游戏"}, {"accelerate", "1", "加速游戏"}, {"cloud", "1", "挂机游戏"},
                {"unshared", "", "独享游戏"}, {"refund", "", "退款游戏"}};
        for (String[] f : filters) {
            GameListFragment page = open(GameListFragment.newInstance(f[0], "游戏", f[1]));
            RecyclerView list = page.findViewById(R.id.base_list_recycler_view);
            // Matching a one-element list also proves that none of the other seven flagged games
            // and no genre game slipped into this filter.
            waitFor(() -> names(list).equals(Collections.singletonList(f[2])));
            // Only the data-exchange list is expected to carry the tip about role data being
            // shared between Android and Apple devices.
            if (f[0].equals("data_exchange")) {
                assertEquals("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设置玩的角色是相同的。", texts(list, R.id.tv_tip).get(0));
            }
        }

        // Genre 5 matches all thirteen genre games; the first page is expected to hold twelve of
        // them, 角色13 down to 角色2, by falling play count.
        GameListFragment genre = open(GameListFragment.newInstance("genre", "角色扮演", "5"));
        RecyclerView list = genre.findViewById(R.id.base_list_recycler_view);
        List<String> expected = new ArrayList<>();
        for (int i = 13; i >= 2; i--) {
            expected.add("角色" + i);
        }
        waitFor(() -> names(list).equals(expected));
        // Scrolling to the end is expected to load the next page, which adds only 角色1, the lowest
        // play count, after the first twelve.
        scrollToEnd(list);
        expected.add("角色1");
        waitFor(() -> names(list).equals(expected));
    }

    @Test
    public void theRankSwitchesHotNewAndDiscountAndNumbersTheRows() {
        // Three games set up so each tab orders them differently: play counts 900, 100 and 10;
        // online_time 200 and 100 on the two is_first games; discounts 8 and 5 on two games.
        start(game(1, "热游", "\"play_count\":900,\"discount\":8") + "," + game(2, "老首发", "\"play_count\":10,\"is_first\":1,\"online_time\":100,\"discount\":5")
                + "," + game(3, "新游", "\"play_count\":100,\"is_first\":1,\"online_time\":200"), "");
        GameRankFragment page = open(GameRankFragment.newInstance("hot"));
        RecyclerView list = page.findViewById(R.id.rank_list);
        // Hot orders by falling play count, and the index column numbers the rows from 1.
        waitFor(() -> names(list).equals(Arrays.asList("热游", "新游", "老首发")));
        assertEquals(Arrays.asList("1", "2", "3"), texts(list, R.id.tv_rank_index));

        click(page, R.id.tab_new);
        // The new tab keeps only the is_first games, latest online_time first, so 热游 drops out and
        // numbering restarts at 1.
        waitFor(() -> names(list).equals(Arrays.asList("新游", "老首发")));
        assertEquals(Arrays.asList("1", "2"), texts(list, R.id.tv_rank_index));
        click(page, R.id.tab_discount);
        // The discount tab keeps only discounted games, lowest discount first, so 5 comes before
        // 8, each shown with the 折 suffix.
        waitFor(() -> names(list).equals(Arrays.asList("老首发", "热游")));
        assertEquals(Arrays.asList("5折", "8折"), texts(list, R.id.tv_discount_1));
    }

    /** A calendar to put reminders in, as the content resolver's answer. */
    private static class OneCalendar extends BaseCursor {
        /**
         * Always reporting a first row whose every long column is 1 makes any calendar lookup find
         * one calendar with id 1, whatever the query asked.
         */
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public long getLong(int column) {
            return 1;
        }

        /**
         * Empty, so closing the cursor after the lookup does nothing.
         */
        @Override
        public void close() {
        }
    }

    @Test
    public void newGamesSwitchTabsAndAnAppointmentMadeAndCancelledChangesTheServerAndTheList() {
        // Game 1 is only a first release, and game 2 is a reservable game with a later online_time
        // and 5 appointments; each tab lists its game ids.
        start(game(1, "星海征途", "\"is_first\":1") + "," + game(2, "江湖夜雨", "\"is_reserve_status\":true,"
                + "\"online_time\":1900000000,\"online_text\":\"6月1日上线\",\"appointment_count\":5"),
                "\"new_game_tabs\":[{\"type\":\"first\",\"label\":\"新游首发\",\"gameids\":[1]},"
                        + "{\"type\":\"reserve\",\"label\":\"即将上线\",\"gameids\":[2]}]");
        logIn("player01", "secret1");
        // Both calendar permissions are granted up front, so booking can reach the content
        // resolver that the test inspects below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Any query on the calendars URI gets OneCalendar back, so the reminder has a calendar to
        // go into.
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, new OneCalendar());

        NewGameFragment page = open(NewGameFragment.newInstance());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView tabs = page.findViewById(R.id.recyclerview_tab);
        waitFor(() -> names(list).equals(Collections.singletonList("星海征途")));
        layout(tabs, 100);
        assertTrue(clickText(tabs, "即将上线"));
        waitFor(() -> texts(list, R.id.tv_title).equals(Collections.singletonList("江湖夜雨")));
        // Before booking, the row shows the 预约 button and the seeded count of 5.
        assertEquals(Arrays.asList("预约", "5人预约"), Arrays.asList(texts(list, R.id.tv_appointment).get(0), texts(list, R.id.tv_game_appointment).get(0)));

        // The first tap books: a toast, the button turns to 已预约, the count rises to 6, and one
        // calendar insert is titled with the game name in 《》.
        clickInRow(list, "江湖夜雨", R.id.tv_appointment);
        waitForToast("预约成功，游戏上线前会提醒您");
        waitFor(() -> texts(list, R.id.tv_appointment).equals(Collections.singletonList("已预约")));
        assertEquals("6人预约", texts(list, R.id.tv_game_appointment).get(0));
        assertEquals("《江湖夜雨》上线提醒", resolver.getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));

        // A second tap on the same button cancels: the count drops back to 5 and exactly one
        // calendar delete is made.
        clickInRow(list, "江湖夜雨", R.id.tv_appointment);
        waitForToast("已取消预约");
        waitFor(() -> texts(list, R.id.tv_appointment).equals(Collections.singletonList("预约")));
        assertEquals("5人预约", texts(list, R.id.tv_game_appointment).get(0));
        assertEquals(1, resolver.getDeleteStatements().size());
    }

    @Test
    public void selectionAndH5ShowTheirBannersAndLists() {
        // One banner of page_type game_rank with param new, used both as the selection cover and
        // as the only H5 cover.
        String banner = "{\"pic\":\"http://127.0.0.1/pic/cover.png\",\"page_type\":\"game_rank\",\"param\":\"new\"}";
        start(game(1, "星海征途", "\"bg_pic\":\"http://127.0.0.1/pic/1.png\"") + "," + game(2, "江湖夜雨", "") + "," + game(3, "小小消消", ""),
                "\"game_selection\":{\"cover\":" + banner + ",\"gameids\":[2,1]},"
                        + "\"game_h5\":{\"cover\":[" + banner + "],\"selection\":[3],\"new\":[1,3]}");
        GameSelectionFragment selection = open(new GameSelectionFragment());
        RecyclerView list = selection.findViewById(R.id.base_list_recycler_view);
        // The order follows the selection's gameids [2,1], not the game ids.
        waitFor(() -> names(list).equals(Arrays.asList("江湖夜雨", "星海征途")));
        View cover = list.findViewById(R.id.iv_banner);
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        idle();
        // Tapping the cover is expected to put a GameRankFragment on top.
        assertTrue(top() instanceof GameRankFragment);

        // With argument 1 the H5 page is expected to show the selection ids, here only game 3.
        GameH5Fragment h5 = open(GameH5Fragment.newInstance(1));
        RecyclerView h5List = h5.findViewById(R.id.base_list_recycler_view);
        waitFor(() -> names(h5List).equals(Collections.singletonList("小小消消")));
        assertEquals(View.VISIBLE, h5List.findViewById(R.id.iv_banner).getVisibility());
        // Asserted right after the click with no wait, so switching to the new ids [1,3] must
        // happen during the click itself.
        h5List.findViewById(R.id.rl_select_new).performClick();
        assertEquals(Arrays.asList("星海征途", "小小消消"), names(h5List));
    }

    @Test
    public void theCouponPanelClaimsACouponAndACardAfterLoginAndRealName() {
        // Three coupons; the third belongs to game 102, so the page for game 101 must leave it
        // out, and the other two are titled by their coupon_type.
        start(game(101, "星海征途", ""), "\"game_coupons\":["
                + "{\"coupon_id\":1,\"gameid\":101,\"coupon_type\":\"game_coupon\",\"amount\":\"10\",\"condition\":\"满100可用\",\"expiry\":\"2030-12-31\",\"total\":5},"
                + "{\"coupon_id\":2,\"gameid\":101,\"coupon_type\":\"recharge_card\",\"amount\":\"30\",\"condition\":\"首充可用\",\"expiry\":\"2030-12-31\",\"total\":1},"
                + "{\"coupon_id\":3,\"gameid\":102,\"coupon_type\":\"game_coupon\",\"amount\":\"5\",\"total\":5}]");
        GameCouponFragment page = open(GameCouponFragment.newInstance(101, "星海征途", ""));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_title).equals(Arrays.asList("代金券", "充值卡")));
        // The rule line names the game passed to newInstance.
        assertEquals("* 以下券仅限《星海征途》可用", text(page, R.id.iv_new_hand_rule));

        // While logged out, a claim opens the login page instead.
        clickInRow(list, "代金券", R.id.tv_status);
        assertTrue(top() instanceof AuditLoginFragment);
        logIn("player01", "secret1");
        // After login the app is expected to return to the coupon page.
        waitFor(() -> top() == page);
        // The seeded user has no real name, so this claim is refused with a toast and the
        // certification page opens on top.
        clickInRow(list, "代金券", R.id.tv_status);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        OYCertificationFragment certification = (OYCertificationFragment) top();
        type(certification, R.id.et_real_name, "王小明");
        type(certification, R.id.et_id_card, "11010119900307123X");
        click(certification, R.id.btn_submit);
        waitFor(() -> top() == page);

        // Once certified, the claim succeeds and only the claimed row changes to 已领取.
        clickInRow(list, "代金券", R.id.tv_status);
        waitForToast("领取成功");
        waitFor(() -> texts(list, R.id.tv_status).equals(Arrays.asList("已领取", "领取")));
        // Clearing shown toasts keeps the first claim's 领取成功 from satisfying the wait for the
        // second.
        ShadowToast.reset();
        clickInRow(list, "充值卡", R.id.tv_status);
        waitForToast("领取成功");
        waitFor(() -> texts(list, R.id.tv_status).equals(Arrays.asList("已领取", "已领取")));
    }

    @Test
    public void aVipOnlyCouponOpensTheUpgradeTipsBelowVip1AndIsClaimedFromVip1() {
        // The only level needs growth 100 and user 1 has growth 100, so once logged in the user is
        // expected to count as VIP1.
        start(game(101, "星海征途", ""), "\"game_coupons\":[{\"coupon_id\":1,\"gameid\":101,\"coupon_type\":\"game_coupon\",\"amount\":\"20\","
                + "\"condition\":\"满200可用\",\"expiry\":\"2030-12-31\",\"total\":5,\"vip_only\":true}],"
                + "\"vip\":{\"levels\":[{\"level\":1,\"need\":100,\"privilege\":\"专属券\"}],\"growth\":[{\"uid\":1,\"growth\":100}]}");
        GameCouponFragment page = open(GameCouponFragment.newInstance(101, "星海征途", ""));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A VIP-only coupon shows VIP领取 in place of the normal status.
        waitFor(() -> texts(list, R.id.tv_status).equals(Collections.singletonList("VIP领取")));
        // Below VIP1 (here logged out) a tap is expected to open a TipsDialog and claim nothing.
        clickInRow(list, "代金券", R.id.tv_status);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        logIn("player01", "secret1");
        // Certifying on a fresh page first keeps the later claim from being stopped by the
        // real-name check.
        OYCertificationFragment certification = open(new OYCertificationFragment());
        type(certification, R.id.et_real_name, "王小明");
        type(certification, R.id.et_id_card, "11010119900307123X");
        click(certification, R.id.btn_submit);
        waitFor(() -> top() != certification);
        // A new coupon page is opened so its list loads for the logged-in VIP1 user.
        GameCouponFragment again = open(GameCouponFragment.newInstance(101, "星海征途", ""));
        RecyclerView vipList = again.findViewById(R.id.recyclerView);
        waitFor(() -> texts(vipList, R.id.tv_status).equals(Collections.singletonList("VIP领取")));
        clickInRow(vipList, "代金券", R.id.tv_status);
        waitForToast("领取成功");
        waitFor(() -> texts(vipList, R.id.tv_status).equals(Collections.singletonList("已领取")));
    }
}
