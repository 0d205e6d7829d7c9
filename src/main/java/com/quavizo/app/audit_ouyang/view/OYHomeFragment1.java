/*
 * Builds a home page from the server's market page. Each module is a JSON object with a type and
 * data, and it becomes adapter rows in the given order: either one section bean bound to a banner,
 * hot, navigation, recommend or trade holder, or a title row followed by one row per game. A
 * reload clears the rows and rebuilds them from the reply. Holders call back into this fragment:
 * onClickCall opens the jump a tapped item names, and getTransactionList and getData write the
 * selected game's goods into the trade section beans and rebind those rows in place.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit_ouyang.data.DataBean;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo1;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo2;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo4;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo5;
import com.quavizo.app.audit_ouyang.data.HomeBannerVo6;
import com.quavizo.app.audit_ouyang.data.HomeHotVo;
import com.quavizo.app.audit_ouyang.data.HomeNaviPicVo;
import com.quavizo.app.audit_ouyang.data.HomeRecommendVo;
import com.quavizo.app.audit_ouyang.data.HomeTitleVo;
import com.quavizo.app.audit_ouyang.data.JYHomeGameVo;
import com.quavizo.app.audit_ouyang.data.JYHomeLeakageVo;
import com.quavizo.app.audit_ouyang.data.JYHomeMainGameVo;
import com.quavizo.app.audit_ouyang.data.JYHomeTransactionVo;
import com.quavizo.app.audit_ouyang.data.MarketPageBean1;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder1;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder2;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder4;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder5;
import com.quavizo.app.audit_ouyang.view.holder.OyBannerHolder6;
import com.quavizo.app.audit_ouyang.view.holder.OyHotHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyJyGameHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyJyLeakageHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyJyMainGameHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyJyTransactionHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyNaviPicHolder;
import com.quavizo.app.audit_ouyang.view.holder.OyOpimizedHolderItem;
import com.quavizo.app.audit_ouyang.view.holder.OyOpimizedHolderItem1;
import com.quavizo.app.audit_ouyang.view.holder.OyRecommendHolder;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.game.list.EmptyDataHolder;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The home page of a market page id (the "首页" tabs 23, 79 and 84): the modules the server
 * configures for the page, in its order, each shown by its holder. A tap on a module's item opens
 * the screen its page type names; the "ToMe" page type goes to the listener that shows the user
 * tab. In the trade sections a tap on a game loads that game's goods under it. Pull-down reloads.
 */
public class OYHomeFragment1 extends BaseFragment<OYMainViewModel> implements OyHomeClick {
    /** The module types whose items the section beans hold, and the bean each becomes. */
    private static final Map<String, Class<?>> SECTIONS = new HashMap<>();
    /** The module types listed as game rows under a title: the row bean of each. */
    private static final Map<String, Class<? extends DataBean>> GAME_ROWS = new HashMap<>();
    private static final Gson GSON = new Gson();

    static {
        // The keys are the type strings the server sends in each module, and addModule drops a
        // type found in neither map.
        SECTIONS.put("DcBanner_1", HomeBannerVo1.class);
        SECTIONS.put("DcBanner_2", HomeBannerVo2.class);
        SECTIONS.put("DcBanner_4", HomeBannerVo4.class);
        SECTIONS.put("DcBanner_5", HomeBannerVo5.class);
        SECTIONS.put("DcTop_1", HomeBannerVo6.class);
        SECTIONS.put("DcHot_1", HomeHotVo.class);
        SECTIONS.put("DcNaviPic_1", HomeNaviPicVo.class);
        SECTIONS.put("DcRecommend_1", HomeRecommendVo.class);
        SECTIONS.put("JyGame_1", JYHomeGameVo.class);
        SECTIONS.put("JyLeakage_1", JYHomeLeakageVo.class);
        SECTIONS.put("JyMainGame_1", JYHomeMainGameVo.class);
        SECTIONS.put("JyTransaction_1", JYHomeTransactionVo.class);
        // DcGame_2 rows get their own subclass so the adapter binds them to OyOpimizedHolderItem1
        // instead of the DataBean holder, while the item click still sees a DataBean.
        GAME_ROWS.put("DcGame_1", DataBean.class);
        GAME_ROWS.put("DcGame_2", RentGameBean.class);
    }

    /** A game row of a "DcGame_2" module, drawn as a rental card. */
    static class RentGameBean extends DataBean {
    }

    /** The game selected in the trade games section; its "more" link lists that game's goods. */
    public String selectGameId;
    /**
     * Set together with selectGameId in getTransactionList.
     */
    public String selectGameName;

    /**
     * The market page id from the arguments, 0 when none was given, sent as a string on every
     * load.
     */
    private int pageId;
    private OyHomeClick toMeClick;
    private MultiTypeAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static OYHomeFragment1 newInstance(int pageId) {
        OYHomeFragment1 fragment = new OYHomeFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener that shows the user tab when an item's page type is "ToMe".
     */
    public void setToMeClick(OyHomeClick toMeClick) {
        this.toMeClick = toMeClick;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_home;
    }

    @Override
    public int getContentResId() {
        return R.id.oy_swipe_refresh_layout;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // Read before super.initView and before any load, since getMarketPage sends it.
        pageId = getArguments() == null ? 0 : getArguments().getInt("page_id", 0);
        super.initView(state);
        showSuccess();
        mSwipeRefreshLayout = findViewById(R.id.oy_swipe_refresh_layout);
        // Pull-down reruns the whole page load, and onAfter stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this::getMarketPage);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(_mActivity));
        // Holders built with this fragment as their OyHomeClick send taps to onClickCall; the four
        // trade holders get no listener here. The adapter is tagged with this fragment.
        mAdapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(HomeBannerVo1.class, new OyBannerHolder1(_mActivity, this))
                .bind(HomeBannerVo2.class, new OyBannerHolder2(_mActivity, this))
                .bind(HomeBannerVo4.class, new OyBannerHolder4(_mActivity, this))
                .bind(HomeBannerVo5.class, new OyBannerHolder5(_mActivity, this))
                .bind(HomeBannerVo6.class, new OyBannerHolder6(_mActivity, this))
                .bind(HomeHotVo.class, new OyHotHolder(_mActivity, this))
                .bind(HomeNaviPicVo.class, new OyNaviPicHolder(_mActivity, this))
                .bind(HomeRecommendVo.class, new OyRecommendHolder(_mActivity, this))
                .bind(HomeTitleVo.class, new TitleHolder(_mActivity))
                .bind(RentGameBean.class, new OyOpimizedHolderItem1(_mActivity))
                .bind(DataBean.class, new OyOpimizedHolderItem(_mActivity))
                .bind(JYHomeGameVo.class, new OyJyGameHolder(_mActivity, null))
                .bind(JYHomeLeakageVo.class, new OyJyLeakageHolder(_mActivity, null))
                .bind(JYHomeMainGameVo.class, new OyJyMainGameHolder(_mActivity, null))
                .bind(JYHomeTransactionVo.class, new OyJyTransactionHolder(_mActivity, null))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        // Only game rows with a gameid open the detail. The id is parsed as a double first, so
        // both "12" and "12.0" give 12.
        mAdapter.setOnItemClickListener((v, position, data) -> {
            if (data instanceof DataBean && !TextUtils.isEmpty(((DataBean) data).getGameid())) {
                goGameDetail((int) Double.parseDouble(((DataBean) data).getGameid()), 0);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens when the fragment is first shown, not in initView.
        getMarketPage();
    }

    private void getMarketPage() {
        mViewModel.getMarketPage(String.valueOf(pageId), new HttpCallback<MarketPageBean1>() {
            @Override
            public void onSuccess(MarketPageBean1 page) {
                // A failed reply, or one without data, keeps the old rows and toasts the message.
                if (!page.isStateOK() || page.getData() == null) {
                    ToastUtil.showError(_mActivity, page.getMsg());
                    return;
                }
                // Rows are rebuilt from scratch on every load, so a refresh also drops any goods
                // loaded into the trade sections.
                mAdapter.clear();
                if (page.getData().getModules() != null) {
                    for (JsonObject module : page.getData().getModules()) {
                        addModule(module);
                    }
                }
                // Also reached when every module had an unknown type, since those add no rows.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            }

            @Override
            public void onAfter() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Adds the rows of one module: a section bean built from the module (its title line as
     * titleVo, its items as list), or a title followed by one row per game. Unknown types show
     * nothing.
     */
    private void addModule(JsonObject module) {
        // A module without a type gets the empty string, which neither map holds, so it adds
        // nothing.
        String type = module.has("type") ? module.get("type").getAsString() : "";
        Class<? extends DataBean> row = GAME_ROWS.get(type);
        if (row != null) {
            // The title bean is read from the whole module, then the data array is read as a list
            // of the row class. For example, a DcGame_2 module with three games adds one title and
            // three RentGameBean rows.
            mAdapter.addData(GSON.fromJson(module, HomeTitleVo.class));
            if (module.has("data")) {
                mAdapter.addAllData(GSON.fromJson(module.get("data"), TypeToken.getParameterized(List.class, row).getType()));
            }
            return;
        }
        Class<?> section = SECTIONS.get(type);
        if (section != null) {
            // A copy is needed because the module itself is put under titleVo, and adding it to
            // itself would make the JSON tree contain itself. The bean then sees the module's
            // fields, the module again as titleVo, and its data array as list. When data is
            // absent, list is stored as JsonNull and reads as null.
            JsonObject bean = module.deepCopy();
            bean.add("titleVo", module);
            bean.add("list", module.get("data"));
            mAdapter.addData(GSON.fromJson(bean, section));
        }
    }

    @Override
    public void onClickCall(String flag, DataBean bean) {
        // ToMe is not a jump target: it goes to the listener, and when none is set the tap does
        // nothing.
        if ("ToMe".equals(bean.getPage_type())) {
            if (toMeClick != null) {
                toMeClick.onClickCall("ToMe", bean);
            }
            return;
        }
        // Any other page type is handed, with the item's jump target and param, to
        // OYAppJumpAction.
        new OYAppJumpAction(_mActivity).jumpAction(new OYAppJumpInfoBean(bean.getPage_type(), bean.getJump_target(), bean.getParam()));
    }

    /**
     * Selects the game in the trade games section and shows its goods there.
     */
    public void getTransactionList(String gameid, String gamename) {
        // Stored before the request, so the selection is known while its goods load. A failed
        // request leaves it set.
        selectGameId = gameid;
        selectGameName = gamename;
        mViewModel.getTradeGoodList(goodsParams(gameid), new HttpCallback<TradeGoodInfoListVo1>() {
            @Override
            public void onSuccess(TradeGoodInfoListVo1 data) {
                // A trade games section is updated only if its selected game is still this id, so
                // a reply for a game since deselected there is dropped. The payload asks for a
                // partial rebind of that row.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    Object item = mAdapter.getData().get(i);
                    if (item instanceof JYHomeGameVo && selects(((JYHomeGameVo) item).getList(), gameid)) {
                        ((JYHomeGameVo) item).setTransactionList(data.getData());
                        mAdapter.notifyItemChanged(i, "transactionList");
                    }
                }
            }
        });
    }

    /**
     * Shows the main goods of the game selected in the main games section.
     */
    public void getData(String gameid) {
        // Follows the same flow as getTransactionList, but for main games sections and through the
        // market goods request, and it does not store the selection.
        mViewModel.marketGoodsList(goodsParams(gameid), new HttpCallback<TradeMainGoodInfoListVo1>() {
            @Override
            public void onSuccess(TradeMainGoodInfoListVo1 data) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    Object item = mAdapter.getData().get(i);
                    if (item instanceof JYHomeMainGameVo && selects(((JYHomeMainGameVo) item).getList(), gameid)) {
                        ((JYHomeMainGameVo) item).setTransactionList(data.getData());
                        mAdapter.notifyItemChanged(i, "transactionList");
                    }
                }
            }
        });
    }

    /**
     * Both goods requests ask for page 1 with three goods, so each section shows the first three
     * goods of the game.
     */
    private static Map<String, String> goodsParams(String gameid) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", gameid);
        params.put("pic", "multiple");
        params.put("page", "1");
        params.put("pagecount", "3");
        return params;
    }

    /** True when the section's selected game is this one. */
    private static boolean selects(List<DataBean1> games, String gameid) {
        // TextUtils.equals counts two nulls as equal, so a selected game without an id matches a
        // null gameid.
        for (DataBean1 game : games) {
            if (game.isSelect() && TextUtils.equals(game.getGameid(), gameid)) {
                return true;
            }
        }
        return false;
    }

    /** The title line above a module's game rows. */
    static class TitleHolder extends BaseItemHolder<HomeTitleVo, BaseViewHolder> {
        TitleHolder(android.content.Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.oy_item_home_title;
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView) {
            return new BaseViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(BaseViewHolder holder, HomeTitleVo data) {
            // Shows only the module title. A tap on this row reaches the adapter listener but does
            // nothing there, since a HomeTitleVo is not a DataBean.
            holder.<TextView>findViewById(R.id.tv_title).setText(data.getTitle());
        }
    }
}
