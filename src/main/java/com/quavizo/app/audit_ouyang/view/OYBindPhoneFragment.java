/*
 * Shows the form for binding or changing the phone. newInstance packs whether a phone is bound and
 * its display text, and hasBindPhone reads that back to pick the title and decide whether the
 * current-number row shows. submit sends the trimmed number through bindPhone with a
 * UserSubmitCallback.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;

/**
 * Binds a phone to the account, or changes the bound one. On success the cached user carries the
 * new number and the page closes with RESULT_OK, so the page that started it redraws.
 */
public class OYBindPhoneFragment extends OYFormFragment<OYCommunityViewModel> {

    /**
     * Found in initView after the base setup; submit reads it.
     */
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

    private boolean hasBindPhone() {
        // False when there are no arguments, so a page made without newInstance acts as a first
        // binding.
        return getArguments() != null && getArguments().getBoolean("hasBindPhone");
    }

    @Override
    protected String getTitle() {
        return hasBindPhone() ? "更换手机号" : "绑定手机号";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TextView tvCurrentPhone = findViewById(R.id.tv_current_phone);
        if (hasBindPhone()) {
            // Arguments are non-null here because hasBindPhone returned true; the phone is shown
            // as passed, and a missing one prints "null".
            tvCurrentPhone.setText("当前手机号：" + getArguments().getString("phone"));
        } else {
            tvCurrentPhone.setVisibility(View.GONE);
        }
        mEtMobile = findViewById(R.id.et_mobile);
    }

    @Override
    protected void submit() {
        // Only emptiness is checked: an empty field warns with its hint and nothing is sent.
        if (filled(mEtMobile)) {
            mViewModel.bindPhone(text(mEtMobile), new UserSubmitCallback());
        }
    }
}
