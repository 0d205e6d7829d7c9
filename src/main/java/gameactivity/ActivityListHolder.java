/*
 * Binds one game-activity list row: its title, a time label built from the begin and end
 * timestamps, a newest badge, an action label, and click handling chosen by rebate_apply_type.
 * createViewHolder wraps a row view in ActivityViewHolder, which looks up its child views once.
 * onBindViewHolder then fills those views for each item and sets the row margins by position. Row
 * clicks go through the open*Url helpers, and action-button clicks go through handleRebateClick.
 * Both paths use the same type values 0 to 3 and both depend on the inherited _mFragment. Type 1
 * requires login and adds the uid and token from UserManager to rebate_url.
 */
package gameactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.BaseViewHolder;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.audit_ouyang.view.AopKefuCenterFragment;
import com.quavizo.app.utils.DataMaskUtils;
import util.DensityUtil;
import account.UserManager;

public class ActivityListHolder extends BaseItemHolder<GameActivityListVo.ItemBean, ActivityListHolder.ActivityViewHolder> {
    /**
     * Display density is read once, at construction. Margins in onBindViewHolder are converted
     * through DensityUtil.dp2px instead.
     */
    private float density;

    public ActivityListHolder(Context context) {
        super(context);
        // Uses the inherited mContext, which is available only after the super call above.
        density = DensityUtil.getDensity(mContext);
    }

    @Override
    public ActivityViewHolder createViewHolder(View view) {
        return new ActivityViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return 2131493213;
    }

    @Override
    protected void onBindViewHolder(ActivityViewHolder holder, GameActivityListVo.ItemBean bean) {
        // The last row (position listSize - 1, where listSize is inherited) gets 15dp side margins
        // and no bottom margin. Every other row also gets a 10dp bottom gap. Both branches set all
        // four margins, so a recycled row never keeps the spacing from its previous position.
        if (holder.getLayoutPosition() == (listSize - 1)) {
            // The cast requires itemLayout to sit directly inside a RelativeLayout in the row
            // layout; any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            params.setMargins(DensityUtil.dp2px(mContext, 15), 0, DensityUtil.dp2px(mContext, 15), 0);
            holder.itemLayout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            params.setMargins(DensityUtil.dp2px(mContext, 15), 0, DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 10));
            holder.itemLayout.setLayoutParams(params);
        }

        if (bean != null) {
            holder.titleView.setText(bean.getTitle());
            // Timestamps arrive in seconds. Appending "000" to the decimal text turns them into
            // milliseconds, so 1234 becomes 1234000 before formatting.
            holder.timeView.setText(DataMaskUtils.formatTime(Long.parseLong(bean.getCreate_time() + "000"), "yyyy-MM-dd HH:mm"));

            // Zero means "not set". Both set gives a limited-time range "MM月dd日-MM月dd日". Only
            // begin gives a long-term label "from" that day. Only end gives "until" that day.
            // Neither set gives the ongoing text. Every branch overwrites timeView.
            if (0 != bean.getBegin_time() && 0 != bean.getEnd_time()) {
                holder.timeView.setText("限时活动：" + DataMaskUtils.formatTime(Long.parseLong(bean.getBegin_time() + "000"), "MM月dd日") + "-" + DataMaskUtils.formatTime(Long.parseLong(bean.getEnd_time() + "000"), "MM月dd日"));
            } else if (0 != bean.getBegin_time() && 0 == bean.getEnd_time()) {
                holder.timeView.setText("长期活动：" + DataMaskUtils.formatTime(Long.parseLong(bean.getBegin_time() + "000"), "MM月dd日") + "起");
            } else if (0 == bean.getBegin_time() && 0 != bean.getEnd_time()) {
                holder.timeView.setText("限时活动：截至" + DataMaskUtils.formatTime(Long.parseLong(bean.getEnd_time() + "000"), "MM月dd日"));
            } else {
                holder.timeView.setText("长期活动：进行中");
            }

            // GONE rather than INVISIBLE, so a hidden badge takes up no space in the row.
            holder.newestBadge.setVisibility(bean.isIs_newest() ? View.VISIBLE : View.GONE);
            // The type picks the button label and the row's click target. All four handled types
            // use the same white text and the same background.
            if (bean.getRebate_apply_type() == 0) {
                holder.actionButton.setText("查看");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(2131231718);
                // The lambda captures this bean, so rebinding a recycled row replaces the listener
                // with one for the new item.
                holder.itemLayout.setOnClickListener(view -> {
                    openViewUrl(bean, view);
                });
            } else if (bean.getRebate_apply_type() == 1) {
                // 申请
                holder.actionButton.setText("申请");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(2131231718);
                holder.itemLayout.setOnClickListener(view -> {
                    openApplyUrl(bean, view);
                });
            } else if (bean.getRebate_apply_type() == 2) {
                // 自动发放
                holder.actionButton.setText("自动发放");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(2131231718);
                holder.itemLayout.setOnClickListener(view -> {
                    openAutoReleaseUrl(bean, view);
                });
            } else if (bean.getRebate_apply_type() == 3) {
                // 联系客服
                holder.actionButton.setText("联系客服");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(2131231718);
                holder.itemLayout.setOnClickListener(view -> {
                    // _mFragment is inherited and may be null; in that case the click does
                    // nothing.
                    if (_mFragment != null) {
                        _mFragment.startFragment(new AopKefuCenterFragment());
                    }
                });
            }

            // "strategy" entries hide statusView and every other entry shows it, so a recycled row
            // does not keep the state of its previous binding.
            if ("strategy".equals(bean.getNews_status())) {
                holder.statusView.setVisibility(View.GONE);
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
            }
        }
        // Set even when bean is null, because handleRebateClick checks for null itself.
        holder.actionButton.setOnClickListener(view -> {
            handleRebateClick(bean, view);
        });
    }

    /**
     * Opens the item's url, not rebate_url, in BrowserActivity, using the hosting fragment's
     * activity. No login check is made.
     */
    private void openViewUrl(GameActivityListVo.ItemBean bean, View view) {
        if (_mFragment != null)
            BrowserActivity.open(_mFragment.getActivity(), bean.getUrl());
    }

    private void openApplyUrl(GameActivityListVo.ItemBean bean, View view) {
        // If checkLogin returns false, nothing opens here.
        if (_mFragment != null && _mFragment.checkLogin()) {
            UserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
            // insert uid and token before the URL fragment
            String[] parts = bean.getRebate_url().split("#");
            // For example, "a?x=1#/p" becomes "a?x=1&uid=..&token=..#/p", and "a?x=1" without "#"
            // becomes "a?x=1&uid=..&token=..". Text after a second "#" is dropped.
            String url = parts[0] + "&uid=" + dataBean.getUid() + "&token=" + dataBean.getToken() + (parts.length > 1 ? "#" + parts[1] : "");
            BrowserActivity.openWithOptions(_mFragment.getActivity(), url, true, "", "", false);
        }

    }

    /**
     * Type 2 behaves like type 0: it opens the plain url without a login check.
     */
    private void openAutoReleaseUrl(GameActivityListVo.ItemBean bean, View view) {
        if (_mFragment != null)
            BrowserActivity.open(_mFragment.getActivity(), bean.getUrl());
    }

    /**
     * Gives the action button the same per-type outcomes as the row listeners set in
     * onBindViewHolder. Button and row lead to the same page, so a change to one branch should be
     * matched in the other.
     */
    private void handleRebateClick(GameActivityListVo.ItemBean bean, View view) {
        if (bean != null) {
            if (bean.getRebate_apply_type() == 0) {
                // 链接跳转
                if (_mFragment != null)
                    BrowserActivity.open(_mFragment.getActivity(), bean.getUrl());
            } else if (bean.getRebate_apply_type() == 1) {
                if (_mFragment != null && _mFragment.checkLogin()) {
                    UserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
                    // Builds the same uid and token URL as openApplyUrl: the query is added before
                    // the first "#" fragment.
                    String[] parts = bean.getRebate_url().split("#");
                    String url = parts[0] + "&uid=" + dataBean.getUid() + "&token=" + dataBean.getToken() + (parts.length > 1 ? "#" + parts[1] : "");
                    BrowserActivity.openWithOptions(_mFragment.getActivity(), url, true, "", "", false);
                }
            } else if (bean.getRebate_apply_type() == 2) {
                if (_mFragment != null)
                    BrowserActivity.open(_mFragment.getActivity(), bean.getUrl());
            } else if (bean.getRebate_apply_type() == 3) {
                if (_mFragment != null) {
                    _mFragment.startFragment(new AopKefuCenterFragment());
                }
            }

        }
    }

    /**
     * A non-static inner class. Each instance caches the child views of one row, so binding avoids
     * repeated findViewById calls.
     */
    public class ActivityViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView newestBadge;
        private TextView actionButton;
        private LinearLayout itemLayout;
        private LinearLayout statusView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            newestBadge = itemView.findViewById(R.id.tv_badge_newest);
            actionButton = itemView.findViewById(R.id.tv_action);
            itemLayout = itemView.findViewById(R.id.ll_item);
            // ly_status is the container that onBindViewHolder shows or hides depending on
            // news_status.
            statusView = itemView.findViewById(R.id.ly_status);
        }
    }

}
