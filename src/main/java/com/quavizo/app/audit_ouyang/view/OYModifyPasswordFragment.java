package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseResponseVo;

import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Changes the password: the server checks the old one and keeps the new one for the next login.
 */
public class OYModifyPasswordFragment extends BaseFragment<OYCommunityViewModel> {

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
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle("修改密码");
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Every field is required; an empty one shows its hint as the warning.
        for (AppCompatEditText field : new AppCompatEditText[]{mEtOldPassword, mEtPassword, mEtPasswordAgain}) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtil.warning(_mActivity, field.getHint());
                return;
            }
        }
        String password = mEtPassword.getText().toString().trim();
        if (!password.equals(mEtPasswordAgain.getText().toString().trim())) {
            ToastUtil.warning(_mActivity, "两次输入的密码不一致");
            return;
        }
        mViewModel.modifyPassword(mEtOldPassword.getText().toString().trim(), password, new HttpCallback<BaseResponseVo>() {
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
                    ToastUtil.success(data.getMsg());
                    pop();
                } else {
                    ToastUtil.error(_mActivity, data.getMsg());
                }
            }
        });
    }
}
