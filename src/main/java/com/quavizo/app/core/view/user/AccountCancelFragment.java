/*
 * Runs the account-cancel form. submit asks for confirmation in a dialog, and only the positive
 * button calls cancelAccount. That asks the view model to remove the account, and an accepted
 * reply logs the user out.
 */
package com.quavizo.app.core.view.user;

import androidx.appcompat.app.AlertDialog;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.view.OYFormFragment;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;

import account.UserManager;

/**
 * Account cancel: after a confirmation the server removes the account, and the app logs out.
 */
public class AccountCancelFragment extends OYFormFragment<OYCommunityViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_account_cancel;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_account_cancel_form;
    }

    @Override
    protected String getTitle() {
        return "注销账号";
    }

    @Override
    protected void submit() {
        // The dialog is the only path to cancelAccount; the negative button just closes it.
        new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("确定要注销账号吗？")
                .setPositiveButton("确定", (dialog, which) -> cancelAccount())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void cancelAccount() {
        mViewModel.cancelAccount(new SubmitCallback<BaseResponseVo>() {
            @Override
            protected void onAccepted(BaseResponseVo data) {
                // Runs only in onAccepted. The callback's other paths belong to SubmitCallback and
                // do not log out here.
                UserManager.getInstance().logout();
            }
        });
    }
}
