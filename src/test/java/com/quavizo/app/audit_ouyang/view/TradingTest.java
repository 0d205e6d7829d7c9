/*
 * Exercises the trade and main-goods lists, their details, favourites, trade records and picture
 * preview against fifteen seeded goods whose prices, heats and listing times are spread by modular
 * arithmetic, so every sort tab yields a known order of prices. Tests compare whole lists of row
 * texts, which ties each assertion to a page size of twelve, the end row and the empty row;
 * pageToEnd carries a list through both its loads. Logins use the seeded buyer01 (uid 1) and
 * seller11 (uid 11).
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.PreviewActivity;
import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import account.UserManager;
import explain.ExplainFragment;

@RunWith(RobolectricTestRunner.class)
public class TradingTest extends AppTestCase {

    /**
     * Goods 1-14 of game 101 (main goods of game 201), good i listed at second i, priced
     * (7i mod 15) + 1, with heat 5i mod 16; good 15 of game 102 is sold and listed first.
     */
    private static String seed(int appType) {
        // Epoch seconds, used for the trade records' end_time and show_time.
        long now = System.currentTimeMillis() / 1000;
        StringBuilder goods = new StringBuilder();
        StringBuilder mainGoods = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            // Goods 1 to 14 cost 8, 15, 7, 14, 6, 13, 5, 12, 4, 11, 3, 10, 2, 9: all different and
            // never 1; good 15 costs 99.
            int price = i == 15 ? 99 : i * 7 % 15 + 1;
            // Goods 1 to 14 get heats 5, 10, 15, 4, 9, 14, 3, 8, 13, 2, 7, 12, 1, 6, and good 15
            // gets 0.
            int heat = i == 15 ? 0 : i * 5 % 16;
            String game = i == 15 ? "2" : "1";
            // i % 15 gives good 15 the earliest show_time, 1700000000, and goods 1 to 14 follow
            // one second apart; only good 13 gets the five-part description.
            goods.append(i == 1 ? "" : ",").append("{'gid':'g" + i + "','gameid':'10" + game + "','gamename':'仙侠世界',"
                    + "'gameicon':'','goods_title':'账号" + i + "','goods_price':" + price + ",'server_info':'一区',"
                    + "'goods_status':" + (i == 15 ? 10 : 3) + ",'play_count':" + heat + ",'genre_str':'角色扮演',"
                    + "'goods_description':'" + (i == 13 ? "一<br>二<br>三<br>四<br>五" : "") + "','show_time':" + (1700000000 + i % 15) + ",'pic_list':[{'pic_path':'p1'},"
                    + "{'pic_path':'p2'},{'pic_path':'p3'}]}");
            // Main good i rents at i per hour, so tradeId 13, priced 2, rents at 13.
            mainGoods.append(i == 1 ? "" : ",").append("{'tradeId':" + i + ",'gameid':'20" + game + "','gamename':'主游',"
                    + "'gameSummary':'主游账号" + i + "','price':" + price + ",'rent_price':" + i + ",'sortHot':" + heat
                    + ",'show_time':" + (1700000000 + i % 15) + ",'pic1':'p1'}");
        }
        // uid 1 is trading g1 for ten more minutes, held g5 until ten seconds ago, bought g2 and
        // sold g3; the g4 record is uid 11's.
        return ("{'users':[" + user(1, "buyer01") + "," + user(11, "seller11") + "],"
                + "'template':{'page_list':[],'index_model_type':0,'app_type':" + appType + ",'rent_list_flag':false,'accelerate_mode':0},"
                + "'trade_goods':[" + goods + "],'main_goods':[" + mainGoods + "],"
                + "'trade_records':[{'uid':1,'gid':'g1','goods_status':4,'is_seller':0,'end_time':" + (now + 600) + "},"
                + "{'uid':1,'gid':'g5','goods_status':4,'is_seller':0,'end_time':" + (now - 10) + "},"
                + "{'uid':11,'gid':'g4','goods_status':5,'show_time':" + now + "},"
                + "{'uid':1,'gid':'g2','goods_status':5,'show_time':" + now + "},"
                + "{'uid':1,'gid':'g3','goods_status':10,'is_seller':1,'show_time':" + now + "}]}").replace('\'', '"');
    }

    private static String user(int uid, String username) {
        return "{'uid':" + uid + ",'username':'" + username + "','password':'secret123','mobile':'13800000000',"
                + "'user_nickname':'','user_icon':'','real_name':'王小明','id_card':'110101199003071234','adult':'yes'}";
    }

    private static List<String> prices(String format, Integer... prices) {
        List<String> texts = new ArrayList<>();
        for (int price : prices) {
            // The cast is needed because %f rejects an Integer; "%.0f" turns 9 into ¥9 and "%.2f"
            // turns it into ¥9.00.
            texts.add(String.format(format, (float) price));
        }
        return texts;
    }

    /** Waits for the first page of the rows, then scrolls to the end twice: all rows, then the end row. */
    private static void pageToEnd(RecyclerView list, List<String> all) {
        // A page is twelve rows, so all must hold at least twelve entries or subList throws.
        waitForRows(list, R.id.tv_price, all.subList(0, 12));
        scrollToEnd(list);
        waitForRows(list, R.id.tv_price, all);
        scrollToEnd(list);
        List<String> end = new ArrayList<>(all);
        // Once no page is left, the end row's text shows up among the tv_price texts.
        end.add("没有更多了");
        waitForRows(list, R.id.tv_price, end);
    }

    @Test
    public void theTradeListSortsByEachTabPagesToItsEndAndShowsTheEmptyRow() {
        startApp(seed(3));
        OYTransactionListFragment page = open(OYTransactionListFragment.newInstance(0, 0));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Sort 0 lists newest first: goods 14 down to 3, whose prices are 9, 2, 10 and so on.
        waitForRows(list, R.id.tv_price, prices("¥%.0f", 9, 2, 10, 3, 11, 4, 12, 5, 13, 6, 14, 7));
        click(page, R.id.tv_order3);
        // tv_order3 sorts by price descending, the sold good 15 at 99 included.
        waitForRows(list, R.id.tv_price, prices("¥%.0f", 99, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5));
        click(page, R.id.tv_order2);
        // tv_order2 sorts by price ascending; fifteen goods make a full first page and a second
        // page of three.
        List<String> all = prices("¥%.0f", 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99);
        pageToEnd(list, all);

        OYTransactionListFragment trends = open(OYTransactionListFragment.newInstance(1, 3));
        // Sort 3 orders by heat descending: good 3 (heat 15, price 7), then good 6 (heat 14, price
        // 13), and so on; the goods with heat 2, 1 and 0 fall to the second page.
        waitForRows(trends.findViewById(R.id.recycler_view), R.id.tv_price, prices("¥%.0f", 7, 13, 4, 10, 15, 6, 12, 3, 9, 8, 14, 5));
        OYTransactionListFragment empty = open(OYTransactionListFragment.newInstance(1, "无人问津", 999));
        // No good matches these arguments, so the only row is the one the tests call "empty".
        waitForRows(empty.findViewById(R.id.recycler_view), R.id.tv_price, Collections.singletonList("empty"));
    }

    @Test
    public void aSortTabPagesToItsOwnEndAfterAnotherTabReachedItsEnd() {
        startApp(seed(3));
        OYTransactionListFragment page = open(OYTransactionListFragment.newInstance(0, 1));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Sort 1 starts ascending; after it reaches its end, the descending tab must still load
        // its own second page.
        pageToEnd(list, prices("¥%.0f", 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99));
        click(page, R.id.tv_order3);
        pageToEnd(list, prices("¥%.0f", 99, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2));
    }

    @Test
    public void theMainTradeListSortsPagesToItsEndAndItsRowOpensTheServersCopy() {
        startApp(seed(2));
        OYTransactionMainListFragment page = open(OYTransactionMainListFragment.newInstance(0, 0));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The main list sorts the same way and shows prices with two decimals.
        waitForRows(list, R.id.tv_price, prices("¥%.2f", 9, 2, 10, 3, 11, 4, 12, 5, 13, 6, 14, 7));
        click(page, R.id.tv_order_2);
        List<String> all = prices("¥%.2f", 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99);
        pageToEnd(list, all);

        // The first ascending row is tradeId 13, priced 2, whose detail shows its rent price, 13
        // per hour.
        rowViews(list).get(0).performClick();
        idle();
        OYTransactionMainDetailsFragment detail = (OYTransactionMainDetailsFragment) top();
        waitFor(() -> "¥13.00/时".equals(text(detail, R.id.tv_price)));
        assertEquals("主游账号13", text(detail, R.id.tv_name));
        assertEquals("立即租号", text(detail, R.id.tv_pay));

        OYTransactionMainListFragment empty = open(OYTransactionMainListFragment.newInstance(1, "无人问津", 999));
        waitForRows(empty.findViewById(R.id.recyclerView), R.id.tv_price, Collections.singletonList("empty"));
    }

    @Test
    public void aTradeRowOpensItsDetailWithTheServersData() {
        startApp(seed(3));
        OYTransactionListFragment page = open(OYTransactionListFragment.newInstance(0, 0));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Newest first, row 1 of the first page is good 13, priced 2.
        waitFor(() -> rows(list, R.id.tv_price).size() == 12);
        rowViews(list).get(1).performClick();
        idle();

        OYTransactionDetailsFragment detail = (OYTransactionDetailsFragment) top();
        waitFor(() -> "账号13".equals(text(detail, R.id.tv_name)));
        assertEquals("¥2.00", text(detail, R.id.tv_price));
        assertEquals("原价:¥4.00", text(detail, R.id.tv_price1));
        assertEquals("仙侠世界 | 安卓 | 一区", text(detail, R.id.tv_game_client));
        assertEquals("立即购买", text(detail, R.id.tv_pay));
        // The five-line description shows folded to four lines.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_fldes).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_fold).getVisibility());

        // No seeded good has gid g404.
        open(OYTransactionDetailsFragment.newInstance("g404"));
        waitForToast("商品不存在");
    }

    @Test
    public void collectingAndUncollectingATradeGoodChangesItOnTheServer() {
        startApp(seed(3));
        logIn("buyer01", "secret123");
        OYTransactionDetailsFragment detail = open(OYTransactionDetailsFragment.newInstance("g3"));
        TextView favorite = detail.findViewById(R.id.tv_game_detail_favorite);
        waitFor(() -> "账号3".equals(text(detail, R.id.tv_name)));
        // g3 starts uncollected for buyer01.
        assertEquals("收藏", favorite.getText().toString());
        click(detail, R.id.tv_game_detail_favorite);
        waitFor(() -> "已收藏".equals(favorite.getText().toString()));

        // Records tab 0 follows the collection: 账号3 now, and only the empty row after the next
        // tap.
        BaseFragment<?> records = open(OYTransactionRecordFragment1.newInstance(0));
        waitForRows(records.findViewById(R.id.base_list_recycler_view), R.id.tv_trade_title, Collections.singletonList("账号3"));
        activity.onBackPressed();
        idle();
        click(detail, R.id.tv_game_detail_favorite);
        waitFor(() -> "收藏".equals(favorite.getText().toString()));
        BaseFragment<?> again = open(OYTransactionRecordFragment1.newInstance(0));
        waitForRows(again.findViewById(R.id.base_list_recycler_view), R.id.tv_trade_title, Collections.singletonList("empty"));
    }

    @Test
    public void aSoldGoodCannotBeBoughtWhileAGoodOnSaleOpensItsOrder() {
        startApp(seed(3));
        logIn("buyer01", "secret123");
        // Good 15 has goods_status 10, so its pay button reads 已售出 and tapping it leaves the
        // detail on top.
        OYTransactionDetailsFragment sold = open(OYTransactionDetailsFragment.newInstance("g15"));
        waitFor(() -> "已售出".equals(text(sold, R.id.tv_pay)));
        click(sold, R.id.tv_pay);
        assertSame(sold, top());

        // g1 has goods_status 3, so its pay button opens the buy order.
        OYTransactionDetailsFragment onSale = open(OYTransactionDetailsFragment.newInstance("g1"));
        waitFor(() -> "立即购买".equals(text(onSale, R.id.tv_pay)));
        click(onSale, R.id.tv_pay);
        assertTrue(top() instanceof BuyOrderFragment3);
    }

    /** Logs in and collects the first good of the main trade list from its detail. */
    private void favouriteFirstMainGood(String username) {
        logIn(username, "secret123");
        OYTransactionMainListFragment page = open(OYTransactionMainListFragment.newInstance(0, 0));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Newest first, so row 0 is main good 14.
        waitFor(() -> rows(list, R.id.tv_summary).size() == 12);
        rowViews(list).get(0).performClick();
        idle();
        OYTransactionMainDetailsFragment detail = (OYTransactionMainDetailsFragment) top();
        click(detail, R.id.tv_game_detail_favorite);
        // Checked straight after the click, with no wait.
        assertEquals("已收藏", text(detail, R.id.tv_game_detail_favorite));
    }

    @Test
    public void aFavouriteMainGoodIsKeptForItsUserOnly() {
        startApp(seed(3));
        favouriteFirstMainGood("seller11");

        OyMyFavouriteMainGameListFragment mine = open(new OyMyFavouriteMainGameListFragment());
        // Read right after open, with no wait for the rows.
        assertEquals(Collections.singletonList("主游账号14"), rows(mine.findViewById(R.id.base_list_recycler_view), R.id.tv_summary));
        UserManager.getInstance().logout();
        // uid 1 is a part of uid 11, and still sees none of its favourites.
        logIn("buyer01", "secret123");
        OyMyFavouriteMainGameListFragment others = open(new OyMyFavouriteMainGameListFragment());
        assertEquals(Collections.singletonList("empty"), rows(others.findViewById(R.id.base_list_recycler_view), R.id.tv_summary));
    }

    @Test
    public void aPullOnTheMainFavouritesShowsThemAgainAndTheSpinnerStops() {
        startApp(seed(3));
        favouriteFirstMainGood("buyer01");
        OyMyFavouriteMainGameListFragment mine = open(new OyMyFavouriteMainGameListFragment());
        RecyclerView list = mine.findViewById(R.id.base_list_recycler_view);
        // Laid out at 1920 pixels so the drag has room.
        layout(list, 1920);
        // Down at y 0, a move to y 1000 and up: a downward pull from the top of the list, which
        // starts a refresh.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 1000, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1000, 0));
        // Runs the main looper's tasks due within one second, so the refresh can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Collections.singletonList("主游账号14"), rows(list, R.id.tv_summary));
        // The list's first child back at zero height is what the test takes as the spinner having
        // stopped.
        assertEquals(0, list.getChildAt(0).getHeight());
    }

    @Test
    public void theRecordsShowTheUsersTradesWithTheirCountdowns() {
        startApp(seed(3));
        logIn("buyer01", "secret123");
        BaseFragment<?> page = open(OYTransactionRecordFragment1.newInstance(1));
        RecyclerView list = page.findViewById(R.id.base_list_recycler_view);
        // g5's end_time has passed and g4 is uid 11's, so only g1, g2 and g3 show, in that order.
        waitForRows(list, R.id.tv_trade_title, Arrays.asList("账号1", "账号2", "账号3"));
        assertEquals(Arrays.asList("交易中", "已购买", "已出售"), rows(list, R.id.tv_transaction_good_status));

        View trading = rowViews(list).get(0);
        TextView countdown = trading.findViewById(R.id.tv_count_down_transaction_good_time);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // g1's end_time was 600 seconds ahead at seeding, so the countdown reads 00:10:00 or less;
        // the text doubles as the failure message.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:(0\\d:\\d\\d|10:00)"));
        assertEquals("还剩", trading.<TextView>findViewById(R.id.tv_transaction_good_time).getText().toString());

        // Action 1 of the bought row opens an ExplainFragment.
        rowViews(list).get(1).findViewById(R.id.tv_btn_action_1).performClick();
        idle();
        assertTrue(top() instanceof ExplainFragment);
        activity.onBackPressed();
        idle();
        // Action 2 of the sold row makes the list reload without 账号3.
        rowViews(list).get(2).findViewById(R.id.tv_btn_action_2).performClick();
        waitForRows(list, R.id.tv_trade_title, Arrays.asList("账号1", "账号2"));
    }

    @Test
    public void aDetailPictureOpensInThePreviewAtItsPlace() {
        startApp(seed(3));
        OYTransactionDetailsFragment detail = open(OYTransactionDetailsFragment.newInstance("g1"));
        RecyclerView banner = detail.findViewById(R.id.recyclerView_banner);
        // Lays the banner out again on each check until all three pictures are attached.
        waitFor(() -> {
            layout(banner, 400);
            return banner.getChildCount() == 3;
        });
        // Taps the second picture, at index 1.
        banner.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so its page indicator can be read.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) preview.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // Index 1 of three pictures shows as 2/3.
        assertEquals("2/3", ((TextView) root.getChildAt(1)).getText().toString());
    }
}
