/*
 * Binds one home-page section of trade listings: a title, an optional "more" link and a nested
 * vertical list of goods rows. Each bind sets a fresh anonymous adapter on the inner RecyclerView,
 * and that adapter reads rows straight from the bound item's list. The item's c_type value decides
 * how each row shows its server text and price, and which detail fragment a row tap opens. Row
 * taps navigate through the inherited _mFragment. The "more" tap hands the page type and jump
 * target to OYAppJumpAction.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.data.JYHomeTransactionVo;
import com.quavizo.app.audit_ouyang.data.MarketPageBean1;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.audit_ouyang.view.OYTransactionDetailsFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionMainDetailsFragment;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick1;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import glide.GlideApp;

public class OyJyTransactionHolder extends BaseItemHolder<JYHomeTransactionVo, OyJyTransactionHolder.ViewHolder> {
    OyHomeClick1 mCall;

    public OyJyTransactionHolder(Context context, OyHomeClick1 call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_jy_transaction_layout;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    /**
     * Looks up the title, the more label and the inner list once for each inflated row. The inner
     * list gets its LinearLayoutManager here, so every adapter set on it later lays out
     * vertically.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTvTitle;
        private TextView mTvMore;
        private RecyclerView mRecyclerViewGame;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mRecyclerViewGame = itemView.findViewById(R.id.rcv_game_list);
            mRecyclerViewGame.setLayoutManager(new LinearLayoutManager(mContext));
        }


    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @Nullable JYHomeTransactionVo item) {

        holder.mTvTitle.setText(item.getTitleVo().getTitle());
        // The more label is hidden when there is no more bean or its text is null or empty, so
        // text left over from a recycled row never shows.
        if (item.getMore() == null || TextUtils.isEmpty(item.getMore().getText())) {
            holder.mTvMore.setVisibility(View.GONE);
        } else {
            holder.mTvMore.setVisibility(View.VISIBLE);
            holder.mTvMore.setText(item.getMore().getText());
        }

        // A new adapter is made on every bind and captures this item; its row count and row data
        // come from item.getList(), read on each call.
        holder.mRecyclerViewGame.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transaction_holder, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyViewHolder nholder = (MyViewHolder) holder;
                // The position indexes straight into the item's list, which matches the count
                // returned by getItemCount.
                DataBean1 bean = item.getList().get(position);
                GlideApp.with(mContext).load(bean.getGameicon()).into(nholder.mIvIcon);
                nholder.mTvName.setText(bean.getGamename());
                // For c_type 1 the row shows only the platform text and getPrice with two
                // decimals, so 12.5 becomes "12.50". Any other value appends a separator and the
                // server info, and shows getGoods_price as plain String.valueOf output.
                if (item.getC_type() == 1) {
                    nholder.mTvServer.setText("安卓");
                    nholder.mTvPrice.setText(String.format("%.2f", bean.getPrice()));
                } else {
                    nholder.mTvServer.setText("安卓" + "" + '\uFF5C' + bean.getServer_info());
                    nholder.mTvPrice.setText(String.valueOf(bean.getGoods_price()));
                }

                nholder.mClRootVeiw.setOnClickListener(v -> {
                    // c_type 1 opens the main trade detail page, otherwise the goods detail page
                    if (item.getC_type() == 1) {
                        // Copies the listing's fields into a TradeMainGoodInfoVo1, so the main
                        // details fragment gets the whole record rather than an id to look up.
                        TradeMainGoodInfoVo1 vo1 = new TradeMainGoodInfoVo1();
                        vo1.setInfo(bean.getInfo());
                        vo1.setGamename(bean.getGamename());
                        vo1.setGameicon(bean.getGameicon());
                        vo1.setGameSummary(bean.getGamesummary());
                        vo1.setIntroduce(bean.getIntroduce());
                        vo1.setPic1(bean.getPic1());
                        vo1.setPic2(bean.getPic2());
                        vo1.setPic3(bean.getPic3());
                        vo1.setPic4(bean.getPic4());
                        vo1.setPic5(bean.getPic5());
                        vo1.setPic6(bean.getPic6());
                        vo1.setPrice(bean.getPrice());
                        vo1.setSortHot(bean.getSortHot());
                        vo1.setTradeId(bean.getTrade_id());

                        // Navigation is skipped when no fragment is attached to this holder.
                        if (_mFragment != null) {
                            _mFragment.startFragment(OYTransactionMainDetailsFragment.newInstance(vo1));
                        }

                    } else {
                        if (_mFragment != null) {
                            // The goods detail page is opened with the gid converted to a string.
                            _mFragment.startFragment(OYTransactionDetailsFragment.newInstance(String.valueOf(bean.getGid())));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return item.getList().size();
            }


            // Finds the icon, name, server, price and root views in item_transaction_holder; the
            // root view is the one that takes the row click.
            class MyViewHolder extends RecyclerView.ViewHolder {
                private ShapeableImageView mIvIcon;
                private TextView mTvName;
                private TextView mTvServer;
                private TextView mTvPrice;
                private ConstraintLayout mClRootVeiw;

                public MyViewHolder(@NonNull View item) {
                    super(item);
                    mClRootVeiw = item.findViewById(R.id.cl_root_view);
                    mIvIcon = item.findViewById(R.id.iv_head);
                    mTvName = item.findViewById(R.id.tv_name);
                    mTvServer = item.findViewById(R.id.tv_server);
                    mTvPrice = item.findViewById(R.id.tv_price);
                }
            }
        });

        // The listener is set on every bind and replaces the previous one, so a tap always uses
        // the current item; it does nothing when the item has no more bean.
        holder.mTvMore.setOnClickListener(v -> {
            if (item.getMore() != null) {
                MarketPageBean1.MoreBean more = item.getMore();
                new OYAppJumpAction(_mFragment.getActivity()).jumpAction(new OYAppJumpInfoBean(more.getPage_type(), more.getJump_target(), null));
            }
        });

    }


}
