package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;

import account.UserManager;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Real-name certification: the real name and ID card go to the server, which stores them on the
 * user; the cached user then carries them and the page closes with RESULT_OK.
 */
public class OYCertificationFragment extends BaseFragment<OYCommunityViewModel> {

    private AppCompatEditText mEtRealName;
    private AppCompatEditText mEtIdCard;

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_certification;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_certification;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle("实名认证");
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Both fields are required; an empty one shows its hint as the warning.
        for (AppCompatEditText field : new AppCompatEditText[]{mEtRealName, mEtIdCard}) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtil.warning(_mActivity, field.getHint());
                return;
            }
        }
        mViewModel.certification(mEtRealName.getText().toString().trim(), mEtIdCard.getText().toString().trim(), new HttpCallback<LhhUserInfoVo>() {
            @Override
            public void onBefore() {
                loading("提交中...");
            }

            @Override
            public void onAfter() {
                loadingComplete();
            }

            @Override
            public void onSuccess(LhhUserInfoVo data) {
                if (data.isStateOK() && data.getData() != null) {
                    UserManager.getInstance().saveUserInfo(data.getData());
                    ToastUtil.success(data.getMsg());
                    setFragmentResult(RESULT_OK, null);
                    pop();
                } else {
                    ToastUtil.error(_mActivity, data.getMsg());
                }
            }
        });
    }
}
