/*
 * Builds the contact list at run time as one TextView per contact inside the layout's list
 * container. lazyLoad shows the loading state and asks OYCommunityViewModel for the list. onAfter
 * then shows the content whatever the result, so a failed or empty reply leaves an empty page with
 * an error toast.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.data.KefuCenterVo;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;

import callback.HttpCallback;
import toast.ToastUtil;

/**
 * The customer-service centre: one row per contact the server lists ("客服QQ：..."). Open to
 * guests too.
 */
public class AopKefuCenterFragment extends BaseFragment<OYCommunityViewModel> {

    private LinearLayout mLlKefuList;

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_kefu_center;
    }

    @Override
    public int getContentResId() {
        return R.id.sv_kefu_center;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("客服中心");
        mLlKefuList = findViewById(R.id.ll_kefu_list);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showLoading();
        mViewModel.getKefuCenter(new HttpCallback<KefuCenterVo>() {
            @Override
            public void onAfter() {
                showSuccess();
            }

            @Override
            public void onSuccess(KefuCenterVo data) {
                // A refused reply and a missing list both count as failure, and the toast shows
                // the server's message.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastUtil.error(_mActivity, data.getMsg());
                    return;
                }
                for (KefuCenterVo.KefuItemVo item : data.getData()) {
                    TextView row = new TextView(_mActivity);
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // Vertical padding of 12 times density, truncated to an int; at density 3.0
                    // that is 36 px above and below.
                    row.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
                    // Name, full-width colon, value; a null part prints as "null" through string
                    // concatenation.
                    row.setText(item.getName() + "：" + item.getValue());
                    mLlKefuList.addView(row);
                }
            }
        });
    }
}
