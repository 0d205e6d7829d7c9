package com.quavizo.app.core.view.community.task;

import android.os.Bundle;
import android.widget.ImageView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;

/**
 * The task centre that the coupon panel links to. The platform serves no tasks yet, so it shows
 * the empty state under its title.
 */
public class TaskCenterFragment extends BaseFragment<BaseViewModel> {

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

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
        initActionBackBarAndTitle("任务中心");
        this.<ImageView>findViewById(R.id.iv_empty_data).setImageResource(R.mipmap.img_empty_data_1);
    }
}
