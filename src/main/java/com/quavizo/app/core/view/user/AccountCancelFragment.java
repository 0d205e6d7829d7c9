package com.quavizo.app.core.view.user;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseResponseVo;

import account.UserManager;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Account cancel: after a confirmation the server removes the account, and the app logs out.
 */
public class AccountCancelFragment extends BaseFragment<OYCommunityViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_account_cancel;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_account_cancel_form;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle("注销账号");
        findViewById(R.id.btn_submit).setOnClickListener(v -> new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("确定要注销账号吗？")
                .setPositiveButton("确定", (dialog, which) -> cancelAccount())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show());
    }

    private void cancelAccount() {
        mViewModel.cancelAccount(new HttpCallback<BaseResponseVo>() {
            @Override
            public void onBefore() {
                loading("提交中...");
            }

            @Override
            public void onAfter() {
                loadingComplete();
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                if (data.isStateOK()) {
                    UserManager.getInstance().logout();
                    ToastUtil.success(data.getMsg());
                    pop();
                } else {
                    ToastUtil.error(_mActivity, data.getMsg());
                }
            }
        });
    }
}
