package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;

import account.UserManager;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Binds a phone to the account, or changes the bound one. On success the cached user carries the
 * new number and the page closes with RESULT_OK, so the page that started it redraws.
 */
public class OYBindPhoneFragment extends BaseFragment<OYCommunityViewModel> {

    private AppCompatEditText mEtMobile;

    /**
     * @param hasBindPhone whether a phone is bound now
     * @param phone        the bound phone as the caller shows it
     */
    public static OYBindPhoneFragment newInstance(boolean hasBindPhone, String phone) {
        Bundle args = new Bundle();
        args.putBoolean("hasBindPhone", hasBindPhone);
        args.putString("phone", phone);
        OYBindPhoneFragment fragment = new OYBindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_bind_phone;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_bind_phone_form;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        boolean hasBindPhone = getArguments() != null && getArguments().getBoolean("hasBindPhone");
        initActionBackBarAndTitle(hasBindPhone ? "更换手机号" : "绑定手机号");
        TextView tvCurrentPhone = findViewById(R.id.tv_current_phone);
        if (hasBindPhone) {
            tvCurrentPhone.setText("当前手机号：" + getArguments().getString("phone"));
        } else {
            tvCurrentPhone.setVisibility(View.GONE);
        }
        mEtMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.warning(_mActivity, mEtMobile.getHint());
            return;
        }
        mViewModel.bindPhone(mobile, new HttpCallback<LhhUserInfoVo>() {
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
