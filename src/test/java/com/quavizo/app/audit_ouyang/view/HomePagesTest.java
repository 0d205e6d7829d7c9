/*
 * Robolectric tests of the home pages: the module-driven home list, the front page with its banner
 * and paged news, search, and the login renewal the front page runs. SEED gives two games, goods,
 * main goods, two market pages (79 for the home list, 104 for the front page) and twelve news
 * items. Helpers read the adapter's data, lay lists out tall enough that every row exists, and
 * gather the shown texts in tree order so assertInOrder can check what the screen shows. Taps on
 * rows and banners are followed by idle so the page they open is on top before it is checked.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.HomeNaviPicVo;
import com.quavizo.app.audit_ouyang.data.HomeRecommendVo;
import com.quavizo.app.audit_ouyang.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.UserManager;
import callback.HttpCallback;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest extends AppTestCase {
    /** The test's seed, written with ' for ". */
    private static final String SEED = ("{'users':[{'uid':7,'username':'player01','password':'secret123','mobile':'',"
            + "'user_nickname':'阿七','user_icon':'','real_name':'','id_card':'','adult':'yes'}],"
            + "'template':{'page_list':[],'index_model_type':0,'app_type':3,'rent_list_flag':false,'accelerate_mode':0},"
            + "'games':[{'gameid':101,'gamename':'星海征途','game_icon':'','genre_str':'角色扮演','genre_data':[],'labels':[],"
            + "'game_description':'','screenshot':[],'video_url':'','video_pic':''},"
            + "{'gameid':102,'gamename':'江湖夜雨','game_icon':'','genre_str':'武侠','genre_data':[],'labels':[],"
            + "'game_description':'','screenshot':[],'video_url':'','video_pic':''}],"
            + "'trade_goods':[{'gid':'5001','gameid':'101','gamename':'星海征途','goods_price':'128','server_info':'星河一区',"
            + "'goods_status':1,'goods_title':'满级号','goods_description':'','genre_str':'角色扮演','pic_list':[]}],"
            + "'main_goods':[{'tradeId':7001,'gameid':'102','gamename':'江湖夜雨','price':3.0,'pic1':'','pic2':'','pic3':''}],"
            + "'market_pages':[{'page_id':79,'modules':["
            + "{'type':'DcBanner_1','c_type':1,'data':[{'pic':'','page_type':'game_detail','jump_target':'102'}]},"
            + "{'type':'DcNaviPic_1','title':'精选','data':[{'pic':'','page_type':'trade_detail','jump_target':'5001'},"
            + "{'pic':'','page_type':'ToMe'}]},"
            + "{'type':'DcHot_1','title':'热门游戏','data':[{'gameid':101},{'gameid':102}]},"
            + "{'type':'DcRecommend_1','title':'为你推荐','data':[{'pic':'','page_type':'web','jump_target':'http://127.0.0.1/r'}]},"
            + "{'type':'DcGame_1','title':'新游速递','data':[{'gameid':102}]},"
            + "{'type':'JyGame_1','title':'热门交易','more':{'text':'更多','page_type':'trade_list','jump_target':'101'},"
            + "'data':[{'gameid':'101'},{'gameid':'102'}]},"
            + "{'type':'JyLeakage_1','title':'捡漏','description':'低价好号','data':[{'gid':'5001','gameid':'101',"
            + "'goods_price':'128','server_info':'星河一区'}]},"
            + "{'type':'DcGame_2','title':'租号推荐','data':[{'gameid':101,'rent_price':'2.5','info':'满级'}]},"
            + "{'type':'JyMainGame_1','title':'租号专区','c_type':1,'data':[{'gameid':'102'}]},"
            + "{'type':'JyTransaction_1','title':'最新上架','c_type':1,'data':[{'trade_id':7001,'gameid':'102','price':3}]},"
            + "{'type':'DcBanner_2','data':[]},{'type':'DcBanner_4','data':[]},{'type':'DcBanner_5','data':[]},"
            + "{'type':'DcTop_1','data':[]}]},"
            + "{'page_id':104,'modules':[{'type':'DcTop_1','data':[{'imgurl':'','page_type':'game_detail','jump_target':'101'},"
            + "{'imgurl':'','page_type':'web','jump_target':'http://127.0.0.1/b'}]}]}],"
            + "'news':[" + news() + "]}").replace('\'', '"');

    /** Twelve news, "资讯1" the newest, "资讯11" without a url; the oldest, "置顶", is pinned. */
    private static String news() {
        // The pinned item has time 1, the oldest, while 资讯1 to 资讯11 have times 99 down to 89.
        StringBuilder news = new StringBuilder("{'title':'置顶','url':'http://127.0.0.1/n0','time':1,'zhiding':1}");
        for (int i = 1; i <= 11; i++) {
            news.append(",{'title':'资讯").append(i).append(i == 11 ? "'" : "','url':'http://127.0.0.1/n" + i + "'")
                    .append(",'time':").append(100 - i).append(",'zhiding':0}");
        }
        return news.toString();
    }

    private OYHomeFragment1 openHome() {
        OYHomeFragment1 home = open(OYHomeFragment1.newInstance(79));
        // 16 is the item count page 79's fourteen modules produce.
        waitFor(() -> items(home, R.id.recycler_view).size() == 16);
        return home;
    }

    private static List<Object> items(BaseFragment<?> page, int list) {
        // The adapter's own data list, so a test that changes it changes what the adapter binds.
        return ((MultiTypeAdapter) page.<RecyclerView>findViewById(list).getAdapter()).getData();
    }

    private static void layout(View view) {
        idle();
        // 20000 pixels is tall enough for every row of these lists to be created instead of only
        // the first screen.
        layout(view, 20000);
        layout(view, 20000);
    }

    /** The shown texts under the view, in screen order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden and empty texts are skipped; children are walked depth first, so texts come in
        // layout order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The news titles the front page lists. */
    private static List<String> news(RecyclerView news) {
        // Scrolled to the top so the rows counted start from the first news item.
        news.scrollToPosition(0);
        layout(news);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.getChildCount(); i++) {
            TextView title = news.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The row of the home list that shows the item at this position. */
    private static View row(OYHomeFragment1 home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layout(list);
        // The list is laid out first, since without layout there is no holder for the position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each expected text is searched for only after the previous match: for texts [a, b, a] and
     * expected a, a, the first a is at 0, the search goes on from 1 and finds the second at 2.
     */
    private static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " after position " + from + " in " + texts, at >= 0);
            from += at + 1;
        }
    }

    @Test
    public void aHomePageShowsTheModulesOfItsSeedPageInOrderWithTheirItems() {
        startApp(SEED);
        OYHomeFragment1 home = openHome();
        List<String> kinds = new ArrayList<>();
        for (Object item : items(home, R.id.recycler_view)) {
            kinds.add(item.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("HomeBannerVo1", "HomeNaviPicVo", "HomeHotVo", "HomeRecommendVo", "HomeTitleVo", "DataBean",
                "JYHomeGameVo", "JYHomeLeakageVo", "HomeTitleVo", "RentGameBean", "JYHomeMainGameVo", "JYHomeTransactionVo",
                "HomeBannerVo2", "HomeBannerVo4", "HomeBannerVo5", "HomeBannerVo6"), kinds);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layout(list);
        // Besides the seed values, the texts include captions the modules draw themselves, such as
        // "游戏账号" and "极品账号租赁".
        assertInOrder(texts(list), "游戏账号", "热门游戏", "星海征途", "角色扮演", "江湖夜雨", "为你推荐", "新游速递", "江湖夜雨",
                "热门交易", "更多", "星海征途", "江湖夜雨", "捡漏", "低价好号", "星海征途", "安卓｜星河一区", "128", "租号推荐", "星海征途", "¥2.5",
                "租号专区", "江湖夜雨", "最新上架", "江湖夜雨", "安卓", "3.00", "游戏账号", "极品账号租赁", "极品账号租赁");
    }

    @Test
    public void aRecycledModuleRowShowsWhatItsNewItemHas() {
        startApp(SEED);
        OYHomeFragment1 home = openHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        List<Object> items = items(home, R.id.recycler_view);
        // Positions 1, 3 and 5 are the picture strip (two pictures), the recommend strip (one) and
        // the DcGame_1 game row.
        List<DataBean> navi = ((HomeNaviPicVo) items.get(1)).getList();
        List<DataBean> recommend = ((HomeRecommendVo) items.get(3)).getList();
        DataBean game = (DataBean) items.get(5);
        JsonObject firstRelease = new Gson().toJsonTree(game).getAsJsonObject();
        firstRelease.addProperty("is_first", 1);

        // First bound to one picture each and a first-release game, then to two, three and a plain game.
        DataBean second = navi.remove(1);
        items.set(5, new Gson().fromJson(firstRelease, DataBean.class));
        int[] positions = {1, 3, 5};
        BaseViewHolder[] rows = new BaseViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = adapter.createViewHolder(list, adapter.getItemViewType(positions[i]));
            adapter.bindViewHolder(rows[i], positions[i]);
        }
        // Then the same holders are bound again with two pictures, three recommends and the plain
        // game, so anything the first bind hid or showed must be reset.
        navi.add(second);
        recommend.add(recommend.get(0));
        recommend.add(recommend.get(0));
        items.set(5, game);
        for (int i = 0; i < 3; i++) {
            adapter.bindViewHolder(rows[i], positions[i]);
        }
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.pic_2).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.pic_3).getVisibility());
        assertEquals(View.GONE, rows[2].findViewById(R.id.tv_first_tag).getVisibility());
    }

    @Test
    public void aBannerOrModuleTapOpensTheScreenItsPageTypeNames() {
        startApp(SEED);
        OYHomeFragment1 home = openHome();
        List<String> toMe = new ArrayList<>();
        // The ToMe module does not open a page; it reports through this listener, which records
        // the flag.
        home.setToMeClick((flag, data) -> toMe.add(flag));

        ViewGroup banner = row(home, 0).findViewById(R.id.banner);
        layout(banner);
        // Banner, then its pager, then the page, then the image of the first banner picture, which
        // jumps to game 102.
        ImageView page = ((ImageView) ((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildAt(0));
        page.performClick();
        idle();
        OYGameDetailsFragment1 detail = (OYGameDetailsFragment1) top();
        waitFor(() -> "江湖夜雨".equals(text(detail, R.id.tv_game_name)));
        activity.pop();
        idle();

        // pic_1 is trade good 5001, whose details page shows 满级号.
        row(home, 1).findViewById(R.id.pic_1).performClick();
        idle();
        OYTransactionDetailsFragment good = (OYTransactionDetailsFragment) top();
        waitFor(() -> "满级号".equals(text(good, R.id.tv_name)));
        activity.pop();
        idle();

        // pic_2 is the ToMe entry: the listener gets "ToMe" and no page opens.
        row(home, 1).findViewById(R.id.pic_2).performClick();
        idle();
        assertEquals(Arrays.asList("ToMe"), toMe);
        assertTrue(top() == home);

        // Row 6 is the trade section; its "更多" opens the trade list.
        row(home, 6).findViewById(R.id.tv_more).performClick();
        idle();
        assertTrue(top() instanceof OYTransactionListFragment);
        activity.pop();
        idle();

        // Row 5 is the new-game row for 102, whose detail page gets gameid 102 as an argument.
        row(home, 5).performClick();
        idle();
        assertEquals(102, top().getArguments().getInt("gameid"));
    }

    @Test
    public void tappingAGameOfTheTradeSectionShowsItsGoods() {
        startApp(SEED);
        OYHomeFragment1 home = openHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.scrollToPosition(6);
        idle();
        View section = list.findViewHolderForAdapterPosition(6).itemView;
        ((RecyclerView) section.findViewById(R.id.rv_game)).getChildAt(0).performClick();
        waitFor(() -> section.findViewById(R.id.rv_transaction).isShown());
        assertEquals("101", home.selectGameId);
        // The goods price 128 is shown with two decimals as 128.00.
        assertInOrder(texts(section.findViewById(R.id.rv_transaction)), "星海征途", "安卓｜星河一区", "128.00");

        // The section's more link opens the trade list for the selected game, 101.
        section.findViewById(R.id.tv_game_more).performClick();
        idle();
        assertTrue(top() instanceof OYTransactionListFragment);
        assertEquals(101, top().getArguments().getInt("gameid"));
        activity.pop();
        idle();

        list.scrollToPosition(10);
        idle();
        View mainSection = list.findViewHolderForAdapterPosition(10).itemView;
        ((RecyclerView) mainSection.findViewById(R.id.recyclerView_game)).getChildAt(0).performClick();
        waitFor(() -> mainSection.findViewById(R.id.recyclerView_transaction).isShown());
        assertInOrder(texts(mainSection.findViewById(R.id.recyclerView_transaction)), "江湖夜雨", "安卓", "3.00");
    }

    @Test
    public void theFrontPageShowsItsBannersAndPagesThroughTheNewsAndANewsTapOpensTheWebPage() {
        startApp(SEED);
        OYFrontPageFragment front = open(OYFrontPageFragment.newInstance(104));
        RecyclerView news = front.findViewById(R.id.recycler_view);
        // The front page shows one banner item and ten news rows on its first page.
        waitFor(() -> items(front, R.id.recycler_layout).size() == 1 && news(news).size() == 10);
        Banner<?, ?> banner = front.<RecyclerView>findViewById(R.id.recycler_layout).findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // The pinned item is listed first although its time is the oldest.
        assertInOrder(news(news), "置顶", "资讯1", "资讯2", "资讯9");

        // A failed load-more is asked for again by the next one.
        offline(() -> scrollToEnd(news));
        news.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        for (int i = 0; i < 2; i++) {
            scrollToEnd(news);
            waitFor(() -> news(news).size() == 12);
        }
        waitFor(() -> front.page == -1);
        assertEquals(12, news(news).size());

        news.scrollToPosition(0);
        layout(news);
        // Child 1 is the pinned row, whose url goes to BrowserActivity.
        news.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/n0", web.getStringExtra("url"));
        // The last of the twelve rows, 资讯11, has no url, so tapping it starts nothing.
        rowViews(news).get(11).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchFindsAGameByPartOfItsNameAndShowsTheEmptyRowForNoMatch() {
        startApp(SEED);
        OYGameSearchFragment search = open(new OYGameSearchFragment());
        RecyclerView list = search.findViewById(R.id.base_list_recycler_view);
        // "夜雨" matches part of 江湖夜雨 but nothing in 星海征途.
        search.<EditText>findViewById(R.id.et_search).setText("夜雨");
        click(search, R.id.tv_search);
        waitFor(() -> {
            layout(list);
            return texts(list).contains("江湖夜雨");
        });
        assertTrue(!texts(list).contains("星海征途"));
        list.findViewById(R.id.ll_rootview).performClick();
        idle();
        OYGameDetailsFragment1 detail = (OYGameDetailsFragment1) top();
        waitFor(() -> "江湖夜雨".equals(text(detail, R.id.tv_game_name)));
        activity.pop();
        idle();

        // No game matches, so the list shows its empty row.
        search.<EditText>findViewById(R.id.et_search).setText("不存在");
        click(search, R.id.tv_search);
        waitFor(() -> {
            layout(list);
            return texts(list).contains("暂无数据");
        });
    }

    @Test
    public void theFrontPageRenewsALiveLoginAndLogsOutAnExpiredOne() {
        startApp(SEED);
        // Logged in through the view model, without the login page, so only the front page can
        // change the stored user below.
        new AuditLoginViewModel().login("player01", "secret123", new HttpCallback<LhhUserInfoVo>() {
            @Override
            public void onSuccess(LhhUserInfoVo data) {
            }
        });
        waitFor(() -> UserManager.getInstance().isLogin());
        Gson gson = new Gson();
        JsonObject renamed = gson.toJsonTree(UserManager.getInstance().getUserInfo()).getAsJsonObject();
        renamed.addProperty("user_nickname", "旧名");
        // The stored nickname is changed locally; opening the front page renews the login from the
        // server record, which restores "阿七".
        UserManager.getInstance().saveUserInfo(gson.fromJson(renamed, LhhUserInfoVo.DataBean.class));
        open(OYFrontPageFragment.newInstance(104));
        waitFor(() -> "阿七".equals(UserManager.getInstance().getUserInfo().getUser_nickname()));

        // With the token replaced by "expired", opening the front page logs the user out.
        renamed.addProperty("token", "expired");
        UserManager.getInstance().saveUserInfo(gson.fromJson(renamed, LhhUserInfoVo.DataBean.class));
        open(OYFrontPageFragment.newInstance(104));
        waitFor(() -> !UserManager.getInstance().isLogin());
    }
}
