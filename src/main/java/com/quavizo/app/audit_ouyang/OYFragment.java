/*
 * Builds a tabbed home screen from a page list saved as JSON in shared preferences, with one pager
 * page and one tab for each recognized page id. initView finds the pager and the tab strip and
 * then calls initMenu. initMenu parses the JSON into pages, maps each id to a fragment and a title
 * (falling back to a built-in title), drops unrecognized ids from pages, and wires up the adapter
 * and the tab icons. pages, fragmentList and title stay index-aligned, so a tab position selects
 * the fragment and its icons alike. Each page change runs slidingTabSelected to swap icons and
 * resize the indicator, and home fragments call back through onClickCall to jump to the user tab.
 */
package com.quavizo.app.audit_ouyang;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.TemplateInitBean;
import com.quavizo.app.audit_ouyang.view.OYCardFragment;
import com.quavizo.app.audit_ouyang.view.OYCouponFragment;
import com.quavizo.app.audit_ouyang.view.OYFrontPageFragment;
import com.quavizo.app.audit_ouyang.view.OYGameCenterFragment;
import com.quavizo.app.audit_ouyang.view.OYHomeFragment1;
import com.quavizo.app.audit_ouyang.view.OYMainGameListFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionListFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionMainListFragment;
import com.quavizo.app.audit_ouyang.view.OYUserMainFragment;
import com.quavizo.app.audit_ouyang.view.OYWelfareFragment;
import com.quavizo.app.audit_ouyang.view.adapter.InformationPagerAdapter;
import com.quavizo.app.audit_ouyang.view.adapter.InformationSlidingTabLayout;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import prefs.SpHelper;

import image.ImageLoader;

public class OYFragment extends BaseFragment<OYMainViewModel> implements OyHomeClick {

    /**
     * Static, so it is shared by all instances and outlives this one; in this code it is only ever
     * set to true, when a page with id 83 is built.
     */
    public static boolean MAIN_GAME = false;
    List<Fragment> fragmentList;
    private InformationSlidingTabLayout slidingTabCompat;
    private ViewPager mViewPager;
    List<String> title;
    /**
     * Starts as the parsed page list and is pruned in initMenu to the pages that got a tab, so its
     * order is the tab order used for icon lookups.
     */
    private List<TemplateInitBean.DataBean.PageBean> pages = new ArrayList<>();

    private long exitTime = 0;
    private static final int BACK_OFF_INTERVAL_TIME = 2*1000;

    private void initMenu() {
        // A missing or empty value skips parsing and leaves pages empty, so no tabs are built and
        // the tab strip is hidden further down.
        String pageData = new SpHelper(_mActivity,"SP_MARKET_INIT").getString("pageIds");
        if (!TextUtils.isEmpty(pageData)){
            Gson gson = new Gson();
            try{
                // The TypeToken gives Gson the generic target type, so the stored JSON is read
                // directly as a DataBean holding the page list.
                TemplateInitBean.DataBean data = gson.fromJson(pageData,new TypeToken<TemplateInitBean.DataBean>(){}.getType());
                if (data!=null){
                    List<TemplateInitBean.DataBean.PageBean> list = data.getPage_list();
                    if (list!=null&&list.size()>0){
                        for (TemplateInitBean.DataBean.PageBean pageBean:list){
                            pages.add(pageBean);
                        }
                    }
                }
            }catch (Exception e){
                // A parse failure returns before any fragment, title or adapter is created, so the
                // pager gets no pages.
                return;
            }
        }

        fragmentList = new ArrayList<>();
        title = new ArrayList<>();
        // Each matching case adds exactly one fragment and one title, so an index in fragmentList
        // equals the same index in title and the tab position. Ids with no case add neither and
        // leave pages, so that pages keeps the tab positions too.
        for (TemplateInitBean.DataBean.PageBean bean:new ArrayList<>(pages)){
            switch (bean.getId()){
                case 25://福利
                    fragmentList.add(OYWelfareFragment.newInstance(0));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("福利");
                    }
                    break;
                case 26://分类
                    fragmentList.add(OYMainGameListFragment.newInstance(0, "分类"));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("分类");
                    }
                    break;
                case 27://我的
                    fragmentList.add(new OYUserMainFragment());
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("我的");
                    }
                    break;
                case 28://礼包
                    fragmentList.add(OYCardFragment.newInstance(0));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("礼包");
                    }
                    break;
                case 29://领券
                    fragmentList.add(OYCouponFragment.newInstance(0));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("领券");
                    }
                    break;
                case 30://游戏中心
                    fragmentList.add(new OYGameCenterFragment());
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("游戏中心");
                    }
                    break;
                case 79://首页
                    // Ids 79, 84 and 23 all build this home fragment type, each with its own id.
                    // Each registers this fragment as its click callback so it can request the
                    // "ToMe" jump handled in onClickCall.
                    OYHomeFragment1 homeFragment1 = OYHomeFragment1.newInstance(bean.getId());
                    homeFragment1.setToMeClick(this);
                    fragmentList.add(homeFragment1);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("首页");
                    }
                    break;
                case 80://交易中心
                    // The fragment receives the same title the tab shows, using the same fallback,
                    // so the page header and the tab label match.
                    OYTransactionListFragment transactionListFragment = OYTransactionListFragment.newInstance(0,!TextUtils.isEmpty(bean.getTitle())?bean.getTitle():"交易中心",0);
                    fragmentList.add(transactionListFragment);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("交易中心");
                    }
                    break;
                case 83://交易中心
                    // Besides adding the tab, id 83 raises the static MAIN_GAME flag.
                    MAIN_GAME = true;
                    OYTransactionMainListFragment transactionMainListFragment = OYTransactionMainListFragment.newInstance(0,!TextUtils.isEmpty(bean.getTitle())?bean.getTitle():"交易中心",0);
                    fragmentList.add(transactionMainListFragment);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("交易中心");
                    }
                    break;
                case 84://首页
                    OYHomeFragment1 homeFragment2 = OYHomeFragment1.newInstance(bean.getId());
                    homeFragment2.setToMeClick(this);
                    fragmentList.add(homeFragment2);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("首页");
                    }
                    // Only id 84 sets this global flag; ids 79 and 23 build the same fragment type
                    // without touching it.
                    AppConfig.isHomeFragment2 = true;
                    break;
                case 85://游戏大厅
                    // Unlike ids 24 and 26, which pass a fixed string, this passes the page's own
                    // title with a fallback, and its first argument is 1 rather than 0.
                    OYMainGameListFragment gameListFragment = OYMainGameListFragment.newInstance(1,TextUtils.isEmpty(bean.getTitle())?"游戏大厅":bean.getTitle());
                    fragmentList.add(gameListFragment);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("游戏大厅");
                    }
                    break;
                case 86://游戏中心
                    fragmentList.add(new OYGameCenterFragment());
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("游戏中心");
                    }
                    break;
                case 23://首页
                    OYHomeFragment1 homeFragment = OYHomeFragment1.newInstance(bean.getId());
                    homeFragment.setToMeClick(this);
                    fragmentList.add(homeFragment);
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("首页");
                    }
                    break;
                case 24://游戏大厅
                    fragmentList.add(OYMainGameListFragment.newInstance(0, "游戏大厅"));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("游戏大厅");
                    }
                    break;
                case 104://头条
                    fragmentList.add(OYFrontPageFragment.newInstance(bean.getId()));
                    if (!bean.getTitle().isEmpty()){
                        title.add(bean.getTitle());
                    }else {
                        title.add("头条");
                    }
                    break;
                default:
                    // For example, ids [79, 50, 27] give two tabs, and pages becomes [79, 27], so
                    // tab 1 takes its icons from the id-27 page.
                    pages.remove(bean);
            }
        }

        // Copies the titles into an array for the adapter; it has the same length and order as
        // fragmentList.
        String[] titleStr = new String[title.size()];
        for (int i = 0;i<title.size();i++){
            titleStr[i] = title.get(i);
        }
        // 0x00000000 is fully transparent in ARGB, so the indicator is drawn invisibly even though
        // slidingTabSelected still sets its width.
        slidingTabCompat.setIndicatorColor(0x00000000);
        InformationPagerAdapter adapter = new InformationPagerAdapter(getChildFragmentManager(), fragmentList, titleStr);
        mViewPager.setAdapter(adapter);
        // With a limit equal to the page count, every page stays within range of whichever page is
        // selected, so no child fragment is torn down while swiping.
        mViewPager.setOffscreenPageLimit(title.size());
        slidingTabCompat.setViewPager(mViewPager);
        // Routing every page change through slidingTabSelected keeps the icons and the indicator
        // in step with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                slidingTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With one tab or none there is nothing to switch between, so the strip is hidden.
        if (title.size() <= 1) {
            slidingTabCompat.setVisibility(View.GONE);
        } else {
            slidingTabCompat.setVisibility(View.VISIBLE);
        }

        List<String> urls = new ArrayList<>();
        // Icons are collected for every page that got a tab above.
        for (TemplateInitBean.DataBean.PageBean bean:pages){
            urls.add(bean.getIcon());
        }
        slidingTabCompat.notifyDataSetChanged(urls);
        // The listener was added after the adapter was set, so the first page is styled by this
        // direct call.
        slidingTabSelected(0);
    }

    /**
     * The argument bundle stays empty; all configuration comes from shared preferences in
     * initMenu.
     */
    public static OYFragment newInstance() {
        Bundle args = new Bundle();
        OYFragment fragment = new OYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restyles the tab strip for the selected position. First every tab gets its normal icon, then
     * the selected tab gets its active icon and the indicator takes its title width in dp. The
     * reset loop has to run first, or it would overwrite the active icon.
     */
    private void slidingTabSelected(int position) {

        // The pager is assigned in initView before initMenu runs, so this only stops calls that
        // come before the views exist.
        if (mViewPager == null) {
            return;
        }
        // fragmentList and title have the same size, so this is also the number of tab views.
        final int num_child = fragmentList.size();

        for (int i = 0; i < num_child; i++) {
            final ImageView imageView = slidingTabCompat.getImageView(i);
            // Icons are looked up by tab index in pages, which holds only the pages with a tab.
            if (pages.size()>i){
                ImageLoader.with(_mActivity).asBitmap().load(pages.get(i).getIcon()).into(imageView);
            }
        }

        for (int i = 0; i < num_child; i++) {
            try {
                final TextView tv_title = slidingTabCompat.getTitleView(i);
                final ImageView imageView = slidingTabCompat.getImageView(i);
                // If the selected tab has no title view, it is skipped and the indicator keeps its
                // previous width.
                if (tv_title != null && position == i) {
                    if (pages.size()>i){
                        ImageLoader.with(_mActivity).asBitmap().load(pages.get(i).getIcon_active()).into(imageView);
                    }
                    int width = tv_title.getRight() - tv_title.getLeft();
                    //未完成布局时宽度为0，按文字重新测量
                    int widthNew;
                    if (width == 0) {
                        Paint paint = new Paint();
                        paint.setTextSize(tv_title.getTextSize());
                        String text = tv_title.getText().toString();
                        // The title is measured from its text and text size plus its horizontal
                        // padding. For example, text measuring 120.3 px with 10 px padding on each
                        // side gives (int)(120.3 + 0.5 + 20) = 140 px.
                        widthNew = (int) (paint.measureText(text) + 0.5f + tv_title.getPaddingLeft() + tv_title.getPaddingRight());
                    } else {
                        widthNew = width;
                    }

                    float density = getResources().getDisplayMetrics().density;
                    //返回dp值
                    int widthSend = (int) (widthNew / density + 0.5f);

                    slidingTabCompat.setIndicatorWidth(widthSend);

                    // Only one tab can match the position, so the loop stops once it is styled.
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.id.activity_main_rl;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_oy;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        slidingTabCompat = (InformationSlidingTabLayout) findViewById(R.id.sliding_tab);
        // initMenu has to run after both views are found, because it sets the adapter, listener
        // and tab options on them directly.
        initMenu();
    }


    @Override
    public void onClickCall(String callName, DataBean data) {
        // Only the "ToMe" call is handled; the loop does not break, so if several user fragments
        // exist, the last one is shown.
        if ("ToMe".equals(callName)){
            for (int i = 0;i<fragmentList.size();i++){
                if (fragmentList.get(i) instanceof OYUserMainFragment){
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }

}
