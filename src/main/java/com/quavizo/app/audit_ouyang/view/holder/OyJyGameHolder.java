/*
 * Binds a home-feed section with a horizontal row of games and, after a partial update, a vertical
 * list of trade listings for the chosen game. The full bind sets the title, an optional "more"
 * link and the game row. Tapping a game marks it as the only selected one and asks the hosting
 * OYHomeFragment1 to load that game's transactions. The payload bind then shows or hides the
 * listing list and its "more" button from item.getTransactionList(). The "game more" button opens
 * the full transaction list, using the selected game id and name that the fragment holds. Several
 * paths cast _mFragment to OYHomeFragment1, so this holder needs that fragment type as its host.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.data.JYHomeGameVo;
import com.quavizo.app.audit_ouyang.data.MarketPageBean1;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.audit_ouyang.view.OYHomeFragment1;
import com.quavizo.app.audit_ouyang.view.OYTransactionDetailsFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionListFragment;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick1;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;

import java.util.List;

import util.DensityUtil;

import com.bumptech.glide.Glide;

public class OyJyGameHolder extends BaseItemHolder<JYHomeGameVo, OyJyGameHolder.ViewHolder> {

    OyHomeClick1 mCall;

    public OyJyGameHolder(Context context, OyHomeClick1 call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_home_jy_game1;
    }

    @Override
    public OyJyGameHolder.ViewHolder createViewHolder(View view) {
        return new OyJyGameHolder.ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(OyJyGameHolder.ViewHolder viewHolder, JYHomeGameVo item) {

        viewHolder.mTvTitle.setText(item.getTitleVo().getTitle());
        // The "more" text is shown only when a more object exists and its text is non-empty.
        // Otherwise it is set to GONE, so it takes no space.
        if (item.getMore() != null && !TextUtils.isEmpty(item.getMore().getText())) {
            viewHolder.mTvMore.setVisibility(View.VISIBLE);
            viewHolder.mTvMore.setText(item.getMore().getText());
        } else {
            viewHolder.mTvMore.setVisibility(View.GONE);
        }


        // A new adapter is built on every bind and reads item.getList() directly. Because of that,
        // the selection flags stored on the DataBean1 objects survive a rebind.
        RecyclerView.Adapter gameAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.oy_item_children_hotgame1, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyViewHolder viewHolder = (MyViewHolder) holder;
                DataBean1 item1 = item.getList().get(position);
                // A c_type of 1 takes the icon from getGameicon; any other value takes it from
                // getGame_icon.
                if (item.getC_type() == 1) {
                    Glide.with(mContext).load(item1.getGameicon()).into(viewHolder.mIvIcon);
                } else {
                    Glide.with(mContext).load(item1.getGame_icon()).into(viewHolder.mIvIcon);
                }
                viewHolder.mTvName.setText(item1.getGamename());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mClRootVeiw.getLayoutParams();
                // The margin is set on every bind: 10 dp for position 0 and 0 for all others.
                // Setting both cases matters because recycled views would otherwise keep a
                // first-item margin.
                layoutParams.leftMargin = holder.getLayoutPosition() == 0 ? DensityUtil.dip2px(mContext, 10) : 0;
                viewHolder.mClRootVeiw.setLayoutParams(layoutParams);
                if (item1.isSelect()) {
                    viewHolder.mIvIconBg.setVisibility(View.VISIBLE);
                    viewHolder.mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    // INVISIBLE rather than GONE keeps the background's space, so icons and names
                    // do not shift when the selection moves.
                    viewHolder.mIvIconBg.setVisibility(View.INVISIBLE);
                    viewHolder.mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                // A tap clears every flag and then sets the tapped one, so at most one game is
                // selected afterwards. The position is the one captured at bind time.
                // notifyDataSetChanged redraws the whole row. The fragment is then asked to load
                // transactions for that game. A host that is not OYHomeFragment1 throws
                // ClassCastException here.
                viewHolder.itemView.setOnClickListener(v -> {
                    for (int i = 0; i < item.getList().size(); i++) {
                        item.getList().get(i).setSelect(false);
                    }
                    item.getList().get(position).setSelect(true);
                    notifyDataSetChanged();
                    if (_mFragment != null) {
                        ((OYHomeFragment1) _mFragment).getTransactionList(item.getList().get(position).getGameid(), item.getList().get(position).getGamename());
                    }
                });


            }

            @Override
            public int getItemCount() {
                return item.getList().size();
            }


            class MyViewHolder extends RecyclerView.ViewHolder {

                private ConstraintLayout mClRootVeiw;
                private ShapeableImageView mIvIconBg;
                private ShapeableImageView mIvIcon;
                private TextView mTvName;

                public MyViewHolder(@NonNull View itemView) {
                    super(itemView);
                    mClRootVeiw = itemView.findViewById(R.id.cl_root_view);
                    mIvIconBg = itemView.findViewById(R.id.iv_icon_bg);
                    mIvIcon = itemView.findViewById(R.id.iv_icon);
                    mTvName = itemView.findViewById(R.id.tv_name);
                }
            }
        };
        viewHolder.mRecyclerViewGame.setAdapter(gameAdapter);

        viewHolder.mTvMore.setOnClickListener(v -> {
            // Jumps only when a more object exists, passing its page_type and jump_target with
            // null as the third argument.
            if (item.getMore() != null) {
                MarketPageBean1.MoreBean more = item.getMore();
                OYAppJumpAction jumpAction = new OYAppJumpAction(_mFragment.getActivity());
                OYAppJumpInfoBean jumpInfo = new OYAppJumpInfoBean(more.getPage_type(), more.getJump_target(), null);
                jumpAction.jumpAction(jumpInfo);
            }
        });


        viewHolder.mTvGameMore.setOnClickListener(v -> {
            if (_mFragment != null) {
                // Reads the selection stored on the fragment, not on this row. The button acts
                // only when both id and name are non-empty. The id must parse as an int: for
                // example, "1024" becomes 1024, while any non-integer text throws
                // NumberFormatException.
                String selectGameId = ((OYHomeFragment1) _mFragment).selectGameId;
                String selectGameName = ((OYHomeFragment1) _mFragment).selectGameName;
                if (!TextUtils.isEmpty(selectGameId) && !TextUtils.isEmpty(selectGameName)) {
                    _mFragment.startFragment(OYTransactionListFragment.newInstance(1, selectGameName, Integer.parseInt(selectGameId)));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, JYHomeGameVo item, List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads != null && payloads.size() > 0) {
            Log.e("OyJyGameHolder", "item.getTransactionList()");
            // A null or empty transaction list hides both the list and the "game more" button.
            if (item.getTransactionList() != null && item.getTransactionList().size() > 0) {
                holder.mTvGameMore.setVisibility(View.VISIBLE);
                holder.mRecyclerViewTransaction.setVisibility(View.VISIBLE);
                Log.e("OyJyGameHolder", "item.getTransactionList(): " + item.getTransactionList().size());
                // A new adapter is set on each payload bind, and getItemCount reads the item's
                // list on every call.
                holder.mRecyclerViewTransaction.setAdapter(new RecyclerView.Adapter() {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.oy_item_children_hotgame_jy_transaction, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        MyViewHolder viewHolder = (MyViewHolder) holder;
                        TradeGoodInfoVo1 item1 = item.getTransactionList().get(position);
                        // Up to three pictures are bound in order, and any extra pictures are
                        // ignored. All three views are cleared first, so with fewer than three the
                        // remaining ones show nothing.
                        Glide.with(mContext).clear(viewHolder.mIvPic1);
                        Glide.with(mContext).clear(viewHolder.mIvPic2);
                        Glide.with(mContext).clear(viewHolder.mIvPic3);
                        if (item1.getPic() != null && item1.getPic().size() == 1) {
                            Glide.with(mContext).load(item1.getPic().get(0).getPic_path()).into(viewHolder.mIvPic1);
                        } else if (item1.getPic() != null && item1.getPic().size() == 2) {
                            Glide.with(mContext).load(item1.getPic().get(0).getPic_path()).into(viewHolder.mIvPic1);
                            Glide.with(mContext).load(item1.getPic().get(1).getPic_path()).into(viewHolder.mIvPic2);
                        } else if (item1.getPic() != null && item1.getPic().size() >= 3) {
                            Glide.with(mContext).load(item1.getPic().get(0).getPic_path()).into(viewHolder.mIvPic1);
                            Glide.with(mContext).load(item1.getPic().get(1).getPic_path()).into(viewHolder.mIvPic2);
                            Glide.with(mContext).load(item1.getPic().get(2).getPic_path()).into(viewHolder.mIvPic3);
                        }
                        viewHolder.mTvGamename.setText(item1.getGamename());
                        // Adds a fixed prefix before the listing's server info.
                        viewHolder.mTvServer.setText("安卓｜" + item1.getServer_info());
                        // The price string is parsed as a float and shown with two decimals, so
                        // "12.5" becomes "12.50" and "8" becomes "8.00". A non-numeric price
                        // throws NumberFormatException. String.format uses the default locale, so
                        // the decimal separator follows it.
                        float goodsPrice = Float.parseFloat(item1.getGoods_price());
                        viewHolder.mTvPrice.setText(String.format("%.2f", goodsPrice));
                        viewHolder.mClRootVeiw.setOnClickListener(v -> {
                            String gameid = item1.getGameid();
                            String gid = "";
                            if (gameid.contains(".")) {
                                gid = gameid.substring(0, gameid.indexOf("."));
                            }
                            // Opens the detail page keyed by the listing's gid.
                            if (_mFragment != null) {
                                _mFragment.startFragment(OYTransactionDetailsFragment.newInstance(item1.getGid()));
                            }

                        });
                    }

                    @Override
                    public int getItemCount() {
                        return item.getTransactionList().size();
                    }


                    class MyViewHolder extends RecyclerView.ViewHolder {
                        private ConstraintLayout mClRootVeiw;
                        private ShapeableImageView mIvPic1;
                        private ShapeableImageView mIvPic2;
                        private ShapeableImageView mIvPic3;
                        private TextView mTvGamename;
                        private TextView mTvServer;
                        private LinearLayout mLlPrice;
                        private TextView mTvPrice;

                        public MyViewHolder(@NonNull View itemView) {
                            super(itemView);
                            mClRootVeiw = itemView.findViewById(R.id.cl_root_view);
                            mIvPic1 = itemView.findViewById(R.id.iv_pic_1);
                            mIvPic2 = itemView.findViewById(R.id.iv_pic_2);
                            mIvPic3 = itemView.findViewById(R.id.iv_pic_3);
                            mTvGamename = itemView.findViewById(R.id.tv_gamename);
                            mTvServer = itemView.findViewById(R.id.tv_server);
                            mLlPrice = itemView.findViewById(R.id.ll_price);
                            mTvPrice = itemView.findViewById(R.id.tv_price);
                        }
                    }
                });
            } else {
                holder.mRecyclerViewTransaction.setVisibility(View.GONE);
                holder.mTvGameMore.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView mTvTitle;
        private TextView mTvMore;
        private RecyclerView mRecyclerViewGame;
        private RecyclerView mRecyclerViewTransaction;
        private TextView mTvGameMore;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mRecyclerViewGame = itemView.findViewById(R.id.rv_game);
            mRecyclerViewTransaction = itemView.findViewById(R.id.rv_transaction);
            mTvGameMore = itemView.findViewById(R.id.tv_game_more);

            // The game row scrolls horizontally and the transaction list vertically. Both layout
            // managers are set once per holder, so each bind only swaps the adapters.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerViewGame.setLayoutManager(linearLayoutManager);
            mRecyclerViewTransaction.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
