/*
 * Shows the details of one tradable game account, with a buy or rent button, a favorite toggle
 * kept in a local LitePal table, a horizontal image strip that opens a full-screen preview, and a
 * link to customer service. initView reads the goods object from the arguments and binds the
 * views. It then either fetches fresh data through the view model (auditType 2) before filling the
 * page, or fills the page straight from the argument. The favorite state is looked up by user id
 * and trade id when the views are bound and again after each login or logout event, and it is
 * written back on every toggle. setPage picks the sale or rent layout from AppConfig.auditType.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.view.holder.OyDeteilPicHolderMain;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodFindVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import toast.ToastUtil;
import account.UserManager;
import callback.HttpCallback;
import event.EventMessage;

/**
 * Detail page driven by OYMainViewModel; all data shown comes from the single info object.
 */
public class OYTransactionMainDetailsFragment extends BaseFragment<OYMainViewModel> {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The goods being shown; tradeFind replaces it with the server copy, and the first favorite
     * toggle saves it as a LitePal row.
     */
    private TradeMainGoodInfoVo1 info;
    private String gid;

    private TextView tv_hour_price, tv_ten_hour_price, tv_day_price, tv_price, tv_game_name, tv_name, tv_content, tv_fold, tv_pay, tv_game_genre, tv_info, tv_hot;
    private TextView tv_kefu;
    private ShapeableImageView iv_icon;
    private LinearLayout layout_fldes, layout_video;
    /**
     * The goods travel as a Serializable under the "info" key, which initView reads back.
     */
    public static OYTransactionMainDetailsFragment newInstance(TradeMainGoodInfoVo1 goodInfo) {
        OYTransactionMainDetailsFragment fragment = new OYTransactionMainDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", goodInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.nested_scrollview;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_fragment_ouyang_game_detail;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // Without arguments info stays null, and setPage then shows the error toast instead of
        // filling the page.
        if (getArguments() != null) {
            info = (TradeMainGoodInfoVo1) getArguments().getSerializable("info");
        }
        super.initView(state);
        showSuccess();
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // The listener only stops the spinner, so a pull-to-refresh reloads nothing.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
        });

        // bindView must run before setPage or tradeFind, because setPage writes to the views and
        // the adapter assigned there.
        bindView();
        // In mode 2 the page is filled only after the server answers with an OK state and non-null
        // data; every other mode fills it at once from the argument.
        if (AppConfig.auditType == 2){
            tradeFind();
        }else {
            setPage();
        }
    }

    private RecyclerView recyclerView_banner;
    private void bindView() {
        recyclerView_banner = findViewById(R.id.recyclerView_banner);
        layout_fldes = findViewById(R.id.layout_fldes);
        tv_kefu = findViewById(R.id.tv_kefu);
        mTvGameDetailFavorite = findViewById(R.id.tv_game_detail_favorite);
        layout_video = findViewById(R.id.layout_video);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_fold = findViewById(R.id.tv_fold);
        tv_pay = findViewById(R.id.tv_pay);
        tv_game_genre = findViewById(R.id.tv_game_genre);
        iv_icon = findViewById(R.id.iv_icon);
        tv_price = findViewById(R.id.tv_price);
        tv_hot = findViewById(R.id.tv_hot);
        tv_info = findViewById(R.id.tv_info);
        tv_hour_price = findViewById(R.id.tv_hour_price);
        tv_ten_hour_price = findViewById(R.id.tv_ten_hour_price);
        tv_day_price = findViewById(R.id.tv_day_price);
        findViewById(R.id.back_iv).setOnClickListener(v -> {
            pop();
        });
        tv_pay.setOnClickListener(v -> {
            // A leased item (is_lease 1) shows "租赁中" in rent mode, and tapping it does nothing.
            if (info.getIs_lease() == 1) {
                return;
            }
            // The purchase path continues only when checkAuditLogin returns true.
            if (checkAuditLogin()) {

                LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
                String real_name = userInfo.getReal_name();
                String id_card = userInfo.getId_card();
                // Both the real name and the ID card number must be set; if either is empty, the
                // user is sent to certification instead.
                if (TextUtils.isEmpty(real_name) || TextUtils.isEmpty(id_card)) {
                    ToastUtil.show("请先实名");
                    startFragment(new OYCertificationFragment());
                } else {
                    // Only the exact value "no" blocks the order; any other value, including null,
                    // opens the order page with the current info.
                    if ("no".equals(userInfo.getAdult())) {
                        ToastUtil.show("未成年不能购买");
                    } else {
                        _mActivity.start(BuyOrderFragmentMain.newInstance(info));
                    }
                }
            }
        });
        // Every stored row is loaded and filtered in memory; if several rows match this user and
        // trade, the last one in the list decides the state.
        List<TradeMainGoodInfoVo1> history = LitePal.findAll(TradeMainGoodInfoVo1.class);
        if (UserManager.getInstance().isLogin()) {
            mUid = UserManager.getInstance().getUserInfo().getUid();
        }
        // With no logged-in user, mUid stays 0 and the item shows as not favorited.
        if (history.size() != 0 && mUid != 0) {
            for (TradeMainGoodInfoVo1 am : history) {
                if (am.getUid() == mUid && Objects.equals(am.getTradeId(), info.getTradeId())) {
                    isFavorite = am.isFavorite();
                }
            }
        }
        setGameViewFavorite();
        mTvGameDetailFavorite.setOnClickListener(v -> {
            if (checkAuditLogin()) {
                if (!isFavorite) {
                    isFavorite = true;
                } else {
                    isFavorite = false;
                }
                // The toggle is saved right away: an existing row for this user and trade is
                // updated, otherwise info itself is stamped with the uid and inserted.
                Integer tradeId = info.getTradeId();
                TradeMainGoodInfoVo1 stored = LitePal.where("uid = ? AND tradeId = ?", String.valueOf(mUid), String.valueOf(tradeId)).findFirst(TradeMainGoodInfoVo1.class);
                if (stored != null) {
                    stored.setFavorite(isFavorite);
                    stored.save();
                } else {
                    info.setUid(mUid);
                    info.setFavorite(isFavorite);
                    info.save();
                }
                setGameViewFavorite();
            }
        });
        // Items are plain URL strings, each bound to OyDeteilPicHolderMain and laid out side by
        // side.
        recyclerView_banner.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(String.class, new OyDeteilPicHolderMain(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView_banner.setAdapter(adapter);


        // The preview gets the whole URL list and opens at the tapped position, so position must
        // index into picUrls in the same order the adapter received it.
        adapter.setOnItemClickListener((v, position, o) -> {
            if (o instanceof String) {
                // picUrls is set only by setPage, so taps before the page is filled are ignored.
                if (picUrls == null) {
                    return;
                }
                ArrayList<Image> list1 = new ArrayList<>();
                for (String picUrl : picUrls) {
                    Image image = new Image();
                    image.setType(1);
                    image.setPath(picUrl);
                    image.setUrl(picUrl);
                    list1.add(image);
                }
                PreviewActivity.openActivity(_mActivity, list1, true, position, true);
            }

        });

        tv_kefu.setOnClickListener((v) -> {
            start(new AopKefuCenterFragment());
        });
    }
    /**
     * Non-empty pic1 to pic6 URLs in order, at most six; null until setPage runs.
     */
    private ArrayList<String> picUrls;
    MultiTypeAdapter adapter;

    boolean isFavorite = false;
    /**
     * 0 means no user is logged in; favorites are neither read nor matched for it.
     */
    int mUid = 0;
    private TextView tv_game_client;

    private TextView mTvGameDetailFavorite;
    /**
     * Shows the icon and label for the current isFavorite; it does nothing if the favorite view
     * has not been bound yet.
     */
    private void setGameViewFavorite() {
        if (mTvGameDetailFavorite != null) {
            Drawable drawable = getResources().getDrawable(isFavorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvGameDetailFavorite.setText(isFavorite ? "已收藏" : "收藏");
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Login and logout both recompute the favorite state from the stored rows, using the same
        // rules as bindView.
        if (event.getCode() == EventMessage.LOGIN || event.getCode() == EventMessage.LOGOUT) {
            List<TradeMainGoodInfoVo1> history = LitePal.findAll(TradeMainGoodInfoVo1.class);
            // A logout or another user's login keeps nothing of the earlier user's state.
            mUid = 0;
            isFavorite = false;
            if (UserManager.getInstance().isLogin()) {
                mUid = UserManager.getInstance().getUserInfo().getUid();
            }
            if (history.size() != 0 && mUid != 0) {
                for (TradeMainGoodInfoVo1 am : history) {
                    if (am.getUid() == mUid && Objects.equals(am.getTradeId(), info.getTradeId())) {
                        isFavorite = am.isFavorite();
                    }
                }
            }
            setGameViewFavorite();
        }
    }

    private void setPage() {

        // Without goods data there is nothing to render, so only the error toast is shown.
        if (info == null) {
            ToastUtil.showError("数据异常");
            return;
        }
        // Starts with the sale layout (price block on, rent blocks off); the auditType branches
        // below may override it.
        findViewById(R.id.fl_rent).setVisibility(View.GONE); //租号
        findViewById(R.id.ll_pay).setVisibility(View.GONE);
        findViewById(R.id.fl_price).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_hour_price).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_banner_title)).setText("禁止未满18岁的用户进行交易等相关操作");

        ((ImageView) findViewById(R.id.banner_iv)).setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips_1);


        tv_hot.setVisibility(View.VISIBLE);
        // The heat figure is derived, not fetched: price / 3 plus the trade id, truncated to an
        // int. For example, a price of 300 with trade id 12 gives 100 + 12 = "112热度".
        tv_hot.setText((int) (info.getPrice() / 3.0f + info.getTradeId()) + "热度");
        tv_game_name.setText(info.getGamename());
        tv_name.setText(info.getGameSummary());
        // An empty introduction hides its section; otherwise the text is rendered as HTML. The
        // info block below follows the same rule.
        if (info.getIntroduce().isEmpty()) {
            findViewById(R.id.layout_fldes_1).setVisibility(View.GONE);
        } else {
            tv_game_genre.setText(Html.fromHtml(info.getIntroduce()));
        }
        if (info.getInfo().isEmpty()) {
            findViewById(R.id.layout_fldes_2).setVisibility(View.GONE);
        } else {
            tv_info.setText(Html.fromHtml(info.getInfo()));
        }

        // The list is rebuilt on each call, so a page refilled by tradeFind uses the server's
        // pictures.
        picUrls = new ArrayList<>();

        if (!info.getPic1().isEmpty()) {
            picUrls.add(info.getPic1());
        }
        if (!info.getPic2().isEmpty()) {
            picUrls.add(info.getPic2());
        }
        if (!info.getPic3().isEmpty()) {
            picUrls.add(info.getPic3());
        }
        if (!info.getPic4().isEmpty()) {
            picUrls.add(info.getPic4());
        }

        if (!info.getPic5().isEmpty()) {
            picUrls.add(info.getPic5());
        }
        if (!info.getPic6().isEmpty()) {
            picUrls.add(info.getPic6());
        }


        // The same list object backs both the strip and the preview built in the click listener.
        adapter.addAllData(picUrls);

        layout_video.setVisibility(View.GONE);
        layout_fldes.setVisibility(View.GONE);


        // The default button is buy; rent mode replaces it below with either a rent or a leased
        // state.
        tv_pay.setText("立即购买");
        tv_pay.setBackgroundResource(R.drawable.audit_oy_ic_buy_bg);
        if (AppConfig.auditType == 2) {
            // Rent mode shows the hourly rent price to two decimals, followed by "/时".
            tv_price.setText("¥" + String.format("%.2f", info.getRent_price()) + "/时");
            findViewById(R.id.fl_rent).setVisibility(View.VISIBLE); //租号
            findViewById(R.id.ll_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_price).setVisibility(View.GONE);
            findViewById(R.id.fl_hour_price).setVisibility(View.VISIBLE);

            // The hourly data block is shown only in sale mode (auditType 3).
            findViewById(R.id.fl_hour_data).setVisibility(View.GONE);
            if (info.getIs_lease() == 1) {
                tv_pay.setText("租赁中");
                tv_pay.setBackgroundResource(R.drawable.audit_oy_bg_gradient_game_detail_leased);
            } else {
                tv_pay.setText("立即租号");
                tv_pay.setBackgroundResource(R.drawable.audit_oy_ic_buy_bg);
            }

            ((TextView) findViewById(R.id.tv_banner_title)).setText("禁止未满18岁的用户进行租号等相关操作");

            // The tiers are multiples of the hourly price: 1h ×1, 10h ×5, and a full day ×10. For
            // example, 2.5 gives "1h 2.50元", "10h 12.50元" and "包日 25.00元".
            tv_hour_price.setText("1h " + String.format("%.2f", info.getRent_price()) + "元");
            tv_ten_hour_price.setText("10h " + String.format("%.2f", info.getRent_price() * 5) + "元");
            tv_day_price.setText("包日 " + String.format("%.2f", info.getRent_price() * 10) + "元");

            ((ImageView) findViewById(R.id.banner_iv)).setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips_1);


        } else if (AppConfig.auditType == 3) {

            // Sale mode shows the full price to two decimals and restores the sale visibility set
            // above.
            tv_price.setText("¥" + String.format("%.2f", info.getPrice()));
            findViewById(R.id.fl_rent).setVisibility(View.GONE); //租号
            findViewById(R.id.ll_pay).setVisibility(View.GONE);
            findViewById(R.id.fl_price).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_hour_price).setVisibility(View.GONE);


            findViewById(R.id.fl_hour_data).setVisibility(View.VISIBLE);

            tv_pay.setText("立即购买");
            ((TextView) findViewById(R.id.tv_banner_title)).setText("禁止未满18岁的用户进行交易等相关操作");


            ((ImageView) findViewById(R.id.banner_iv)).setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips_1);


        }

    }

    /**
     * Requests the goods by trade id. The page is refilled only when the response is non-null, has
     * an OK state and carries data; otherwise the screen stays as bound. Nothing is requested if
     * the view model is null.
     */
    private void tradeFind() {
        if (mViewModel != null) {
            mViewModel.tradeFind(String.valueOf(info.getTradeId()), new HttpCallback<TradeMainGoodFindVo>() {
                @Override
                public void onSuccess(TradeMainGoodFindVo data) {
                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null) {
                            info = data.getData();
                            setPage();
                        }
                    }
                }
            });
        }
    }


}
