/*
 * Robolectric tests of the game pages: rent and buy detail pages, favourites, the game hall and
 * game centre lists, buying through the login and the account-claim dialog. A seed with two games,
 * 101 and 102, is built per test with an app_type of 2 or 3, and the tests show that type 2 gives
 * the hourly rent detail while type 3 gives the fixed-price buy detail. The rows helper lays a
 * list out and collects row names so tests can wait on exactly what the list shows. Pages load
 * asynchronously, so every check on loaded content waits before asserting.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.UserManager;
import callback.HttpCallback;

@RunWith(RobolectricTestRunner.class)
public class GamePagesTest extends AppTestCase {
    /**
     * Game 101 carries the fields the detail tests check: need_rmb 3 with discount 5, a five-part
     * description split by <br>, a video, a label and selected_game 1. Game 102 is plain with
     * empty lists and is also the template the favourites-paging test copies.
     */
    private static final String GAMES = "\"games\":["
            + "{\"gameid\":101,\"gamename\":\"星海征途\",\"gameicon\":\"\",\"game_icon\":\"\",\"need_rmb\":3,"
            + "\"genre_data\":[{\"name\":\"角色扮演\"},{\"name\":\"冒险\"}],\"genre_str\":\"角色扮演 冒险\",\"discount\":5,"
            + "\"selected_game\":1,\"play_count\":5320,\"game_description\":\"驾驶星舰<br>探索<br>未知<br>星域<br>征途\",\"screenshot\":[\"\"],"
            + "\"video_url\":\"http://127.0.0.1/v/101.mp4\",\"video_pic\":\"\",\"labels\":[\"新服\"]},"
            + "{\"gameid\":102,\"gamename\":\"江湖夜雨\",\"gameicon\":\"\",\"game_icon\":\"\",\"need_rmb\":1.5,"
            + "\"genre_data\":[{\"name\":\"武侠\"}],\"genre_str\":\"武侠\",\"discount\":10,\"selected_game\":0,"
            + "\"play_count\":12,\"game_description\":\"\",\"screenshot\":[],\"video_url\":\"\",\"video_pic\":\"\",\"labels\":[]}]";

    /**
     * app_type is the only part that varies, choosing between the rent (2) and buy (3) builds the
     * detail tests check.
     */
    private static String seed(int appType) {
        return "{\"users\":[{\"uid\":7,\"username\":\"player01\",\"password\":\"secret123\",\"mobile\":\"\","
                + "\"user_nickname\":\"\",\"user_icon\":\"\",\"real_name\":\"\",\"id_card\":\"\",\"adult\":\"yes\"}],"
                + GAMES + ",\"template\":{\"page_list\":[],\"index_model_type\":0,\"app_type\":" + appType
                + ",\"rent_list_flag\":false,\"accelerate_mode\":0}}";
    }

    private OYGameDetailsFragment1 openDetail(int gameid) {
        OYGameDetailsFragment1 page = open(OYGameDetailsFragment1.newInstance(gameid));
        // The name is empty until the detail reply arrives, so waiting on it waits for the load.
        waitFor(() -> !text(page, R.id.tv_game_name).isEmpty());
        return page;
    }

    /** Lays the list out and gives the game name of each row that has one. */
    private static List<String> rows(BaseFragment<?> page) {
        ViewGroup list = page.findViewById(R.id.base_list_recycler_view);
        // Laid out 1920 pixels high so the RecyclerView creates its visible rows; before layout it
        // has no children to read.
        layout(list, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_game_name);
            // A row holding a ViewPager is the game centre's card strip; its names are skipped so
            // only list rows are counted.
            if (name != null && !(list.getChildAt(i).findViewById(R.id.viewpager) instanceof ViewPager)) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static List<String> waitForRows(BaseFragment<?> page, List<String> expected) {
        // Returns expected so a call can be used where the list is wanted.
        waitFor(() -> rows(page).equals(expected));
        return expected;
    }

    @Test
    public void aDetailClosedBeforeItsReplyArrivesIgnoresTheReply() throws InterruptedException {
        startApp(seed(2));
        BaseFragment<?> below = (BaseFragment<?>) top();
        // The detail is started and popped before its reply can arrive; the sleep lets the reply
        // come back and idle runs what it posts, after which the page below must still be on top.
        activity.start(OYGameDetailsFragment1.newInstance(101));
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.pop();
        activity.getSupportFragmentManager().executePendingTransactions();
        Thread.sleep(500);
        idle();
        assertEquals(below, top());
    }

    @Test
    public void theRentDetailShowsTheServersGameWithHourlyPricesAndItsVideo() {
        startApp(seed(2));
        OYGameDetailsFragment1 page = openDetail(101);

        assertEquals("星海征途", text(page, R.id.tv_game_name));
        assertEquals("角色扮演冒险", text(page, R.id.tv_game_genre));
        // need_rmb 3 at discount 5 shows ¥3.00 an hour against an original ¥6.00, the discount
        // drawn as "5折".
        assertEquals("¥3.00/时", text(page, R.id.tv_price));
        assertEquals("原价:¥6.00/时", text(page, R.id.tv_price1));
        assertEquals("5折", text(page, R.id.tv_discount_tips));
        assertEquals("1h 3.00元", text(page, R.id.tv_hour_price));
        assertEquals("10h 15.00元", text(page, R.id.tv_ten_hour_price));
        assertEquals("包日 30.00元", text(page, R.id.tv_day_price));
        assertEquals("立即租号", text(page, R.id.tv_pay));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_rent).getVisibility());
        // The five-line description shows folded to four lines.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fold).getVisibility());
        ViewGroup video = page.findViewById(R.id.layout_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The video player is the first child of the video layout and must be given the seeded
        // video address.
        assertEquals("http://127.0.0.1/v/101.mp4", ((JzvdStdVolumeAfterFullscreen) video.getChildAt(0)).jzDataSource.getCurrentUrl());
    }

    @Test
    public void theBuyDetailShowsTheFixedHalfPriceAndTheServerRange() {
        startApp(seed(3));
        OYGameDetailsFragment1 page = openDetail(101);

        assertEquals("星海征途", text(page, R.id.tv_name));
        // The buy build shows the same ¥3.00 against ¥6.00 as a one-off price, with no rent tiers.
        assertEquals("¥3.00", text(page, R.id.tv_price));
        assertEquals("原价:¥6.00", text(page, R.id.tv_price1));
        assertEquals("立即购买", text(page, R.id.tv_pay));
        assertEquals("4-101服（随机发货）", text(page, R.id.tv_platform));
        assertEquals(View.GONE, page.findViewById(R.id.lin_rent).getVisibility());
    }

    @Test
    public void aFavouriteIsListedAndUnFavouritingFromTheListRemovesIt() {
        startApp(seed(2));
        logIn("player01", "secret123");
        OYGameDetailsFragment1 detail = openDetail(101);
        // Not a favourite yet; after the tap the label changes once the reply arrives, and a fresh
        // detail page reads the same state back.
        assertEquals("收藏", text(detail, R.id.tv_game_detail_favorite));
        click(detail, R.id.tv_game_detail_favorite);
        waitFor(() -> "已收藏".equals(text(detail, R.id.tv_game_detail_favorite)));
        assertEquals("已收藏", text(openDetail(101), R.id.tv_game_detail_favorite));

        OyMyFavouriteGameListFragment list = open(new OyMyFavouriteGameListFragment());
        waitForRows(list, Arrays.asList("星海征途"));
        ViewGroup list1 = list.findViewById(R.id.base_list_recycler_view);
        // Every row's un-favourite button is tapped; rows without one are skipped.
        for (int i = 0; i < list1.getChildCount(); i++) {
            View button = list1.getChildAt(i).findViewById(R.id.tv_un_favourite);
            if (button != null) {
                button.performClick();
            }
        }
        waitForToast("已取消收藏");
        waitForRows(list, new ArrayList<>());
        // Removing it from the list also clears it on a freshly opened detail page.
        assertEquals("收藏", text(openDetail(101), R.id.tv_game_detail_favorite));
    }

    @Test
    public void aFailedFavouritesPageIsAskedForAgain() {
        StringBuilder games = new StringBuilder();
        for (int id = 1; id <= 13; id++) {
            // The substring runs from the last game entry (102) up to, but not including, the
            // closing bracket, and its "102" becomes each id; for id 3 this gives the 102 entry
            // with gameid 3. Ids 1 to 13 joined by commas replace the two seeded games.
            games.append(id == 1 ? "" : ",").append(GAMES.substring(GAMES.lastIndexOf("{\"gameid\""), GAMES.length() - 1).replace("102", String.valueOf(id)));
        }
        startApp(seed(2).replace(GAMES, "\"games\":[" + games + "]"));
        logIn("player01", "secret123");
        for (int id = 1; id <= 13; id++) {
            // After these 13 calls the favourites list holds 13 games, as the final wait checks.
            new OYMainViewModel().setGameUnFavorite(id, new HttpCallback<GameFavoriteVo>() {
                @Override
                public void onSuccess(GameFavoriteVo data) {
                }
            });
        }
        OyMyFavouriteGameListFragment page = open(new OyMyFavouriteGameListFragment());
        RecyclerView list = page.findViewById(R.id.base_list_recycler_view);
        // The first page holds 12 rows, so the 13th needs a load-more.
        assertEquals(12, rows(list, R.id.tv_game_name).size());
        // Scrolling to the end while offline makes that load-more fail; the idle scroll state then
        // asks for it again online and the list reaches 13.
        offline(() -> scrollToEnd(list));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list, R.id.tv_game_name).size() == 13);
    }

    @Test
    public void aSecondFavouritesPageOpensWhileTheFirstLivesAndTheActivityFinishesAfter() {
        startApp(seed(2));
        logIn("player01", "secret123");
        OyMyFavouriteGameListFragment first = open(new OyMyFavouriteGameListFragment());
        OyMyFavouriteGameListFragment second = open(new OyMyFavouriteGameListFragment());
        assertSame(second, top());
        // Both pages stay added while the activity goes through pause, stop and destroy.
        assertTrue(first.isAdded());
        controller.pause().stop().destroy();
        controller = null;
    }

    @Test
    public void buyingAsksForTheLoginAndThenOpensTheOrderPage() {
        startApp(seed(2));
        OYGameDetailsFragment1 page = openDetail(102);
        // Paying while logged out opens the login page first.
        click(page, R.id.tv_pay);
        assertTrue(top() instanceof AuditLoginFragment);

        logIn("player01", "secret123");
        waitFor(() -> top() == page);
        click(page, R.id.tv_pay);
        assertTrue(top() instanceof BuyOrderFragment);
        // The order page is built from game 102 and shows its name, the client and "全区全服".
        assertEquals("江湖夜雨 | 安卓 | 全区全服", text((BuyOrderFragment) top(), R.id.tv_game_client));
    }

    @Test
    public void eachGameHallPageListsTheSeedGamesAndATapOpensTheDetail() {
        startApp(seed(2));
        // Hall type 0 lists both games; type 1 lists only 101, the one seeded with selected_game
        // 1.
        waitForRows(open(OYMainGameListFragment.newInstance(0, "游戏大厅")), Arrays.asList("星海征途", "江湖夜雨"));
        waitForRows(open(OYMainGameListFragment.newInstance(1, "游戏大厅")), Arrays.asList("星海征途"));
        OYGameCenterFragment center = open(new OYGameCenterFragment());
        waitForRows(center, Arrays.asList("星海征途", "江湖夜雨"));
        ViewGroup list = center.findViewById(R.id.base_list_recycler_view);
        ViewPager cards = null;
        View lastRow = null;
        // Each row is either the card strip or a game row; lastRow is overwritten each time, so it
        // ends as the last game row, 江湖夜雨.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.viewpager) != null) {
                cards = row.findViewById(R.id.viewpager);
            } else if (row.findViewById(R.id.ll_rootview) != null) {
                lastRow = row.findViewById(R.id.ll_rootview);
            }
        }
        // The card strip has a single page.
        assertEquals(1, cards.getAdapter().getCount());

        lastRow.performClick();
        idle();
        OYGameDetailsFragment1 detail = (OYGameDetailsFragment1) top();
        waitFor(() -> "江湖夜雨".equals(text(detail, R.id.tv_game_name)));
    }

    @Test
    public void aHallGameWithoutLabelsShowsTheRentalLabelsInTheRentalApp() {
        // Only 102's entry has an empty labels list, so this removes its labels field and leaves
        // 101 as it was.
        startApp(seed(2).replace(",\"labels\":[]", ""));
        BaseFragment<?> hall = open(OYMainGameListFragment.newInstance(0, "游戏大厅"));
        waitForRows(hall, Arrays.asList("星海征途", "江湖夜雨"));
        ViewGroup list = hall.findViewById(R.id.base_list_recycler_view);
        ViewGroup labels = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_game_name);
            if (name != null && "江湖夜雨".equals(name.getText().toString())) {
                labels = list.getChildAt(i).findViewById(R.id.flex_box_layout);
            }
        }
        assertEquals(View.VISIBLE, labels.getVisibility());
        // With no labels of its own the row shows two rental labels, the second "极品号出租".
        assertEquals(2, labels.getChildCount());
        assertEquals("极品号出租", ((TextView) labels.getChildAt(1)).getText().toString());
    }

    @Test
    public void theAccountClaimRefusesAShortPasswordAndRegistersAValidOne() {
        startApp(seed(2));
        OYGameDetailsFragment1 page = openDetail(102);
        // Called directly to raise the claim dialog, which shows a generated account name.
        page.getAccount();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账户: sy10001", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());

        ((EditText) dialog.findViewById(R.id.et_password)).setText("12345");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请设置6-18位密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_password)).setText("goodpass1");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("领号成功");
        assertTrue(!dialog.isShowing());
        logIn("sy10001", "goodpass1");
        assertTrue(UserManager.getInstance().isLogin());
    }
}
