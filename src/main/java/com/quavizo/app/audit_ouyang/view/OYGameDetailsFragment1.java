/*
 * Shows one game's detail page. The fragment gets a game id through its arguments. It loads that
 * game through the view model on start and on each pull-to-refresh, then fills the header, prices,
 * genre, description, icon, screenshot strip and optional video from the returned GameInfoVo.
 * AppConfig.appType picks the layout and the pricing mode: type 2 shows hourly rental prices with
 * a discount, and type 3 shows a one-off price and a server range derived from the game id. The
 * last loaded GameInfoVo is kept in a field for the pay and favorite buttons. A separate path
 * fetches an account, shows it in a dialog and registers it with a password the user types.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.HttpCallback;

import cn.jzvd.Jzvd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_ouyang.data.AccountVo;
import com.quavizo.app.audit_ouyang.view.holder.OyDeteilPicHolder1;
import com.quavizo.app.audit_ouyang.view.tools.GameIconUtils;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.utils.DataMaskUtils;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import dialog.TipsDialog;

import config.FeatureFlags;

import glide.GlideApp;

import image.ImageLoader;

import logging.LogUtil;

import util.DensityUtil;
import toast.ToastUtil;

public class OYGameDetailsFragment1 extends BaseFragment<OYMainViewModel> {

    /**
     * Game id read from the "gameid" argument in initView; it stays 0 when the fragment has no
     * arguments. It drives the load request, the favorite request, the local icon and the type-3
     * server range.
     */
    protected int gameid;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView recyclerView_banner;
    MultiTypeAdapter adapter;
    /**
     * Last game data that loaded with an OK state. It is null until then, which is why the
     * favorite click checks it, and each successful refresh replaces it.
     */
    GameInfoVo gameInfoVo;

    private TextView tv_hour_price,tv_ten_hour_price,tv_day_price,tv_discount_tips,tv_hot,tv_price,tv_price1,tv_pay,tv_kefu,mTvGameDetailFavorite,tv_game_client,tv_name,tv_game_name,tv_game_genre,tv_fold,tv_content;
    private ShapeableImageView iv_icon;
    private LinearLayout layout_video,layout_fldes;
    /**
     * Mirror of the displayed favorite state, written only by setGameViewFavorite.
     */
    boolean isGameFavorite = false;

    public OYGameDetailsFragment1() {

    }

    /**
     * @param gameid 游戏id
     * @return OYGameDetailsFragment1
     */
    public static OYGameDetailsFragment1 newInstance(int gameid) {
        // The id travels in the arguments bundle so it is restored with the fragment; initView
        // reads it back under the same "gameid" key.
        OYGameDetailsFragment1 fragment = new OYGameDetailsFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid",gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_page_content;
    }

    @Override
    public int getLayoutResId() {
        // Type 3 gets the purchase layout and every other type shares the rental layout. setPage
        // then shows or hides type-specific views by id, so both layouts must contain those ids.
        if (AppConfig.appType == 3){
            return R.layout.oy_fragment_game_detail_buy;
        }
        return R.layout.oy_fragment_game_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read first so gameid is set before bindView and the first request use it.
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }

        super.initView(savedInstanceState);

        showSuccess();

        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_refresh, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Starts the spinner at -20 and pulls it down to 100 pixels, with scaling on.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getGameInfoPartBase();
        });
        bindView();

        // Must follow bindView, because setPage writes to the view fields that bindView fills.
        getGameInfoPartBase();
    }

    //刷新
    private void getGameInfoPartBase() {
        // Serves both the first load and every pull-to-refresh, and does nothing without a view
        // model. Only a non-null response with an OK state updates gameInfoVo and the page. An
        // error state shows the server message, and a null response is ignored.
        if (this.mViewModel != null) {
            this.mViewModel.getGameInfoPartBase(gameid, new HttpCallback<GameDataVo>() {
                @Override
                public void onSuccess(GameDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            gameInfoVo = data.getData();
                            setPage(gameInfoVo);
                        } else {
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The spinner is stopped in the finishing callback rather than in onSuccess,
                    // so an error or null response does not leave it spinning.
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    showSuccess();
                }
            });
        }
    }

    private void bindView() {
        TextView tv_platform = findViewById(R.id.tv_platform);
        // Default platform text; for type 3, setPage overwrites it with a server range.
        tv_platform.setText("全区全服");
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
        tv_game_client = findViewById(R.id.tv_game_client);
        tv_price = findViewById(R.id.tv_price);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_hot = findViewById(R.id.tv_hot);
        tv_hour_price = findViewById(R.id.tv_hour_price);
        tv_ten_hour_price = findViewById(R.id.tv_ten_hour_price);
        tv_day_price = findViewById(R.id.tv_day_price);
        tv_discount_tips = findViewById(R.id.tv_discount_tips);


        findViewById(R.id.back_layout).setOnClickListener(v -> {
            pop();
        });

        tv_pay.setOnClickListener(v -> {
            // Opens the order page only when checkAuditLogin passes, handing over the currently
            // loaded game data.
            if (checkAuditLogin()){
                startFragment(BuyOrderFragment.newInstance(gameInfoVo));
            }
        });

        recyclerView_banner.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        // Horizontal strip in which each String item is bound to OyDeteilPicHolder1; the fragment
        // is stored on the adapter as a tag under R.id.tag_fragment.
        adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(String.class, new OyDeteilPicHolder1(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView_banner.setAdapter(adapter);

        tv_kefu.setOnClickListener(v -> {
            start(new AopKefuCenterFragment());

        });

        mTvGameDetailFavorite.setOnClickListener(v -> {
            // Sent only after login passes and a game has loaded. The reply's action, not the
            // local flag, decides whether the favorite ends up on or off.
            if (checkAuditLogin() && gameInfoVo != null) {
                setGameUnFavorite(gameid);
            }
        });
    }

    private void setPage(GameInfoVo data) {
        // Default client line; type 3 replaces it below with the server range.
        tv_game_client.setText(data.getGamename()+" | 安卓 | 全区全服");
        if (AppConfig.appType == 2) {
            // f is the factor from the shown price back to the original. A discount of 5 gives f =
            // 10 / 5 = 2, so a need_rmb of 3.00 shows "¥3.00/时" with a struck-through original of
            // "原价:¥6.00/时".
            float f = 10.0f / data.getDiscount();
            if (f == 1.0f) {
                f = 100.0f;
            }
            tv_discount_tips.setText(data.getDiscount()+"折");
            tv_price.setText("¥"+String.format("%.2f",data.getNeed_rmb())+"/时");
            String s = "原价:¥"+String.format("%.2f",data.getNeed_rmb()*f)+"/时";
            int length = s.length();
            SpannableString string = new SpannableString(s);
            // The strikethrough spans the whole string, including the label.
            string.setSpan(new StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price1.setText(string);
            findViewById(R.id.lin_rent).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_see).setVisibility(View.VISIBLE);
            findViewById(R.id.question_img_container).setVisibility(View.GONE);
            findViewById(R.id.tv_price_tips).setVisibility(View.VISIBLE);
            tv_pay.setText("立即租号");
            TextView tv_tips = findViewById(R.id.tv_tips_xx);
            tv_tips.setText("禁止未满18岁的用户进行租号等相关操作");
        }else if (AppConfig.appType == 3) {
            tv_discount_tips.setText("5折");
            // Type 3 uses a fixed "5折" label and shows the original as exactly twice need_rmb,
            // whatever discount the data carries.
            tv_price.setText("¥"+String.format("%.2f",data.getNeed_rmb()));
            String s = "原价:¥"+String.format("%.2f",data.getNeed_rmb()*2.0);
            int length = s.length();
            SpannableString string = new SpannableString(s);
            string.setSpan(new StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price1.setText(string);
            findViewById(R.id.lin_rent).setVisibility(View.GONE);
            findViewById(R.id.layout_see).setVisibility(View.GONE);
            findViewById(R.id.question_img_container).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_price_tips).setVisibility(View.GONE);
            tv_pay.setText("立即购买");
            TextView tv_tips = findViewById(R.id.tv_tips_xx);
            tv_tips.setText("禁止未满18岁的用户进行交易等相关操作");
            int g = gameid;
            // The range depends only on the game id, so it stays the same across refreshes, and
            // serverCount lies in 2..12. For gameid 13, serverCount = 13 % 11 + 2 = 4 and endNum =
            // 13, giving "4-13服". For gameid 180, serverCount = 6 and endNum = 0 ≤ 6, so endNum
            // becomes 0 + 81 + 0 + 6 = 87, giving "6-87服".
            int serverCount = g%11+2;
            int endNum = g%180;
            if (endNum <= serverCount) {
                endNum += g%99+endNum+serverCount;
            }
            TextView tv_platform = findViewById(R.id.tv_platform);
            tv_platform.setText(serverCount+"-"+endNum+"服（随机发货）");
            tv_game_client.setText(data.getGamename()+" | 安卓 | "+serverCount+"-"+endNum+"服");
            ImageView iv_tips = findViewById(R.id.iv_tips_1);
            iv_tips.setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips_1);
        }
        // Reads the gameInfoVo field, which getGameInfoPartBase set to this same object just
        // before calling setPage.
        tv_hot.setText(DataMaskUtils.formatCount(gameInfoVo.getPlay_count())+"热度");
        // The tiers are fixed multiples of the hourly price: 10 hours costs 5× and a day costs
        // 10×. A need_rmb of 3.00 therefore shows "10h 15.00元" and "包日 30.00元".
        tv_hour_price.setText("1h "+String.format("%.2f",data.getNeed_rmb())+"元");
        tv_ten_hour_price.setText("10h "+String.format("%.2f",data.getNeed_rmb() * 5.0)+"元");
        tv_day_price.setText("包日 "+String.format("%.2f",data.getNeed_rmb() * 10.0)+"元");

        setGameViewFavorite(data.getIs_favorite());

        tv_game_name.setText(data.getGamename());

        // Genre names are joined with no separator, and an empty genre list leaves the label
        // empty.
        String genreName = "";
        for (GameInfoVo.GenreDataBane genreDataBane : data.getGenre_data()) {
            genreName += genreDataBane.getName();
        }

        // The name comes from masking the game id. With fastRentEnabled, one label word is swapped
        // for another, and for type 3 the real game name replaces it just below.
        if (FeatureFlags.fastRentEnabled) {
            tv_name.setText(DataMaskUtils.maskName(data.getGameid()).replaceAll("特价租", "极速租"));
        }else {
            tv_name.setText(DataMaskUtils.maskName(data.getGameid()));
        }
        if (AppConfig.appType == 3) {
            tv_name.setText(data.getGamename());
        }

        tv_game_genre.setText(genreName);

        final String gameDescription = data.getGame_description();// 游戏简介
        // An empty description hides the whole description block; for type 3 it is hidden again at
        // the end of setPage either way.
        if(gameDescription.isEmpty()){
            layout_fldes.setVisibility(View.GONE);
        } else {
            layout_fldes.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(gameDescription));
            // Lifts the line limit before counting lines, so the count covers the whole text and
            // not the previous 4-line cut; the lines are counted once the new text is laid out.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            // Posted so that getLineCount sees the new text after layout. Both branches clamp to 4
            // lines, and the fold control appears only when the text needs more than 4.
            tv_content.post(() -> {
                if(tv_content.getLineCount() > 4){
                    tv_content.setMaxLines(4);
                    tv_fold.setVisibility(View.VISIBLE);
                } else {
                    tv_content.setMaxLines(4);
                    tv_fold.setVisibility(View.GONE);
                }
            });

            tv_fold.setOnClickListener(v -> {
                // The current max-line count doubles as the fold state: exactly 4 means folded,
                // and anything else means expanded.
                if(tv_content.getMaxLines() == 4){
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_fold.setText("收起");
                } else {
                    tv_content.setMaxLines(4);
                    tv_fold.setText("展开");
                }
            });
        }


        // With localIconEnabled, the icon is a bundled resource chosen by game id. Otherwise Glide
        // loads it from the icon URL as a bitmap, caches the decoded resource on disk and skips
        // the fade.
        if(FeatureFlags.localIconEnabled){
            // 本地化图标
            iv_icon.setImageResource(GameIconUtils.replaceGameIcon(_mActivity, gameid));
        }else {
            GlideApp.with(_mActivity)
                    .asBitmap()
                    .load(data.getGame_icon())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(iv_icon);
        }
        // Clearing first makes a refresh replace the screenshots instead of appending to them.
        adapter.clear();
        adapter.addAllData(data.getScreenshot());

        if (!data.getVideo_url().isEmpty()){
            // Removes any earlier player so repeated refreshes do not stack players.
            layout_video.removeAllViews();
            layout_video.setVisibility(View.VISIBLE);
            layout_video.addView(createMiniVideoView(data.getVideo_pic(), data.getVideo_url()));
        }else {
            layout_video.setVisibility(View.GONE);
        }

        // These overrides run last so they win over the branches above: fastRentEnabled always
        // hides the video, and type 3 always hides the description.
        if (FeatureFlags.fastRentEnabled){
            layout_video.setVisibility(View.GONE);
        }
        if (AppConfig.appType == 3) {
            layout_fldes.setVisibility(View.GONE);
        }
    }

    private void setGameViewFavorite(boolean isFavorite) {
        // If the view is not bound yet, nothing changes, including isGameFavorite, so the flag and
        // the icon and label stay in step.
        if (mTvGameDetailFavorite != null) {
            isGameFavorite = isFavorite;

            Drawable drawable = getResources().getDrawable(isFavorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvGameDetailFavorite.setText(isFavorite ? "已收藏" : "收藏");
        }
    }

    /**
     * 创建占位视频（视频尺寸为 16:9）
     *
     * @param cover    封面
     * @param videoUrl 视频 url
     * @return View
     */
    private View createMiniVideoView(String cover, String videoUrl) {
        int sWidth = DensityUtil.getScreenWidth(_mActivity);
        JzvdStdVolumeAfterFullscreen jzStd = new JzvdStdVolumeAfterFullscreen(_mActivity);
        // Height follows a 16:9 ratio of the screen width: a width of 1080 gives (int) (1080 /
        // 1.777…) = 607.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sWidth, (int) (sWidth / (16f / 9f)));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        jzStd.setLayoutParams(layoutParams);
        //封面占位视频，不设置封面
        if (TextUtils.isEmpty(videoUrl)) {
            return jzStd;
        }
        //视频封面
        ImageLoader.load(_mActivity,cover,jzStd.thumbImageView,R.mipmap.img_placeholder_v_2);

        LogUtil.debug("视频链接：" + videoUrl);
        // Playback goes through the URL returned by the app's proxy, not the raw video URL.
        String proxyUrl = App.getProxy(_mActivity).getProxyUrl(videoUrl);
        LogUtil.debug("视频链接(proxyUrl)：" + proxyUrl);
        // setMediaInterface is static, so this sets the playback engine for every Jzvd view, not
        // only this one.
        Jzvd.setMediaInterface(new JZExoPlayer());
        jzStd.setUp(proxyUrl, "", 1);

        return jzStd;
    }

    /**
     * The reply's action decides the new state. "favorite" turns it on and "cancel" turns it off,
     * updating both the view and the cached gameInfoVo. Any other action changes nothing, and an
     * error state shows the server message.
     */
    private void setGameUnFavorite(int gameId) {
        if (mViewModel != null) {
            mViewModel.setGameUnFavorite(gameId, new HttpCallback<GameFavoriteVo>() {
                @Override
                public void onSuccess(GameFavoriteVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if ("favorite".equals(data.getData().getAction())) {
                                setGameViewFavorite(true);
                                if (gameInfoVo != null) {
                                    gameInfoVo.setIs_favorite(true);
                                }

                                ToastUtil.showSuccess(_mActivity, "已收藏");
                            }
                            if ("cancel".equals(data.getData().getAction())) {
                                setGameViewFavorite(false);
                                if (gameInfoVo != null) {
                                    gameInfoVo.setIs_favorite(false);
                                }

                                ToastUtil.showSuccess(_mActivity, "取消收藏");
                            }
                        } else {
                            ToastUtil.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * A new dialog is made by each showDialog call; userNameRegister closes whichever one was
     * shown last.
     */
    TipsDialog dialog;
    TextView tv_confirm;

    /**
     * Shows the fetched account, copies it to the clipboard on a long press, and checks the typed
     * password before registering.
     */
    private void showDialog(String account) {
        dialog = new TipsDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_game_account, null), -1, -2, Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_account = dialog.findViewById(R.id.tv_account);
        tv_account.setText("账户: "+account);
        tv_account.setOnLongClickListener(v -> {
            if (DataMaskUtils.copyText(_mActivity, account)) {
                ToastUtil.showToast("复制成功");
            }
            return false;
        });
        tv_confirm = dialog.findViewById(R.id.tv_confirm);
        EditText et_password = dialog.findViewById(R.id.et_password);
        tv_confirm.setOnClickListener(v -> {
            String s = et_password.getText().toString().trim();

            // The length check runs on the trimmed text, so 6 to 18 characters pass. The warning
            // reuses the field's hint text.
            if (s.length() < 6 || s.length() > 18) {
                ToastUtil.showWarning(_mActivity, et_password.getHint());
                return;
            }
            if (DataMaskUtils.containsChinese(s)){
                ToastUtil.showWarning(_mActivity,"密码不支持中文");
                return;
            }

            userNameRegister(account, s);
        });
        dialog.show();
    }

    private void userNameRegister(String account,String password) {
        showLoading();
        if (mViewModel != null) {
            mViewModel.userNameRegister(account, password, new HttpCallback<BaseResponseVo>() {
                @Override
                public void onSuccess(BaseResponseVo data) {
                    showSuccess();
                    // The dialog closes on both OK and error states; only the toast text differs.
                    if (data.isStateOK()) {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        ToastUtil.showToast("领号成功");
                    } else {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        ToastUtil.showToast(data.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    ToastUtil.showToast(msg);
                    showSuccess();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }
            });
        }
    }

    /**
     * Fetches an account and, on an OK response, opens the password dialog for it. An error state
     * shows the server message as a warning, and a failure shows the failure message.
     */
    public void getAccount() {

        if (this.mViewModel != null) {
            this.mViewModel.getAccount(new HttpCallback<AccountVo>() {

                @Override
                public void onFailure(String msg) {
                    showSuccess();
                    ToastUtil.show(_mActivity, msg);
                }

                @Override
                public void onSuccess(AccountVo data) {
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            showDialog(data.getData());
                        } else {
                            ToastUtil.showWarning(_mActivity, data.getMsg());

                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }
}
