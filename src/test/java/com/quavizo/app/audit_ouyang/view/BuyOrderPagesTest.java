/*
 * Robolectric tests of the order pages a game, a trade good or a main good leads to: each test
 * starts the app with an app type and a login, builds a page from the GAME, GOOD or MAIN_GOOD
 * fixture, moves through the price tiers and hour counter and checks the shown price. Paying opens
 * a pay page whose address openedPayPage reads back; payPage gives that order as JSON, which
 * assertUnpaid checks before pay settles it. After payment the success dialog leads to the rent
 * list, where the paid rental must appear. The refusal tests check that the agreement, login,
 * real-name and adult checks come before any activity is started.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dorrolor.shouyoubao.R;
import com.google.gson.JsonObject;
import com.quavizo.app.audit_ouyang.data.OYTradeGoodDetailInfoVo;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyOrderPagesTest extends OrderTestCase {

    /**
     * The pay page reports the new order as unpaid with the given total and hours; the total is a
     * float and is compared within 0.001.
     */
    private static void assertUnpaid(JsonObject payPage, float total, int hireHour) {
        assertEquals("订单未支付", payPage.get("msg").getAsString());
        JsonObject order = payPage.getAsJsonObject("data");
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(total, order.get("total").getAsFloat(), 0.001f);
        assertEquals(hireHour, order.get("hire_hour").getAsInt());
    }

    @Test
    public void rentingAGameOrdersTheChosenHoursAndThePaidRentalShowsInTheRentList() throws Exception {
        // Channel 2 and no second argument; the user adult01 logs in with real-name data, since
        // the pay steps below are not refused.
        start(2, "");
        logIn("adult01", "secret1");
        BuyOrderFragment page = open(BuyOrderFragment.newInstance(GSON.fromJson(GAME, GameInfoVo.class)));
        // Channel 2 starts on the day tier: 10 hours' price against 24 struck through.
        assertEquals("¥25.00", text(page, R.id.tv_actual_price));
        assertEquals("60.00元", text(page, R.id.tv_day_tips));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_hour).getVisibility());
        // The ten-hour tier costs ¥12.50 and needs no hour counter, so the counter row is hidden.
        click(page, R.id.ll_ten_hour);
        assertEquals("¥12.50", text(page, R.id.tv_actual_price));
        assertEquals(View.GONE, page.findViewById(R.id.ll_count).getVisibility());

        click(page, R.id.ll_hour);
        // The count starts at 1 on the hour tier: four taps reach 5 and the fifth is refused with
        // the toast, so the price is 5 × ¥2.50 = ¥12.50.
        for (int i = 0; i < 5; i++) {
            click(page, R.id.iv_up);
        }
        assertEquals("时租最多5小时", ShadowToast.getTextOfLatestToast());
        assertEquals("¥12.50", text(page, R.id.tv_actual_price));
        // Two taps down from 5 leave 3 hours, 3 × ¥2.50 = ¥7.50, and that order goes to the pay
        // page with hire_hour 3.
        click(page, R.id.iv_down);
        click(page, R.id.iv_down);
        assertEquals("3", text(page, R.id.tv_count));
        assertEquals("¥7.50", text(page, R.id.tv_actual_price));

        // The agreement must be ticked before paying, as the refusal test shows.
        click(page, R.id.tv_agreement);
        click(page, R.id.tv_pay);
        String payUrl = openedPayPage();
        assertUnpaid(payPage(payUrl), 7.5f, 3);

        pay(payUrl);
        assertEquals("订单已支付", payPage(payUrl).get("msg").getAsString());
        // The success dialog's button opens the rent list, which must show the rented account and
        // its password once it loads.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button).performClick();
        idle();
        OYMyRentListFragment list = (OYMyRentListFragment) top();
        waitFor(() -> shows(list.getView(), "账号:xh01"));
        assertTrue(shows(list.getView(), "密码:pw101"));
        assertTrue(shows(list.getView(), "星海征途"));
    }

    @Test
    public void aTradeGoodIsOrderedForTheChosenHours() throws Exception {
        start(2, "");
        logIn("adult01", "secret1");
        BuyOrderFragment1 page = open(BuyOrderFragment1.newInstance(GSON.fromJson(GOOD, OYTradeGoodDetailInfoVo.DataBean.class)));
        assertEquals("满级战舰号", text(page, R.id.tv_name));
        assertEquals("星海征途 | 安卓 | 星河一区", text(page, R.id.tv_game_client));
        assertEquals("¥30.00", text(page, R.id.tv_actual_price));
        // From the ¥30.00 starting tier to the hour tier and one tap up: 2 hours at ¥3.00 gives
        // ¥6.00.
        click(page, R.id.ll_hour);
        click(page, R.id.iv_up);
        assertEquals("¥6.00", text(page, R.id.tv_actual_price));

        click(page, R.id.tv_agreement);
        // Choosing WeChat pay is what makes the order's pay_type 2.
        click(page, R.id.lin_wechat_pay);
        click(page, R.id.tv_pay);
        JsonObject order = payPage(openedPayPage());
        assertUnpaid(order, 6f, 2);
        assertEquals(2, order.getAsJsonObject("data").get("pay_type").getAsInt());
    }

    @Test
    public void theTradeDetailsBuyPageStartsOnTheHourTierAndOrdersTheChosenTier() throws Exception {
        start(3, "");
        logIn("adult01", "secret1");
        BuyOrderFragment3 page = open(BuyOrderFragment3.newInstance(GSON.fromJson(GOOD, OYTradeGoodDetailInfoVo.DataBean.class)));
        // App type 3 starts this page on the hour tier at 1 hour, ¥3.00; two taps up give 3 hours,
        // ¥9.00.
        assertEquals("¥3.00", text(page, R.id.tv_actual_price));
        assertEquals(View.GONE, page.findViewById(R.id.ll_trade_count).getVisibility());
        click(page, R.id.iv_up);
        click(page, R.id.iv_up);
        assertEquals("¥9.00", text(page, R.id.tv_actual_price));
        // The day tier costs ¥30.00 and orders 10 hours, not 24, as assertUnpaid checks.
        click(page, R.id.ll_day);
        assertEquals("¥30.00", text(page, R.id.tv_actual_price));

        click(page, R.id.tv_agreement);
        click(page, R.id.tv_buy);
        assertUnpaid(payPage(openedPayPage()), 30f, 10);
    }

    @Test
    public void aMainGoodIsRentedAtItsRentPriceAndThePaidOrderShowsInTheOrderList() throws Exception {
        start(2, "");
        logIn("adult01", "secret1");
        BuyOrderFragmentMain page = open(BuyOrderFragmentMain.newInstance(GSON.fromJson(MAIN_GOOD, TradeMainGoodInfoVo1.class)));
        // The rent build prices by rent_price and starts on the day tier, drawn as the selected one.
        assertEquals("立即租号", text(page, R.id.tv_pay));
        assertEquals("¥15.00", text(page, R.id.tv_actual_price));
        // The selected tier is told apart only by its background drawable, so the test reads the
        // resource each background was created from.
        assertEquals(R.drawable.audit_oy_bg_buy_time_select, shadowOf(page.findViewById(R.id.ll_day).getBackground()).getCreatedFromResId());
        click(page, R.id.ll_hour);
        assertEquals(R.drawable.audit_oy_bg_buy_time_select, shadowOf(page.findViewById(R.id.ll_hour).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.audit_oy_bg_buy_time_unselect, shadowOf(page.findViewById(R.id.ll_day).getBackground()).getCreatedFromResId());
        // Hour tier plus one tap is 2 hours, and ¥3.00 over 2 hours is ¥1.50 an hour.
        click(page, R.id.iv_up);
        assertEquals("¥3.00", text(page, R.id.tv_actual_price));

        click(page, R.id.tv_agreement);
        click(page, R.id.tv_pay);
        String payUrl = openedPayPage();
        assertUnpaid(payPage(payUrl), 3f, 2);

        pay(payUrl);
        // This dialog's order button also leads to the rent list, where the order shows its hours
        // and price.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order).performClick();
        idle();
        OYMyRentListFragment list = (OYMyRentListFragment) top();
        waitFor(() -> shows(list.getView(), "账号:hero07"));
        assertTrue(shows(list.getView(), "租赁时长:2小时"));
        assertTrue(shows(list.getView(), "¥3.0"));
    }

    @Test
    public void payingIsRefusedWithoutTheAgreementALoginOrRealNameData() {
        start(3, "");
        BuyOrderFragment page = open(BuyOrderFragment.newInstance(GSON.fromJson(GAME, GameInfoVo.class)));
        // Without the ticked agreement the toast comes first and nothing else happens.
        click(page, R.id.tv_pay);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        click(page, R.id.tv_agreement);
        click(page, R.id.tv_pay);
        // With the agreement but no login, the login page opens; after logging in the order page
        // is on top again.
        assertTrue(top() instanceof AuditLoginFragment);
        logIn("plain01", "secret1");
        assertSame(page, top());

        click(page, R.id.tv_pay);
        // plain01 has no real-name data, so paying shows the toast and opens certification; the
        // null check proves no pay activity was started.
        assertEquals("请先实名", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof OYCertificationFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMinorIsRefusedAMainGood() {
        start(3, "");
        // minor01 is refused a main good even after ticking the agreement, and no activity starts.
        logIn("minor01", "secret1");
        BuyOrderFragmentMain page = open(BuyOrderFragmentMain.newInstance(GSON.fromJson(MAIN_GOOD, TradeMainGoodInfoVo1.class)));
        click(page, R.id.tv_agreement);
        click(page, R.id.tv_pay);
        assertEquals("未成年不能购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
