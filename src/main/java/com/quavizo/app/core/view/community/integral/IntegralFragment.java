/*
 * Shows a titled page that holds nothing but the shared empty-data image. The layout is the
 * one-row empty placeholder used as a whole page. title() is the hook a subclass overrides to
 * rename the page.
 */
package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;
import android.widget.ImageView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;

/**
 * The points page that the coupon panel links to. The platform serves no points yet, so it shows
 * the empty state under its title. TaskCenterFragment is the same page under its own title.
 */
public class IntegralFragment extends BaseFragment<BaseViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.item_empty_data;
    }

    @Override
    public int getContentResId() {
        return R.id.iv_empty_data;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // title() is called here, so an override's text is what appears in the bar.
        initActionBackBarAndTitle(title());
        this.<ImageView>findViewById(R.id.iv_empty_data).setImageResource(R.mipmap.img_empty_data_1);
    }

    protected String title() {
        return "我的积分";
    }
}
