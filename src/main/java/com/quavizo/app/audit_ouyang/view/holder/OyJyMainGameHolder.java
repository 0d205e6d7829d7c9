/*
 * Binds a home-page game section: a horizontal strip of game icons with one selectable entry, a
 * "more" link, and a vertical list of goods for the chosen game. Tapping an icon clears every
 * selection flag in the section's list, marks the tapped entry, redraws the strip and calls
 * getData on the host OYHomeFragment1 with that game id. The goods list is set only in the payload
 * overload of onBindViewHolder: it is filled when the item carries a non-empty transaction list
 * and hidden otherwise, together with the game "more" button. That button opens a list page for
 * the selected game. Selection state lives in the DataBean1 entries themselves, so it is kept
 * across rebinds of the same item.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.annotation.SuppressLint;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.R;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.data.JYHomeMainGameVo;
import com.quavizo.app.audit_ouyang.data.MarketPageBean1;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpAction;
import com.quavizo.app.audit_ouyang.jump.OYAppJumpInfoBean;
import com.quavizo.app.audit_ouyang.view.OYHomeFragment1;
import com.quavizo.app.audit_ouyang.view.OYTransactionMainDetailsFragment;
import com.quavizo.app.audit_ouyang.view.OYTransactionMainListFragment;
import com.quavizo.app.audit_ouyang.view.call.OyHomeClick1;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import java.util.List;

import util.DensityUtil;

import glide.GlideApp;

/**
 * @Description 游戏模块
 */
public class OyJyMainGameHolder extends BaseItemHolder<JYHomeMainGameVo, OyJyMainGameHolder.ViewHolder> {

    OyHomeClick1 mCall;

    public OyJyMainGameHolder(Context context, OyHomeClick1 call) {
        super(context);
        this.mCall = call;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ou_yang_jy_item_main_game_layout;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, final JYHomeMainGameVo item) {
        holder.mTvTitle.setText(item.getTitleVo().getTitle());
        if (item.getMore() != null && !TextUtils.isEmpty(item.getMore().getText())) {
            holder.mTvMore.setVisibility(View.VISIBLE);
            holder.mTvMore.setText(item.getMore().getText());
        } else {
            holder.mTvMore.setVisibility(View.GONE);
        }
        // A fresh adapter is created per bind and reads item.getList() at call time. The click
        // handler mutates those same entries, so the selection drawn here comes straight from
        // their isSelect flags.
        holder.mRecyclerViewGame.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return item.getList().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                MyViewHolder holder1 = (MyViewHolder) holder;
                DataBean1 dataBean = item.getList().get(position);
                // c_type 1 reads the icon from gameicon; every other type reads it from game_icon.
                if (item.getC_type() == 1) {
                    GlideApp.with(mContext)
                            .load(dataBean.getGameicon())
                            .into(holder1.mIvIcon);

                } else {
                    GlideApp.with(mContext)
                            .load(dataBean.getGame_icon())
                            .into(holder1.mIvIcon);
                }
                holder1.mTvName.setText(dataBean.getGamename());

                // The extra margin goes only on the row at layout position 0. 10 dp is converted
                // for the screen density, e.g. 30 px at density 3.0. The cast requires the root
                // view's layout params to be LinearLayout params.
                // 第一项增加左边距
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder1.mClRootVeiw.getLayoutParams();
                linearParams.leftMargin = holder.getLayoutPosition() == 0 ? DensityUtil.dp2px(OyJyMainGameHolder.this.mContext, 10) : 0;
                holder1.mClRootVeiw.setLayoutParams(linearParams);
                // The selected entry shows the icon background and a bold name. INVISIBLE rather
                // than GONE keeps the background's space, so selected and unselected cells keep
                // the same size.
                if (dataBean.isSelect()) {
                    holder1.mIvIconBg.setVisibility(View.VISIBLE);
                    holder1.mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder1.mIvIconBg.setVisibility(View.INVISIBLE);
                    holder1.mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // position is captured in the listener, which the lint suppression permits, and
                // the list is read again at click time.
                holder1.itemView.setOnClickListener(view -> {
                    // Single selection: every flag is cleared before the tapped one is set, e.g.
                    // tapping position 2 of [true, false, false] leaves [false, false, true].
                    for (int i = 0; i < item.getList().size(); i++) {
                        item.getList().get(i).setSelect(false);
                    }

                    item.getList().get(position).setSelect(true);

                    // Rebinds all cells so the previous selection loses its background and bold
                    // text.
                    notifyDataSetChanged();

                    // The host fragment is cast to OYHomeFragment1, so this holder only works
                    // inside that fragment; any other host makes the cast throw
                    // ClassCastException.
                    if (_mFragment != null) {
                        ((OYHomeFragment1) _mFragment).getData(item.getList().get(position).getGameid());
                    }

                });
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ou_yang_jy_item_main_game_layout__item_layout, parent, false));
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private ConstraintLayout mClRootVeiw;
                private ShapeableImageView mIvIconBg;
                private ShapeableImageView mIvIcon;
                private TextView mTvName;

                public MyViewHolder(View itemView) {
                    super(itemView);
                    mClRootVeiw = itemView.findViewById(R.id.cl_root_veiw);
                    mIvIconBg = itemView.findViewById(R.id.iv_icon_bg);
                    mIvIcon = itemView.findViewById(R.id.iv_icon);
                    mTvName = itemView.findViewById(R.id.tv_name);


                }
            }
        });

        // The jump is built from the page type and target with a null third argument; nothing
        // happens when more is null.
        holder.mTvMore.setOnClickListener(view -> {
            if (item.getMore() != null) {
                MarketPageBean1.MoreBean moreBean = item.getMore();
                OYAppJumpAction action = new OYAppJumpAction(_mFragment.getActivity());
                action.jumpAction(new OYAppJumpInfoBean(moreBean.getPage_type(), moreBean.getJump_target(), null));
            }
        });
        // Opens the goods list for each entry whose flag is set, passing type 1, the game name and
        // the game id parsed as an int. gameid must be a decimal integer string, or parseInt
        // throws NumberFormatException. When no entry is selected, nothing opens.
        holder.mTvGameMore.setOnClickListener(view -> {
            if (_mFragment != null) {
                for (DataBean1 item1 : item.getList()) {
                    if (item1.isSelect()) {
                        String gamename = item1.getGamename();
                        String gameid = item1.getGameid();
                        _mFragment.startFragment(OYTransactionMainListFragment.newInstance(1, gamename, Integer.parseInt(gameid)));
                    }

                }
            }
        });
    }

    /**
     * This is the partial-update path. After the base class handles the bind, any non-empty
     * payload list triggers a rebuild of the goods list; the payload contents themselves are not
     * inspected. With null or empty payloads, the goods list and game-more button are left as they
     * were.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, JYHomeMainGameVo item, List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads != null && payloads.size() > 0) {
            Log.e("OyJyGameHolder", "item.getTransactionList()");
            // A non-empty transaction list shows both the goods list and the game-more button and
            // installs a new adapter; a null or empty one hides both.
            if (item.getTransactionList() != null && item.getTransactionList().size() > 0) {
                holder.mTvGameMore.setVisibility(View.VISIBLE);
                holder.mRecyclerViewTransaction.setVisibility(View.VISIBLE);
                Log.e("OyJyGameHolder", "item.getTransactionList(): " + item.getTransactionList().size());
                holder.mRecyclerViewTransaction.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public int getItemCount() {
                        return item.getTransactionList().size();
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        MyViewHolder holder1 = (MyViewHolder) holder;
                        // vo is final, so the click lambda opens the details of the goods this
                        // cell was bound to, passing the whole object to the detail page.
                        final TradeMainGoodInfoVo1 vo = item.getTransactionList().get(position);

                        GlideApp.with(mContext).load(vo.getPic1()).into(holder1.mIvPic1);
                        // pic1 is always loaded. pic2 and pic3 load only when non-empty, else their
                        // view is cleared; both must be non-null because isEmpty() is called on them.
                        if ((!vo.getPic2().isEmpty()))
                            GlideApp.with(mContext).load(vo.getPic2()).into(holder1.mIvPic2);
                        else
                            GlideApp.with(mContext).clear(holder1.mIvPic2);
                        if ((!vo.getPic3().isEmpty()))
                            GlideApp.with(mContext).load(vo.getPic3()).into(holder1.mIvPic3);
                        else
                            GlideApp.with(mContext).clear(holder1.mIvPic3);

                        holder1.mTvGamename.setText(vo.getGamename());
                        holder1.mTvServer.setText("安卓");
                        // The platform label is fixed. The price goes through Float.valueOf and is
                        // shown with two decimals in the default locale, e.g. 8 becomes "8.00".
                        holder1.mTvPrice.setText(String.format("%.2f", Float.valueOf(vo.getPrice())));

                        holder1.mClRootVeiw.setOnClickListener(view -> {
                            if (_mFragment != null) {
                                _mFragment.startFragment(OYTransactionMainDetailsFragment.newInstance(vo));

                            }
                        });

                    }

                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // Each goods row is inflated without attaching to the parent, since the
                        // RecyclerView adds it.
                        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ou_yang_jy_main_5_item_main_item, parent, false));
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

                        public MyViewHolder(View itemView) {
                            super(itemView);
                            mClRootVeiw = itemView.findViewById(R.id.cl_root_veiw);
                            mIvPic1 = itemView.findViewById(R.id.iv_pic1);
                            mIvPic2 = itemView.findViewById(R.id.iv_pic2);
                            mIvPic3 = itemView.findViewById(R.id.iv_pic3);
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

    /**
     * Views of the outer card. The game strip gets a horizontal manager and the goods list the
     * default vertical one; both are set once here, while their adapters change per bind.
     */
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
            mRecyclerViewGame = itemView.findViewById(R.id.recyclerView_game);
            mRecyclerViewTransaction = itemView.findViewById(R.id.recyclerView_transaction);
            mTvGameMore = itemView.findViewById(R.id.tv_game_more);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OyJyMainGameHolder.this.mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerViewGame.setLayoutManager(linearLayoutManager);
            mRecyclerViewTransaction.setLayoutManager(new LinearLayoutManager(OyJyMainGameHolder.this.mContext));


        }
    }
}
