/*
 * Loads the user's VIP info in lazyLoad and draws it by hand. show sets the level label, rebuilds
 * one text row per level inside ll_vip_levels, and builds the growth line while walking the
 * levels. The loading state ends in onAfter whatever the outcome, and errors go to a toast.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.user.VipInfoVo;

import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The VIP page: the logged-in user's level and growth, the growth the next level needs, and every
 * level with its privileges, the reached ones highlighted.
 */
public class NewVipFragment extends BaseFragment<OYMainViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_new_vip;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_vip_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("VIP会员");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showLoading();
        mViewModel.getVipInfo(new HttpCallback<VipInfoVo>() {
            @Override
            public void onAfter() {
                showSuccess();
            }

            @Override
            public void onSuccess(VipInfoVo data) {
                // A reply with a bad state or no data shows its message and leaves the page
                // unfilled.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastUtil.showError(_mActivity, data.getMsg());
                    return;
                }
                show(data.getData());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showError(_mActivity, msg);
            }
        });
    }

    private void show(VipInfoVo.DataBean vip) {
        ((TextView) findViewById(R.id.tv_vip_level)).setText(vip.getLevel() > 0 ? "VIP" + vip.getLevel() : "普通用户");
        String growth = "成长值 " + vip.getGrowth();
        LinearLayout levels = findViewById(R.id.ll_vip_levels);
        // Clearing first keeps a second load from stacking duplicate rows.
        levels.removeAllViews();
        for (VipInfoVo.LevelBean level : vip.getLevels()) {
            // Only the level directly above the user's adds the gap. For example, a user at level
            // 2 with growth 320, where VIP3 needs 500, gets 180 appended. At the top level no row
            // matches, and the line shows growth alone.
            if (level.getLevel() == vip.getLevel() + 1) {
                growth += "，距 VIP" + level.getLevel() + " 还差 " + (level.getNeed() - vip.getGrowth());
            }
            TextView row = new TextView(_mActivity);
            row.setText("VIP" + level.getLevel() + "（成长值 " + level.getNeed() + "）：" + level.getPrivilege());
            // Levels the user has reached, up to and including the current one, get the highlight
            // colour.
            row.setTextColor(Color.parseColor(level.getLevel() <= vip.getLevel() ? "#5A28F3" : "#999999"));
            // 8 is scaled by density to get pixels, e.g. 24 px at density 3.
            row.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            levels.addView(row);
        }
        ((TextView) findViewById(R.id.tv_vip_growth)).setText(growth);
    }
}
