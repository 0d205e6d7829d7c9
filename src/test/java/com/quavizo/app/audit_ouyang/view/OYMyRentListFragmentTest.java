/*
 * Checks which of user 1's rental orders the history and the current lists show, the empty row,
 * paging twelve at a time with a retried load, and that a reused row forgets the previous order.
 * Each test seeds orders with start, logs in as adult01 (uid 1) and opens a list through openList,
 * which waits for a given text before the view is read.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.OYMianOrderListVo;
import com.quavizo.app.audit_ouyang.view.holder.OYMyRentItemHolder1;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OYMyRentListFragmentTest extends OrderTestCase {

    /** A paid rental of uid's that ends at the given epoch second. */
    private static String rental(String no, int uid, String gamename, long expireTime) {
        // Every rental is one hour of game 101 costing 2.5, with account and password "acc" and
        // "pw" plus the order number, so order a shows as 账号:acca.
        return "{\"order_no\":\"" + no + "\",\"uid\":" + uid + ",\"gameid\":101,\"gamename\":\"" + gamename
                + "\",\"hire_hour\":1,\"hours\":1,\"total\":2.5,\"paid\":true,\"expire_time\":" + expireTime
                + ",\"account\":\"acc" + no + "\",\"password\":\"pw" + no + "\"}";
    }

    private OYMyRentListFragment openList(OYMyRentListFragment list, String shown) {
        open(list);
        waitFor(() -> shows(list.getView(), shown));
        return list;
    }

    @Test
    public void theHistoryShowsOnlyTheUsersExpiredRentals() {
        // In epoch seconds, the unit of expire_time: order a ended a minute ago, b ends in an
        // hour, c belongs to uid 2, and d was never paid and has no expire_time.
        long now = System.currentTimeMillis() / 1000;
        start(2, rental("a", 1, "过期游戏", now - 60) + "," + rental("b", 1, "在租游戏", now + 3600) + ","
                + rental("c", 2, "别人的游戏", now - 60) + ",{\"order_no\":\"d\",\"uid\":1,\"gamename\":\"未付游戏\",\"paid\":false}");
        logIn("adult01", "secret1");

        // Type 2 is the history, so of uid 1's paid orders only a, whose expire_time has passed,
        // is expected.
        View history = openList(OYMyRentListFragment.newInstance(2), "过期游戏").getView();
        assertTrue(shows(history, "账号:acca"));
        assertFalse(shows(history, "在租游戏"));
        assertFalse(shows(history, "别人的游戏"));
        assertFalse(shows(history, "未付游戏"));

        // Type 1 with true lists rentals still running, so only b shows, with its one-hour
        // duration.
        View current = openList(OYMyRentListFragment.newInstance(1, true), "在租游戏").getView();
        assertTrue(shows(current, "租赁时长:1小时"));
        assertFalse(shows(current, "过期游戏"));
        assertFalse(shows(current, "未付游戏"));
    }

    @Test
    public void anEmptyListShowsTheEmptyRow() {
        // The only order is uid 2's and adult01 is uid 1, so the list holds nothing but its empty
        // row.
        start(2, rental("a", 2, "别人的游戏", System.currentTimeMillis() / 1000 + 3600));
        logIn("adult01", "secret1");
        openList(OYMyRentListFragment.newInstance(1), "暂无数据");
    }

    @Test
    public void aFullPageIsFollowedByTheNextOneAndAShortPageEndsTheList() {
        long end = System.currentTimeMillis() / 1000 + 3600;
        // Thirteen rentals for uid 1, numbered 1 to 13, all ending at the same time.
        StringBuilder orders = new StringBuilder(rental("1", 1, "游戏1", end));
        for (int i = 2; i <= 13; i++) {
            orders.append(',').append(rental(String.valueOf(i), 1, "游戏" + i, end));
        }
        start(2, orders.toString());
        logIn("adult01", "secret1");

        // Newest first: the first page holds games 13 down to 2.
        OYMyRentListFragment list = openList(OYMyRentListFragment.newInstance(1), "游戏13");
        RecyclerView rv = list.findViewById(R.id.rv_recycler_view);
        // Twelve orders plus two rows that are not orders; a full page of twelve is what makes the
        // list ask for the next one.
        assertEquals(12 + 2, rv.getAdapter().getItemCount());
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        // A failed load-more is asked for again by the next one.
        offline(() -> rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE));
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page holds only game 1, so the count grows by one, and a page shorter than
        // twelve ends the list.
        waitFor(() -> rv.getAdapter().getItemCount() == 13 + 2);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(shows(rv, "游戏1"));
    }

    @Test
    public void aRowReboundToAnOrderWithoutTradeInfoKeepsNothingOfThePreviousOrder() {
        start(2, "");
        MultiTypeAdapter adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(OYMianOrderListVo.OYOrderItemVo.class, new OYMyRentItemHolder1(activity)).build();
        // Only the first item has trade_info; the second has just a total.
        adapter.setDatas(Arrays.asList(GSON.fromJson("[{\"trade_info\":{\"gamename\":\"星海征途\",\"account\":\"acc1\","
                + "\"password\":\"pw1\",\"hire_hour\":1},\"total\":2.5},{\"total\":3}]", OYMianOrderListVo.OYOrderItemVo[].class)));
        // One row bound to the first item and then rebound to the second, as a recycled row would
        // be.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertFalse(shows(row.itemView, "星海征途"));
        assertEquals(View.GONE, row.findViewById(R.id.ll_account).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_password).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_hire_hour).getVisibility());
    }
}
