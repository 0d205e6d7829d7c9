/*
 * Collects a real name and an ID card number in two fields. On submit it sends both, trimmed,
 * through OYCommunityViewModel.certification and leaves the reply to UserSubmitCallback.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYCommunityViewModel;

/**
 * Real-name certification: the real name and ID card go to the server, which stores them on the
 * user; the cached user then carries them and the page closes with RESULT_OK.
 */
public class OYCertificationFragment extends OYFormFragment<OYCommunityViewModel> {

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
    protected String getTitle() {
        return "实名认证";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
    }

    @Override
    protected void submit() {
        // Fields are checked in this order, so with both empty the warning shows the real-name
        // hint; only emptiness is checked, not the ID card's format.
        if (filled(mEtRealName, mEtIdCard)) {
            mViewModel.certification(text(mEtRealName), text(mEtIdCard), new UserSubmitCallback());
        }
    }
}
