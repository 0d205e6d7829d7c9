/*
 * Changes the password through a form. Submit checks that all three fields are filled and the two
 * new entries match, warning on a mismatch, then sends the old and new password. The reply is
 * handled by OYFormFragment's SubmitCallback, passed here as an empty anonymous subclass.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;

import toast.ToastUtil;

/**
 * Changes the password: the server checks the old one and keeps the new one for the next login.
 */
public class OYModifyPasswordFragment extends OYFormFragment<OYCommunityViewModel> {

    private AppCompatEditText mEtOldPassword;
    private AppCompatEditText mEtPassword;
    private AppCompatEditText mEtPasswordAgain;

    public static OYModifyPasswordFragment newInstance() {
        OYModifyPasswordFragment fragment = new OYModifyPasswordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_modify_password;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_modify_password;
    }

    @Override
    protected String getTitle() {
        return "修改密码";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
    }

    @Override
    protected void submit() {
        // Stops here when filled reports a missing field, so nothing is sent.
        if (!filled(mEtOldPassword, mEtPassword, mEtPasswordAgain)) {
            return;
        }
        String password = text(mEtPassword);
        // Only the two new entries are compared; the old password is checked by the server alone.
        if (!password.equals(text(mEtPasswordAgain))) {
            ToastUtil.warning(_mActivity, "两次输入的密码不一致");
            return;
        }
        mViewModel.modifyPassword(text(mEtOldPassword), password, new SubmitCallback<BaseResponseVo>() {
        });
    }
}
