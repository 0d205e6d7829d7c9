package com.quavizo.app.core.view.user.newvip;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;

/**
 * Forward declaration for the pages that open it; the welfare issue writes the page.
 */
public class NewVipFragment extends BaseFragment<BaseViewModel> {
    @Override
    public int getLayoutResId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getContentResId() {
        return android.R.id.text1;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
