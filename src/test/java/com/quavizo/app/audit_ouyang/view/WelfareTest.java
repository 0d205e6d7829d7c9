/*
 * Robolectric tests for the welfare screens: the coupon and gift-card lists with paging and tab
 * switching, claiming coupons and gift codes per user, category filtering, game activity rows and
 * rebate links, empty states, and the VIP dialog. Each test first starts the app with the JSON
 * built by seed, then logs in where a claim needs a user, opens a fragment and waits for the rows
 * to appear. The helpers tapRow, texts and plus build the taps and the expected row texts that
 * waitForRows and rows compare against. Data claimed in one step is read back by later steps
 * through the "my" lists and LitePal.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit_ouyang.data.OYNewCouponListBean;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.core.view.user.newvip.NewVipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest extends AppTestCase {

    /**
     * Game coupons 1-10 (worth 1-10) of game 101 and 11 of game 102, a sold-out recharge card of
     * 101; gift cards 1-10 of game 101 and 11 of 102, card i with the code "Ci" but card 2 with
     * none; two activities of 101; a strategy and then the rebates 返利1-10 (rebate links without
     * "#") of 102; VIP levels 1-3 and a growth of 680 for player01.
     */
    private static String seed(boolean welfare) {
        // Coupon 99 starts the array, so it comes first in the data. The game coupon list still
        // shows its "30元代金券" row last and marks it "已兑完" because of its status -1.
        StringBuilder coupons = new StringBuilder("{'coupon_id':99,'gameid':101,'coupon_type':'shop_goods','amount':'30',"
                + "'condition':'商城兑换','expiry':'30天','end_time':'2030-01-01','status':-1}");
        StringBuilder cards = new StringBuilder();
        // The strategy gets the newest create_time, and each rebate i gets 1700900000 - i, so the
        // list reads strategy, 返利1 … 返利10.
        StringBuilder activities = new StringBuilder("{'gameid':102,'title':'攻略','create_time':1700900000,'news_status':'strategy'}");
        for (int i = 1; i <= 11; i++) {
            // On the eleventh pass nothing is appended, so only ten rebates exist while coupons
            // and cards reach 11.
            activities.append(i == 11 ? "" : ",{'gameid':102,'title':'返利" + i + "','create_time':" + (1700900000 - i)
                    + ",'rebate_apply_type':1,'rebate_url':'http://127.0.0.1/rebate?g=102'}");
            int game = i == 11 ? 102 : 101;
            coupons.append(",{'coupon_id':" + i + ",'gameid':" + game + ",'coupon_type':'game_coupon','amount':'" + i + "',"
                    + "'condition':'满" + i * 10 + "可用','expiry':'7天','end_time':'2030-01-01','status':1}");
            // The comma is left out for i == 1 so the array stays valid JSON. For i == 2 the codes
            // array is empty, which is what makes that gift report "礼包已领完".
            cards.append(i == 1 ? "" : ",").append("{'card_id':" + i + ",'gameid':" + game + ",'cardname':'礼包" + i + "',"
                    + "'content':'金币','codes':[" + (i == 2 ? "" : "'C" + i + "'") + "]}");
        }
        // Without welfare the coupons and cards keys are dropped entirely, which the empty-list
        // test relies on. The final replace turns every single quote into a double quote, so the
        // strings above can be written without escapes.
        return ("{'users':[" + user(1, "player01") + "," + user(2, "player02") + "],"
                + "'template':{'page_list':[],'index_model_type':0,'app_type':1,'rent_list_flag':false,'accelerate_mode':0},"
                + "'games':[{'gameid':101,'gamename':'星海征途','gameicon':'','genre_str':'角色扮演','genre_data':[{'name':'角色扮演'}]},"
                + "{'gameid':102,'gamename':'江湖夜雨','gameicon':'','genre_str':'武侠','genre_data':[{'name':'武侠'}]}],"
                + (welfare ? "'coupons':[" + coupons + "],'cards':[" + cards + "]," : "")
                + "'activities':[{'gameid':101,'title':'开服活动','create_time':1700000000,'begin_time':1700000000,"
                + "'end_time':1700600000,'is_newest':true,'rebate_apply_type':0,'url':'http://127.0.0.1/a'},"
                + "{'gameid':101,'title':'首充返利','create_time':1700100000,'begin_time':1700100000,'rebate_apply_type':3}," + activities + "],"
                + "'vip':{'levels':[{'level':1,'need':100,'privilege':'专属客服'},{'level':2,'need':500,'privilege':'月券'},"
                + "{'level':3,'need':2000,'privilege':'专属游戏券'}],'growth':[{'uid':1,'growth':680}]}}").replace('\'', '"');
    }

    /**
     * Both users share the same password, and only uid and username differ. Uid 1 is the one that
     * has growth in the vip block.
     */
    private static String user(int uid, String username) {
        return "{'uid':" + uid + ",'username':'" + username + "','password':'secret123','mobile':'',"
                + "'user_nickname':'','user_icon':'','real_name':'','id_card':'','adult':'yes'}";
    }

    /** Taps the view "id" of the row at the position. */
    private static void tapRow(RecyclerView list, int position, int id) {
        rowViews(list).get(position).findViewById(id).performClick();
        idle();
    }

    /**
     * The range is inclusive on both ends, e.g. texts("%d", 1, 3) gives ["1", "2", "3"]; from
     * greater than to gives an empty list.
     */
    private static List<String> texts(String format, int from, int to) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            texts.add(String.format(format, i));
        }
        return texts;
    }

    /**
     * The input is copied first, so a subList passed in, or a list reused later in the test, is
     * left unchanged.
     */
    private static List<String> plus(List<String> list, String... more) {
        List<String> all = new ArrayList<>(list);
        all.addAll(Arrays.asList(more));
        return all;
    }

    /**
     * Waits for all eleven rows, coupons 1-10 and then the 30 coupon, so callers can tap row 0
     * knowing it is the 1元 coupon of game 101.
     */
    private OYGameDetailCouponListFragment openCouponList() {
        OYGameDetailCouponListFragment page = open(OYGameDetailCouponListFragment.newInstance(101, "星海征途", ""));
        waitForRows(page.findViewById(R.id.coupon_list_recycler_view), R.id.tv_coupon_amount,
                plus(texts("%d元代金券", 1, 10), "30元代金券"));
        return page;
    }

    @Test
    public void theWelfarePagePagesThroughCouponsAndGiftCardsAndSwitchesTabs() {
        startApp(seed(true));
        OYWelfareFragment page = open(OYWelfareFragment.newInstance(1));
        RecyclerView list = page.findViewById(R.id.rv_recommend);
        assertEquals("福利", text(page, R.id.tv_page_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_title_back).getVisibility());
        List<String> coupons = texts("%d", 1, 11);
        // The first page holds ten coupons. Coupon 11 only arrives with the next load.
        waitForRows(list, R.id.tv_amount, coupons.subList(0, 10));
        // A failed load-more is asked for again by the next one.
        offline(() -> scrollToEnd(list));
        // The test expects this idle notification, after the failed load, to bring in coupon 11.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitForRows(list, R.id.tv_amount, coupons);
        scrollToEnd(list);
        // Once all eleven are shown, another scroll to the end adds only the end-of-list row.
        waitForRows(list, R.id.tv_amount, plus(coupons, "没有更多了"));

        click(page, R.id.cl_view2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view2).getVisibility());
        // Card 11 belongs to game 102, so its row carries the other game's name.
        List<String> cards = plus(texts("星海征途 礼包%d", 1, 10), "江湖夜雨 礼包11");
        waitForRows(list, R.id.tv_card_name, cards.subList(0, 10));
        scrollToEnd(list);
        waitForRows(list, R.id.tv_card_name, cards);

        click(page, R.id.cl_view1);
        // Returning to coupons shows only the first page of ten again, not the eleven loaded
        // before.
        waitForRows(list, R.id.tv_amount, coupons.subList(0, 10));
        assertEquals(View.GONE, page.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void aCouponAsksForTheLoginAndThenOpensItsGamesCouponList() {
        startApp(seed(true));
        OYWelfareFragment page = open(OYWelfareFragment.newInstance(0));
        RecyclerView list = page.findViewById(R.id.rv_recommend);
        // newInstance(0) hides the back arrow, where newInstance(1) in the first test shows it.
        assertEquals(View.GONE, page.findViewById(R.id.iv_title_back).getVisibility());
        waitForRows(list, R.id.tv_amount, texts("%d", 1, 10));
        // Tapping before any login leaves the login fragment on top, not the coupon list.
        tapRow(list, 0, R.id.tv_integral);
        assertTrue(top() instanceof AuditLoginFragment);

        logIn("player01", "secret123");
        assertTrue(top() == page);
        tapRow(list, 0, R.id.tv_integral);
        OYGameDetailCouponListFragment coupons = (OYGameDetailCouponListFragment) top();
        RecyclerView couponList = coupons.findViewById(R.id.coupon_list_recycler_view);
        waitForRows(couponList, R.id.tv_coupon_amount, plus(texts("%d元代金券", 1, 10), "30元代金券"));
        assertEquals("* 以下券仅限《星海征途》可用", text(coupons, R.id.tv_tips));
        // Ten claimable coupons and then coupon 99, which is sold out because of its status -1.
        assertEquals(plus(Collections.nCopies(10, "领取"), "已兑完"), rows(couponList, R.id.tv_status));
        // Condition "满" + i * 10 matches the format "满%d0可用", e.g. i = 3 gives "满30可用" both ways.
        assertEquals(texts("满%d0可用", 1, 10), rows(couponList, R.id.tv_account).subList(0, 10));
    }

    @Test
    public void aClaimIsKeptForThatUserAloneAndShowsInMyCoupons() {
        startApp(seed(true));
        logIn("player01", "secret123");
        OYGameDetailCouponListFragment page = openCouponList();
        RecyclerView list = page.findViewById(R.id.coupon_list_recycler_view);
        tapRow(list, 0, R.id.tv_status);
        waitForToast("领取成功");
        // The toast record is cleared so that the second wait can only pass on the new message.
        ShadowToast.reset();
        tapRow(list, 0, R.id.tv_status);
        waitForToast("已经领过了");
        click(page, R.id.tv_instructions_top);
        OYMyCouponFragment mine = (OYMyCouponFragment) top();
        assertEquals(Collections.singletonList("1元代金券"), rows(mine.findViewById(R.id.base_list_recycler_view), R.id.tv_coupon_amount));

        logIn("player02", "secret123");
        // player02 has claimed nothing yet, so the list shows its single empty row.
        assertEquals(Collections.singletonList("empty"),
                rows(open(new OYMyCouponFragment()).findViewById(R.id.base_list_recycler_view), R.id.tv_coupon_amount));
        tapRow(openCouponList().findViewById(R.id.coupon_list_recycler_view), 0, R.id.tv_status);
        waitForToast("领取成功");
        // Coupon 1 is now stored twice, once for each user, while player02 owns exactly one stored
        // coupon.
        assertEquals(2, LitePal.where("coupon_id = ?", "1").find(OYNewCouponListBean.class).size());
        assertEquals(1, LitePal.where("userid = ?", "2").find(OYNewCouponListBean.class).size());
    }

    @Test
    public void theCouponTabShowsTheCouponsOfTheChosenCategory() {
        startApp(seed(true));
        logIn("player01", "secret123");
        OYCouponFragment page = open(OYCouponFragment.newInstance(1));
        RecyclerView navi = page.findViewById(R.id.rv_coupon_navi);
        RecyclerView list = page.findViewById(R.id.rv_coupon);
        // The categories are "全部" followed by one entry per game genre, in game order.
        waitForRows(navi, R.id.content, Arrays.asList("全部", "角色扮演", "武侠"));
        waitForRows(list, R.id.tv_amount, texts("%d", 1, 10));

        // Picking the third category, 武侠, leaves only coupon 11 of game 102.
        rowViews(navi).get(2).performClick();
        waitForRows(list, R.id.tv_amount, Collections.singletonList("11"));
        assertEquals(Color.WHITE, rowViews(navi).get(2).<TextView>findViewById(R.id.content).getCurrentTextColor());
        tapRow(list, 0, R.id.tv_integral);
        assertEquals("* 以下券仅限《江湖夜雨》可用", text((OYGameDetailCouponListFragment) top(), R.id.tv_tips));
    }

    @Test
    public void aGiftCardOpensItsGamesGiftsAndActivitiesWhereItsCodeIsReceived() {
        startApp(seed(true));
        logIn("player01", "secret123");
        // With argument 0 this page is titled "礼包" and hides the welfare tabs.
        OYCardFragment page = open(OYCardFragment.newInstance(0));
        RecyclerView list = page.findViewById(R.id.rv_recommend);
        assertEquals("礼包", text(page, R.id.tv_page_title));
        assertEquals(View.GONE, page.findViewById(R.id.ll_welfare_tabs).getVisibility());
        waitForRows(list, R.id.tv_card_name, texts("星海征途 礼包%d", 1, 10));
        tapRow(list, 0, R.id.tv_card_get);

        OYGameGiftActivityFragment gifts = (OYGameGiftActivityFragment) top();
        RecyclerView giftList = gifts.findViewById(R.id.rv_gift);
        RecyclerView activities = gifts.findViewById(R.id.rv_activity);
        waitForRows(giftList, R.id.tv_card_name, texts("星海征途 礼包%d", 1, 10));
        // 首充返利 (created at 1700100000) is listed before 开服活动 (1700000000), so the newer activity
        // comes first.
        waitForRows(activities, R.id.tv_title, Arrays.asList("首充返利", "开服活动"));
        // The first activity, with rebate_apply_type 3, offers "联系客服". The second, with type 0 and
        // a url, offers "查看".
        assertEquals(Arrays.asList("联系客服", "查看"), rows(activities, R.id.tv_action));
        tapRow(giftList, 0, R.id.tv_card_get);
        waitForToast("领取成功，礼包码：C1");
        // A second claim of card 1 by the same user is refused rather than handing out another
        // code.
        tapRow(giftList, 0, R.id.tv_card_get);
        waitForToast("您已领取过该礼包");
        // Card 2 was seeded with no codes, so claiming it reports it as used up.
        tapRow(giftList, 1, R.id.tv_card_get);
        waitForToast("礼包已领完");

        OYMyCardListFragment mine = open(new OYMyCardListFragment());
        RecyclerView mineList = mine.findViewById(R.id.base_list_recycler_view);
        waitForRows(mineList, R.id.tv_game_name, Collections.singletonList("星海征途礼包1"));
        assertEquals(Collections.singletonList("C1"), rows(mineList, R.id.tv_gift_code));
        // Popping the card list and letting the main looper run brings the gifts page back on top
        // before its activity row is tapped.
        mine.pop();
        idle();
        tapRow(activities, 0, R.id.ll_item);
        assertTrue(top() instanceof AopKefuCenterFragment);
    }

    @Test
    public void anActivityRowRecycledFromAStrategyShowsItsButtonAndARebateLinkWithoutAFragmentOpens() {
        startApp(seed(true));
        logIn("player01", "secret123");
        OYGameGiftActivityFragment page = open(OYGameGiftActivityFragment.newInstance("江湖夜雨", 102));
        RecyclerView list = page.findViewById(R.id.rv_activity);
        waitForRows(list, R.id.tv_title, plus(Collections.singletonList("攻略"), texts("返利%d", 1, 10).toArray(new String[0])));
        // The list is given a height of 300 so that only a few rows are bound. Scrolling then
        // reuses the strategy row's holder for rebate rows, and each rebate must still show its
        // status area.
        layout(list, 300);
        for (int step = 0; step < 15; step++) {
            list.scrollBy(0, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (!"攻略".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                    assertEquals(View.VISIBLE, row.findViewById(R.id.ly_status).getVisibility());
                }
            }
        }

        // The expected link is the seeded rebate_url extended with the logged-in user's uid 1.
        String link = "http://127.0.0.1/rebate?g=102&uid=1&token=";
        // Row 1 is 返利1. Both a whole-row tap and a tap on the button of row 2 start an activity
        // carrying the url, instead of pushing a fragment.
        tapRow(list, 1, R.id.ll_item);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").startsWith(link));
        tapRow(list, 2, R.id.tv_action);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").startsWith(link));
    }

    @Test
    public void anEmptyListShowsTheEmptyRow() {
        startApp(seed(false));
        logIn("player01", "secret123");
        OYWelfareFragment page = open(OYWelfareFragment.newInstance(1));
        RecyclerView list = page.findViewById(R.id.rv_recommend);
        waitForRows(list, R.id.tv_amount, Collections.singletonList("empty"));
        click(page, R.id.cl_view2);
        idle();
        waitForRows(list, R.id.tv_card_name, Collections.singletonList("empty"));
        OYMyCardListFragment mine = open(new OYMyCardListFragment());
        waitForRows(mine.findViewById(R.id.base_list_recycler_view), R.id.tv_game_name, Collections.singletonList("empty"));
        OYGameDetailCouponListFragment coupons = open(OYGameDetailCouponListFragment.newInstance(101, "星海征途", ""));
        // The game coupon page shows its separate empty view instead of an empty row.
        waitFor(() -> coupons.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theVipDialogLeadsToTheUsersLevelAndWhatTheNextOneNeeds() {
        startApp(seed(true));
        logIn("player01", "secret123");
        OYGameDetailCouponListFragment page = openCouponList();
        page.showVipTipsDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_btn).performClick();
        idle();
        NewVipFragment vip = (NewVipFragment) top();
        // Growth 680 is at least 500 and below 2000, so the user is VIP2. The next level needs
        // 2000 - 680 = 1320 more.
        waitFor(() -> "VIP2".equals(text(vip, R.id.tv_vip_level)));
        assertEquals("成长值 680，距 VIP3 还差 1320", text(vip, R.id.tv_vip_growth));
        // One row is laid out per seeded level, three in all.
        assertEquals(3, vip.<ViewGroup>findViewById(R.id.ll_vip_levels).getChildCount());
    }
}
