/*
 * Shows a list of new games under a horizontal strip of type tabs. The list is fetched through the
 * view model, optionally filtered by the current type. A successful response refills the list
 * adapter, marks the tab matching the returned type and resets the scroll position. Tab clicks and
 * appointment changes write the fields and then reload through loadGameList. The tab strip's
 * adapter is built once, on the first successful load, and keeps reading that response's tab list.
 * Pull-to-refresh is allowed only while the scroll view sits at the very top.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gameactivity.GameInfoHolder;

import com.quavizo.app.R;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.GameAppointmentHolder;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import app.game.list.EmptyDataHolder;

import viewmodel.GameViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.EventConstants;

import event.EventMessage;

import callback.HttpCallback;

import toast.ToastUtil;

public class NewGameFragment extends BaseFragment<GameViewModel> {

    /**
     * The filter sent as the "type" request parameter; null or empty means no parameter. It is
     * read from the arguments, replaced by the server's returned type when that matches a tab, and
     * replaced again by tab clicks.
     */
    private String type;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView gameRecyclerView;
    private RecyclerView tabRecyclerView;
    private MultiTypeAdapter gameAdapter;

    private TextView emptyView;

    /**
     * Decides whether the toolbar is shown; newInstance always stores false.
     */
    private boolean hasTitle;
    /**
     * Pull-to-refresh reloads the whole list; the spinner is stopped later in the request's
     * onAfter through hideRefresh.
     */
    private void refreshList() {
        loadGameList();
    }



    /**
     * Only GameInfoVo rows open the details page. In "reserve" mode the rows are
     * GameAppointmentVo, so tapping them does nothing here, and empty or no-more rows are ignored
     * as well.
     */
    private void onItemClick(View itemView, int position, Object data) {
        if (data instanceof GameInfoVo) {
            GameInfoVo vo = (GameInfoVo) data;
            startFragment(OYGameDetailsFragment1.newInstance(vo.getGameid()));
        }
    }


    /**
     * Pull-to-refresh is only allowed while the scroll view is at the very top. This keeps a
     * downward swipe in mid-page scrolling the content instead of starting a refresh. It runs on
     * every scroll change of the scroll view, as registered in initView.
     */
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * The null check covers calls made before initView has assigned refreshLayout.
     */
    private void hideRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * No "type" argument is stored, so initView reads the default "" and the first load sends no
     * type; the server's returned type then becomes the current type if it matches a tab.
     */
    public static NewGameFragment newInstance() {
        NewGameFragment fragment = new NewGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasTitle",false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_game;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.NEW_GAME_STATE_EVENT;
    }

    @Override
    public int getContentResId() {
        return R.id.cl_page_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Without arguments, type stays null and hasTitle stays false; loadGameList treats a null
        // type like an empty one.
        if (getArguments() != null){
            type = getArguments().getString("type","");
            hasTitle = getArguments().getBoolean("hasTitle",false);
        }
        if (hasTitle){
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }

        // The back button pops this fragment; it can only be reached while the toolbar is visible.
        findViewById(R.id.iv_toolbar_left).setOnClickListener(view -> pop());
        ((TextView)findViewById(R.id.txt_toolbar_title)).setText("新游");
        gameRecyclerView = findViewById(R.id.recyclerView);
        tabRecyclerView = findViewById(R.id.recyclerview_tab);
        emptyView = findViewById(R.id.tv_empty_view);
        scrollView = findViewById(R.id.scrollView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(() -> refreshList());

        // The list sits inside the NestedScrollView, and this manager lays it out vertically.
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        gameRecyclerView.setLayoutManager(manager);
        // Each item class is bound to its holder. The list holds GameInfoVo rows in most modes and
        // GameAppointmentVo rows when the type is "reserve".
        gameAdapter = new MultiTypeAdapter.AdapterBuilder<>().bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameInfoHolder(_mActivity, true,false))
                .bind(GameAppointmentVo.class, new GameAppointmentHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
        ;
        gameRecyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((itemView, position, data) -> onItemClick(itemView, position, data));
        // The tab strip scrolls horizontally; its adapter is set only after the first successful
        // load, because the tabs come from that response.
        LinearLayoutManager tabManager = new LinearLayoutManager(_mActivity);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tabManager);


        // Registered on the scroll view, which drops it with the view, so refresh availability
        // follows every scroll position change.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateRefreshEnabled());
    }

    /**
     * The first data load is deferred until lazy loading triggers.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadGameList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);

        // Only the "reserve" tab reloads on this event code; other tabs keep their current list.
        if (eventMessage.getCode() == 20060) {
           if ("reserve".equals(type)){
               loadGameList();
           }
        }
    }
    /**
     * 更新预约状态
     *
     * @param gameid
     * @param gameAppointmentVo
     */
    public void updateAppointment(int gameid, GameAppointmentVo gameAppointmentVo) {
        // Nothing happens while mViewModel is null. The loading indicator opens in onBefore and
        // closes in onAfter. A null response is ignored, and a failed state shows an error toast
        // and skips the reload.
        if (mViewModel != null) {
            mViewModel.changeGameAppointment(gameid, new HttpCallback<GameAppointmentOpVo>() {

                @Override
                public void onSuccess(GameAppointmentOpVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                // For "reserve", a calendar reminder is shown using the server
                                // message. For "cancel", the reminder is removed and the message
                                // is toasted. Any other op skips both, but the list is still
                                // reloaded, so the item reflects its new state.
                                switch (data.getData().getOp()) {
                                    case "reserve": //预约
                                        showGameAppointmentCalendarReminder(gameAppointmentVo, data.getMsg());
                                        break;
                                    case "cancel": //取消预约
                                        cancelGameAppointmentCalendarReminder(gameAppointmentVo);
                                        ToastUtil.showSuccess(_mActivity, data.getMsg());
                                        break;
                                }
                                loadGameList();
                            }
                        } else {
                            ToastUtil.showError(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }
    }

    /**
     * 列表
     */
    public void loadGameList() {
        if (mViewModel != null) {
            // The type is added only when non-empty, so an empty or null type asks the server for
            // its default list.
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(type)) {
                map.put("type", type);
            }
            mViewModel.getGameRankList(map, new HttpCallback<MainGameRankDataVo>() {

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {
                                // The adapter is cleared before the empty check, so an empty
                                // result also removes the previous rows.
                                gameAdapter.clear();
                                if (data.data.list != null && !data.data.list.isEmpty()) {
                                    gameRecyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    // Positions are 1-based in list order: the first game gets 1,
                                    // the third gets 3.
                                    int gameIndex = 1;
                                    for (GameInfoVo gameInfoVo : data.data.list) {
                                        gameInfoVo.setIndexPosition(gameIndex);
                                        gameIndex++;
                                    }
                                    // This marks the tab whose type equals the returned type and
                                    // adopts that type as current. It runs only when the list is
                                    // non-empty. It also changes only this response's tabs, not
                                    // the list the strip adapter captured on the first load.
                                    if (data.data.tabs != null && data.data.tabs.size() > 0) {
                                        for (int i = 0; i < data.data.tabs.size(); i ++) {
                                            if (data.data.type.equals(data.data.tabs.get(i).type)){
                                                data.data.tabs.get(i).isLabelSelect = true;
                                                NewGameFragment.this.type = data.data.type;
                                            }
                                        }
                                    }
                                    // In "reserve" mode each game is converted with
                                    // getGameAppointmentVo, so the adapter draws the rows with
                                    // GameAppointmentHolder instead of GameInfoHolder.
                                    if ("reserve".equals(data.data.type)){
                                        // 预约中
                                        List<GameAppointmentVo> appointmentVos = new ArrayList<>();
                                        for (int i=0;i<data.data.list.size();i++){
                                            appointmentVos.add(data.data.list.get(i).getGameAppointmentVo());
                                        }
                                        gameAdapter.addAllData(appointmentVos);
                                    } else {
                                        gameAdapter.addAllData(data.data.list);
                                    }
                                } else {
                                    // The recycler is swapped for the empty view. The tab strip
                                    // below is still created when absent, so tabs stay usable on
                                    // an empty first result.
                                    gameRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                gameAdapter.notifyDataSetChanged();
                                // The jump and the smooth scroll both target the top, so the new
                                // list starts at the top. The resulting scroll change also
                                // re-enables pull-to-refresh through the scroll listener.
                                scrollView.scrollTo(0, 0);
                                scrollView.smoothScrollTo(0, 0);
                                // The adapter is created only once. It captures this response's
                                // data, so every later bind, count and click reads that first tab
                                // list.
                                if (tabRecyclerView.getAdapter() == null) {
                                    tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                        @Override
                                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                            return new TabViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_game_new_tab, parent, false));
                                        }

                                        @Override
                                        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                                            TabViewHolder tabViewHolder = (TabViewHolder) holder;
                                            // Labels and selection flags come from the captured
                                            // first response, not from the latest load.
                                            tabViewHolder.textView.setText(data.data.tabs.get(position).label);
                                            if (data.data.tabs.get(position).isLabelSelect){
                                                // The selected tab gets the highlight color,
                                                // selected background and bold text. Every other tab
                                                // gets the muted color, unselected background and
                                                // normal weight.
                                                tabViewHolder.textView.setTextColor(Color.parseColor("#4E76FF"));
                                                tabViewHolder.textView.setBackgroundResource(R.drawable.item_tab_label_text_select);
                                                tabViewHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            } else {
                                                tabViewHolder.textView.setTextColor(Color.parseColor("#666666"));
                                                tabViewHolder.textView.setBackgroundResource(R.drawable.item_tab_label_text_unselect);
                                                tabViewHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            }
                                            tabViewHolder.itemView.setOnClickListener(view -> onTabClick(data,position,view));
                                        }

                                        // The loop sets exactly one selected flag, at the clicked
                                        // position, and adopts that tab's type before reloading.
                                        // Clicking the already selected tab reloads too.
                                        // notifyDataSetChanged redraws every tab with the new
                                        // flags.
                                        private void onTabClick(MainGameRankDataVo vo,int position, View view) {
                                            for (int i = 0; i < vo.data.tabs.size(); i ++) {
                                                if (position == i) {
                                                    vo.data.tabs.get(i).isLabelSelect = true;
                                                    NewGameFragment.this.type = vo.data.tabs.get(i).type;
                                                    loadGameList();
                                                } else {
                                                    vo.data.tabs.get(i).isLabelSelect = false;
                                                }
                                            }
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public int getItemCount() {
                                            // The tab count comes from the captured response, so
                                            // the strip keeps the first response's tabs for as
                                            // long as this adapter lives.
                                            return data.data.tabs.size();
                                        }

                                        class TabViewHolder extends RecyclerView.ViewHolder {
                                            private TextView textView;
                                            public TabViewHolder(View itemView) {
                                                super(itemView);
                                                textView = itemView.findViewById(R.id.tab_label_text);
                                            }
                                        }
                                    });
                                }

                            }
                        } else {
                            // A non-OK state shows the server message as an error toast and leaves
                            // the list and tabs as they were.
                            ToastUtil.showErrorMessage(data.getMsg());
                        }
                    }
                }

                // The page state is switched to content and the spinner is stopped here rather
                // than in onSuccess. That way both are reset even when onSuccess returns early on
                // a null or failed response, whenever the callback reaches onAfter.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    hideRefresh();
                }
            });
        }
    }

    /**
     * This uses the same jump plus smooth scroll to the top as a completed load, which also
     * re-enables pull-to-refresh once scrollY reaches 0.
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }
}
