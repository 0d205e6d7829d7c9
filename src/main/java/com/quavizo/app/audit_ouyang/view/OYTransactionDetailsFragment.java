/*
 * Detail screen for one trade good identified by the gid argument. initView reads gid, sets up
 * pull-to-refresh, wires views and click handlers in bindView, then fetches the detail through
 * getTradeGoodDetail; every pull repeats that fetch. A successful reply is stored in gameInfoVo
 * and setPage fills the views from it, including picUrls, which feeds both the banner adapter and
 * the image preview. The buy and favorite handlers read gameInfoVo at click time and do nothing
 * until a reply has arrived. The favorite toggle changes the stored flag and the button only after
 * the server reports success.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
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
import com.quavizo.app.audit_ouyang.data.OYTradeGoodDetailInfoVo;
import com.quavizo.app.audit_ouyang.view.holder.OyDeteilPicHolder1;
import com.quavizo.app.audit_ouyang.view.tools.GameIconUtils;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.transaction.CollectionBeanVo;
import com.quavizo.app.utils.DataMaskUtils;

import config.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;

import toast.ToastUtil;

import glide.GlideApp;

public class OYTransactionDetailsFragment extends BaseFragment<OYMainViewModel> {
    private RecyclerView recyclerView_banner;
    private LinearLayout layout_fldes;
    private TextView tv_kefu;
    private LinearLayout layout_video;
    private TextView tv_game_name;
    private TextView tv_name;
    private TextView tv_content,tv_fold;
    private TextView tv_pay,tv_game_genre;
    private ShapeableImageView iv_icon;
    private TextView tv_game_client;
    private TextView tv_price;
    private TextView tv_price1;
    private TextView tv_discount_tips1, tv_hot;
    private TextView mTvGameDetailFavorite;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    MultiTypeAdapter adapter;
    private TextView tv_hour_price;
    private TextView tv_ten_hour_price;
    private TextView tv_day_price;

    /**
     * Must run after super.initView so findViewById finds the layout, and before the first fetch,
     * because setPage writes into these fields and the banner adapter.
     */
    private void bindView() {
        recyclerView_banner=(RecyclerView)findViewById(R.id.recyclerView_banner);
        layout_fldes=(LinearLayout)findViewById(R.id.layout_fldes);
        tv_kefu=(TextView)findViewById(R.id.tv_kefu);
        mTvGameDetailFavorite=(TextView)findViewById(R.id.tv_game_detail_favorite);
        layout_video=(LinearLayout)findViewById(R.id.layout_video);
        tv_game_name=(TextView) findViewById(R.id.tv_game_name);
        tv_name=(TextView) findViewById(R.id.tv_name);
        tv_content=(TextView) findViewById(R.id.tv_content);
        tv_fold=(TextView) findViewById(R.id.tv_fold);
        tv_pay=(TextView) findViewById(R.id.tv_pay);
        tv_game_genre=(TextView) findViewById(R.id.tv_game_genre);
        iv_icon=(ShapeableImageView) findViewById(R.id.iv_icon);
        tv_game_client=(TextView)findViewById(R.id.tv_game_client);
        tv_price=(TextView)findViewById(R.id.tv_price);
        tv_price1=(TextView)findViewById(R.id.tv_price1);
        tv_discount_tips1=(TextView)findViewById(R.id.tv_discount_tips1);
        tv_hot=(TextView)findViewById(R.id.tv_hot);
        tv_hour_price=(TextView)findViewById(R.id.tv_hour_price);
        tv_ten_hour_price=(TextView)findViewById(R.id.tv_ten_hour_price);
        tv_day_price=(TextView)findViewById(R.id.tv_day_price);

        findViewById(R.id.iv_back).setOnClickListener(view -> pop());

        tv_pay.setOnClickListener((view -> {
            if (checkAuditLogin()){
                // Buying is blocked until details have loaded and when goods_status is 10, the
                // status setPage labels as sold.
                if (gameInfoVo == null || gameInfoVo.getGoods_status()==10){

                }else{
                    startFragment(BuyOrderFragment3.newInstance(gameInfoVo));
                }

            }
        }));



        recyclerView_banner.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL,false));
        adapter = new MultiTypeAdapter.AdapterBuilder()
                .bind(String.class, new OyDeteilPicHolder1(_mActivity))
                .build().setTag(R.id.tag_fragment,this);
        recyclerView_banner.setAdapter(adapter);
        // Each picture URL becomes an Image of type 1 with the URL as both path and url, and the
        // preview opens at the tapped position.
        adapter.setOnItemClickListener((v, position, item) -> {
            if (item instanceof String){
                // 打开预览
                if (picUrls==null){
                    return;
                }
                ArrayList<Image> list=new ArrayList<Image>();
                for (String pic:picUrls){
                    Image image=new Image();
                    image.setType(1);
                    image.setPath(pic);
                    image.setUrl(pic);
                    list.add(image);
                }
                PreviewActivity.openActivity(_mActivity,list,true , position, true);
            }
        });

        tv_kefu.setOnClickListener(view -> {
            start(new AopKefuCenterFragment());
        });

        mTvGameDetailFavorite.setOnClickListener((view -> {
            if (checkAuditLogin()) {
                if (gameInfoVo != null) {
                    // Passes the current state; setCollectionGood sends the same request either
                    // way and flips the local state according to this flag.
                    setCollectionGood(gameInfoVo.is_favorite() == 1);
                }
            }
        }));
    }
    private void setCollectionGood(boolean isGameFavorite) {
        if (mViewModel != null) {
            // Only gid is sent; the direction of the change is decided locally from isGameFavorite
            // once the reply says success.
            mViewModel.setCollectionGood(gid, new HttpCallback<CollectionBeanVo>() {
                @Override
                public void onSuccess(CollectionBeanVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (isGameFavorite) {
                                setGameViewFavorite(false);
                                if (gameInfoVo != null){
                                    gameInfoVo.set_favorite(0);
                                }
                                ToastUtil.showSuccess("取消收藏成功");
                            } else {
                                setGameViewFavorite(true);
                                if (gameInfoVo != null){
                                    gameInfoVo.set_favorite(1);
                                }
                                ToastUtil.showSuccess("收藏成功");
                            }
                        } else {
                            ToastUtil.showError(data.getMsg());
                        }
                    }
                }
            });
        }
    }
    /**
     * The state is shown by the top compound drawable and the label together; nothing happens
     * before bindView has set the view.
     */
    private void setGameViewFavorite(boolean isGameFavorite) {
        if (mTvGameDetailFavorite != null) {
            int drawable_id = isGameFavorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect;
            Drawable drawable = getResources().getDrawable(drawable_id);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            mTvGameDetailFavorite.setText(isGameFavorite ? "已收藏" : "收藏");
        }
    }

    /**
     * Sent with both the detail and the favorite request; "" when the argument is missing.
     */
    private String gid;
    public static OYTransactionDetailsFragment newInstance(String gid){
        OYTransactionDetailsFragment fragment=new OYTransactionDetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putString("gid",gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_transaction_details;
    }

    @Override
    public int getContentResId() {
        return R.id.rl_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments()!=null){
            // Read before super.initView so the id is ready when the first fetch runs at the end
            // of initView.
            gid=getArguments().getString("gid","");
        }
        super.initView(savedInstanceState);
        // The content is shown at once; views stay empty until the first reply calls setPage.
        showSuccess();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The refresh spinner moves from -20 to 100 pixels from the top, scaling as it appears.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getGameInfoPartBase();
        });
        bindView();
        getGameInfoPartBase();
    }

    /**
     * Null until the first successful reply, then replaced by each refresh; the click handlers
     * read whatever value is current.
     */
    OYTradeGoodDetailInfoVo.DataBean gameInfoVo;
    private void getGameInfoPartBase() {
        if (mViewModel != null) {
            mViewModel.getTradeGoodDetail(gid, new HttpCallback<OYTradeGoodDetailInfoVo>() {
                @Override
                public void onAfter() {
                    // Runs after success or failure, so the pull-to-refresh spinner always stops.
                    super.onAfter();
                    showSuccess();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(OYTradeGoodDetailInfoVo data) {
                    if (data!=null){
                        if (data.isStateOK()){
                            // Views are filled only for an OK reply; an error reply only shows its
                            // message and keeps the previous data.
                            gameInfoVo=data.getData();
                            setPage();
                        }else{
                            ToastUtil.show(_mActivity,data.getMsg());
                        }
                    }
                }
            });
        }
    }
    /**
     * Null until setPage runs; the preview click returns early while it is null.
     */
    private ArrayList<String> picUrls;
    private void setPage() {
        tv_game_client.setText(gameInfoVo.getGamename()+" | 安卓 | "+gameInfoVo.getServer_info());
        TextView tv_server_info = (TextView) findViewById(R.id.tv_server_info);
        tv_server_info.setText(gameInfoVo.getServer_info());
        // The discount label is fixed, and the struck-through original price is derived as twice
        // goods_price: a price of 30 shows ¥30.00 and 原价:¥60.00.
        tv_discount_tips1.setText("5折");
        tv_price.setText("¥"+String.format("%.2f",gameInfoVo.getGoods_price()));
        String oldPriceText = "原价:¥"+String.format("%.2f",gameInfoVo.getGoods_price()*2);
        int totalTextLength = oldPriceText.length();
        SpannableString spannableString = new SpannableString(oldPriceText);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The strikethrough covers the whole string, the label included.
        spannableString.setSpan(strikethroughSpan, 0, totalTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price1.setText(spannableString);
        // These sections are shown or hidden the same way for every item, whatever the reply
        // contains.
        findViewById(R.id.layout_price).setVisibility(View.GONE);
        findViewById(R.id.layout_days_rebate).setVisibility(View.GONE);
        findViewById(R.id.layout_day_price).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_no_teenagers).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_no_teenagers)).setText("禁止未满18岁的用户进行交易等相关操作");
        ((ImageView)findViewById(R.id.iv_tips_1)).setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips_1);
        // The heat label shows only for a positive play count; INVISIBLE keeps its space in the
        // layout so nearby views do not shift.
        if (gameInfoVo.getPlay_count() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
            tv_hot.setText(DataMaskUtils.formatCount(gameInfoVo.getPlay_count()) + "热度");
        } else {
            tv_hot.setVisibility(View.INVISIBLE);
        }
        // Any nonzero is_favorite value counts as favorited.
        setGameViewFavorite(gameInfoVo.is_favorite() != 0);

        tv_game_name.setText(gameInfoVo.getGamename());
        tv_name.setText(gameInfoVo.getGoods_title());
        tv_game_genre.setText(gameInfoVo.getGenre_str());

        String text=gameInfoVo.getGoods_description();
        // An empty description hides the whole description block, fold toggle included.
        if(text.isEmpty()){
            layout_fldes.setVisibility(View.GONE);
        }else{
            layout_fldes.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(text));
            // The limit is lifted before counting lines, so an earlier 4-line limit cannot cap the
            // count, and the lines are counted once the new text is laid out. The text then ends at
            // 4 lines, and the fold toggle shows only when there are more.
            tv_content.setMaxLines(Integer.MAX_VALUE);//实现文本扩展
            tv_content.post(() -> {
                if (tv_content.getLineCount() > 4) {
                    tv_content.setMaxLines(4);
                    tv_fold.setVisibility(View.VISIBLE);
                } else {
                    tv_content.setMaxLines(4);
                    tv_fold.setVisibility(View.GONE);
                }
            });
            // A max of exactly 4 lines stands for the folded state; the listener is set again on
            // each setPage with the same logic.
            tv_fold.setOnClickListener(view -> {
                if (tv_content.getMaxLines() == 4) {
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_fold.setText("收起");
                } else {
                    tv_content.setMaxLines(4);
                    tv_fold.setText("展开");
                }
            });
        }


        // A build flag picks the icon source: a local resource looked up from the numeric game id,
        // or a Glide network load with a placeholder.
        if (FeatureFlags.USE_LOCAL_ICON) {
            // 使用本地图标资源
            try {
                // A non-numeric game id throws here and is handled by the catch below.
                int gameId = Integer.parseInt(gameInfoVo.getGameid());
                int iconRes = GameIconUtils.replaceGameIcon(_mActivity, gameId);
                iv_icon.setImageResource(iconRes);
            } catch (Exception e) {
                // 游戏ID解析失败，使用默认图标
                iv_icon.setImageResource(GameIconUtils.replaceGameIcon(_mActivity, R.mipmap.ic_placeholder));
            }
        } else {
            // 使用原始URL加载网络图片
            GlideApp.with(_mActivity).asBitmap()
                    .load(gameInfoVo.getGameicon())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(iv_icon);
        }

        // The list is rebuilt on each load, so the banner and the preview always use the same URLs
        // in the same order.
        picUrls=new ArrayList<String>();
        List<OYTradeGoodDetailInfoVo.PicListBean> pic_list=gameInfoVo.getPic_list();
        for (int i=0;i<pic_list.size();i++){
            picUrls.add(pic_list.get(i).getPic_path());
        }
        adapter.setDatas(picUrls);
        layout_video.setVisibility(View.GONE);
        // Goods status 10 gets the sold label and its own background; any other status shows the
        // buy label, matching the check in the buy click handler.
        if (gameInfoVo.getGoods_status()==10){
            tv_pay.setText("已售出");
            tv_pay.setBackgroundResource(R.drawable.bg_00c8ff_4_ff);
        }else{
            tv_pay.setText("立即购买");
            tv_pay.setBackgroundResource(R.drawable.audit_oy_bg_0799fe_19);
        }

    }

}
