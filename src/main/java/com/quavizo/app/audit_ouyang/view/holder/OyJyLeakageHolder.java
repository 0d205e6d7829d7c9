/*
 * Binds one home-page section card: a title, an optional description, an optional "more" link and
 * a two-column grid of goods taken from the section's list. Each bind installs a fresh inner
 * adapter that closes over the bound item, so the grid always reflects that item's list and its
 * c_type. c_type decides both how a cell shows server and price and which detail page a tap opens.
 * The "more" link hands the section's page type and jump target to the app's jump action.
 * Navigation from a cell goes through _mFragment and is skipped when it is null.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.R;
import com.quavizo.app.audit_ouyang.data.DataBean1;
import com.quavizo.app.audit_ouyang.data.JYHomeLeakageVo;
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

public class OyJyLeakageHolder extends BaseItemHolder<JYHomeLeakageVo, OyJyLeakageHolder.ViewHolder> {

    OyHomeClick1 mCall;

    public OyJyLeakageHolder(Context context, OyHomeClick1 call) {
        super(context);
        this.mCall = call;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ou_yang_jy_item_leakage_layout;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Title and description are read from getTitleVo(), which must be non-null. The description
     * view is set to GONE when its text is null or empty, so no blank gap remains; the "more"
     * label likewise needs both a more object and non-empty text before it is shown.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, final JYHomeLeakageVo item) {
        holder.mTvTitle.setText(item.getTitleVo().getTitle());
        if (!TextUtils.isEmpty(item.getTitleVo().getDescription())) {
            holder.mTvDescription.setVisibility(View.VISIBLE);
            holder.mTvDescription.setText(item.getTitleVo().getDescription());

        } else {
            holder.mTvDescription.setVisibility(View.GONE);
        }
        if (item.getMore() != null && !TextUtils.isEmpty(item.getMore().getText())) {
            holder.mTvMore.setVisibility(View.VISIBLE);
            holder.mTvMore.setText(item.getMore().getText());
        } else {
            holder.mTvMore.setVisibility(View.GONE);
        }


        // A new adapter is set on every bind, so the grid's cells are rebuilt whenever the card is
        // rebound. The adapter reads item.getList() at call time; the list must be non-null, and
        // an empty list just yields an empty grid.
        holder.mRecyclerViewGame.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return item.getList().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyViewHolder holder1 = (MyViewHolder) holder;
                DataBean1 dataBean = item.getList().get(position);
                // Prefer the first entry of the picture list; when that list is null or empty,
                // fall back to the game icon.
                if (dataBean.getPic() != null && dataBean.getPic().size() >= 1) {
                    GlideApp.with(mContext)
                            .load(dataBean.getPic().get(0).getPic_path())
                            .into(holder1.mIvIcon);
                } else {
                    GlideApp.with(mContext)
                            .load(dataBean.getGameicon())
                            .into(holder1.mIvIcon);
                }
                holder1.mTvName.setText(dataBean.getGamename());
                // For c_type 1 the server line shows only the platform label and the price goes
                // through Float.valueOf and is printed with two decimals in the default locale,
                // e.g. 12.5 becomes "12.50". Any other type appends the server info after the
                // separator and prints goods_price unformatted.
                if (item.getC_type() == 1) {
                    holder1.mTvServer.setText("安卓");
                    holder1.mTvPrice.setText(String.format("%.2f", Float.valueOf(dataBean.getPrice())));

                } else {
                    holder1.mTvServer.setText("安卓｜" + dataBean.getServer_info());
                    holder1.mTvPrice.setText(String.valueOf(dataBean.getGoods_price()));

                }

                // The listener is set again on each cell bind and captures that bind's dataBean,
                // so a recycled cell opens the entry it currently shows.
                holder1.mLlRootVeiw.setOnClickListener(view -> {
                    if (item.getC_type() == 1) {
                        // For c_type 1 the detail page receives a whole value object, copied field
                        // by field from the list entry, rather than an id.
                        TradeMainGoodInfoVo1 vo = new TradeMainGoodInfoVo1();
                        vo.setInfo(dataBean.getInfo());
                        vo.setGamename(dataBean.getGamename());
                        vo.setGameicon(dataBean.getGameicon());
                        vo.setGameSummary(dataBean.getGamesummary());
                        vo.setIntroduce(dataBean.getIntroduce());
                        vo.setPic1(dataBean.getPic1());
                        vo.setPic2(dataBean.getPic2());
                        vo.setPic3(dataBean.getPic3());
                        vo.setPic4(dataBean.getPic4());
                        vo.setPic5(dataBean.getPic5());
                        vo.setPic6(dataBean.getPic6());
                        vo.setPrice(dataBean.getPrice());
                        vo.setSortHot(dataBean.getSortHot());
                        vo.setTradeId(dataBean.getTrade_id());
                        // With no host fragment the tap has no effect.
                        if (_mFragment != null) {
                            _mFragment.startFragment(OYTransactionMainDetailsFragment.newInstance(vo));

                        }
                    } else {
                        if (_mFragment != null) {
                            // Other types pass only the goods id, converted to a decimal string.
                            _mFragment.startFragment(OYTransactionDetailsFragment.newInstance(String.valueOf(dataBean.getGid())));


                        }
                    }

                });

            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because the RecyclerView attaches the cell
                // itself.
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ou_yang_jy_item_leakage_layout__item_layout, parent, false));
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private LinearLayout mLlRootVeiw;
                private ShapeableImageView mIvIcon;
                private TextView mTvName;
                private TextView mTvServer;
                private TextView mTvPrice;


                public MyViewHolder(View itemView) {
                    super(itemView);
                    mLlRootVeiw = itemView.findViewById(R.id.ll_root_veiw);
                    mIvIcon = itemView.findViewById(R.id.iv_icon);
                    mTvName = itemView.findViewById(R.id.tv_name);
                    mTvServer = itemView.findViewById(R.id.tv_server);
                    mTvPrice = itemView.findViewById(R.id.tv_price);


                }
            }
        });

        // The jump is built from the section's page type and target with null as the third
        // argument; nothing happens when more is null.
        holder.mTvMore.setOnClickListener(view -> {
            if (item.getMore() != null) {
                MarketPageBean1.MoreBean moreBean = item.getMore();
                OYAppJumpAction action = new OYAppJumpAction(_mFragment.getActivity());
                action.jumpAction(new OYAppJumpInfoBean(moreBean.getPage_type(), moreBean.getJump_target(), null));
            }
        });

    }


    /**
     * Views of the outer card. The grid's two-column layout manager is set once here, while its
     * adapter is replaced on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTvTitle;
        private TextView mTvDescription;
        private TextView mTvMore;
        private RecyclerView mRecyclerViewGame;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDescription = itemView.findViewById(R.id.tv_description);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mRecyclerViewGame = itemView.findViewById(R.id.recyclerView_game);
            mRecyclerViewGame.setLayoutManager(new GridLayoutManager(OyJyLeakageHolder.this.mContext, 2));
        }
    }
}
