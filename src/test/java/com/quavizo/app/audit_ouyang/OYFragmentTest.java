/*
 * Checks how the main OYFragment turns the template's page list into tabs. It covers which ids
 * become tabs, their titles, icons and colours, and which fragment each tab holds. It also covers
 * how a click or a home page call changes the current tab. Each test seeds its own template
 * through seed(), and the helpers read the tab strip and the Glide request behind each icon.
 */
package com.quavizo.app.audit_ouyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.view.OYHomeFragment1;
import com.quavizo.app.audit_ouyang.view.OYTransactionListFragment;
import com.quavizo.app.audit_ouyang.view.OYUserMainFragment;
import com.quavizo.app.audit_ouyang.view.OYWelfareFragment;
import com.quavizo.app.audit_ouyang.view.adapter.InformationSlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OYFragmentTest extends AppTestCase {

    /** A template of the given pages, each "id:title", with the icons ".../id.png" and ".../id_on.png". */
    private static String seed(String... pages) {
        StringBuilder list = new StringBuilder();
        for (String page : pages) {
            String id = page.substring(0, page.indexOf(':'));
            list.append(list.length() == 0 ? "" : ",").append("{'id':" + id + ",'title':'" + page.substring(id.length() + 1)
                    + "','icon':'http://127.0.0.1/" + id + ".png','icon_active':'http://127.0.0.1/" + id + "_on.png'}");
        }
        // Written with single quotes and turned into JSON double quotes at the end, so a title
        // must not contain a single quote.
        return ("{'users':[],'template':{'page_list':[" + list + "],'index_model_type':0,'app_type':1,"
                + "'rent_list_flag':false,'accelerate_mode':0}}").replace('\'', '"');
    }

    private OYFragment main() {
        return (OYFragment) top();
    }

    private InformationSlidingTabLayout strip() {
        return main().findViewById(R.id.sliding_tab);
    }

    /** The url the tab's icon was last asked to show. */
    private String icon(int tab) throws ReflectiveOperationException {
        ImageView view = strip().getImageView(tab);
        // Glide keeps its request on the view under this tag, and its private model field holds
        // what was loaded, here the icon url. A Glide that names the field differently makes the
        // test throw.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    @Test
    public void theAppStartsIntoTheTemplatesTabsInItsOrderWithItsTitles() throws ReflectiveOperationException {
        // Id 999 is not a known page and gets no tab, and page 25's empty title is shown as 福利.
        startApp(seed("80:交易", "999:未知", "25:", "27:我的"));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip().getChildCount(); i++) {
            titles.add(strip().getTitleView(i).getText().toString());
        }
        assertEquals(Arrays.asList("交易", "福利", "我的"), titles);
        assertEquals(View.VISIBLE, strip().getVisibility());
        ViewPager pager = main().findViewById(R.id.mViewPager);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, which is
        // how each tab's fragment is found.
        assertTrue(main().getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0") instanceof OYTransactionListFragment);
        // The selected tab shows its _on icon and the others their plain one.
        assertEquals("http://127.0.0.1/80_on.png", icon(0));
        assertEquals("http://127.0.0.1/25.png", icon(1));

        // Clicking the strip's third child selects page 2 and moves the selected icon and title
        // colour to it.
        strip().getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        Fragment shown = main().getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        assertTrue(shown instanceof OYUserMainFragment);
        assertTrue(main().getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1") instanceof OYWelfareFragment);
        assertEquals("http://127.0.0.1/80.png", icon(0));
        assertEquals("http://127.0.0.1/27_on.png", icon(2));
        assertEquals(ContextCompat.getColor(activity, R.color.main_tab_selected), strip().getTitleView(2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.main_tab_normal), strip().getTitleView(0).getCurrentTextColor());
    }

    @Test
    public void aTemplateWithOnePageHidesTheStrip() {
        startApp(seed("27:我的"));
        assertEquals(View.GONE, strip().getVisibility());
        // With one page the strip is GONE, but the pager still holds that page.
        assertEquals(1, ((ViewPager) main().findViewById(R.id.mViewPager)).getAdapter().getCount());
    }

    @Test
    public void theHomePagesToMeCallShowsTheUserTab() {
        startApp(seed("79:首页", "25:福利", "27:我的"));
        ViewPager pager = main().findViewById(R.id.mViewPager);
        OYHomeFragment1 home = (OYHomeFragment1) main().getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        // A ToMe page_type call from the home page moves the pager to the user tab, which is the
        // third tab here.
        home.onClickCall("", new Gson().fromJson("{\"page_type\":\"ToMe\"}", DataBean.class));
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("我的", strip().getTitleView(2).getText().toString());
    }
}
