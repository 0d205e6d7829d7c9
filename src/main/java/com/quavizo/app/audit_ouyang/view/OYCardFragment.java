/*
 * Reuses the welfare page with type fixed to 2, then retitles it "礼包" and hides the tab strip, so
 * only the gift card list remains.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;

/**
 * The "礼包" tab: the welfare page's gift card list on its own, paged the same way, a card
 * opening its game's gifts and activities.
 */
public class OYCardFragment extends OYWelfareFragment {

    /**
     * type 0 hides the back arrow, as on the welfare page.
     */
    public static OYCardFragment newInstance(int type) {
        OYCardFragment fragment = new OYCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigned before super.initView, so the inherited setup already sees 2.
        type = 2;
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_page_title)).setText("礼包");
        // Done after super.initView, once the inherited views are set up.
        findViewById(R.id.ll_welfare_tabs).setVisibility(View.GONE);
    }
}
