/*
 * Hosts two child lists in R.id.fl_record_pages and switches between them with two text tabs,
 * starting at the index in the "tab" argument. Both the first display and every tap go through
 * select. It restyles both labels and, in one child transaction, adds the chosen list on first
 * use, shows it on later uses and hides the other list if it exists.
 */
package com.quavizo.app.audit_ouyang.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;

/**
 * The user's trade records in two tabs: 0 the trade goods they collected, 1 their orders (the
 * goods they buy or sell). Each tab is an OYTransactionRecordListFragment, made when first shown.
 */
public class OYTransactionRecordFragment1 extends BaseFragment<OYMainViewModel> {
    /**
     * One list per tab index, null until that tab is first selected; after that it is kept and
     * only shown or hidden.
     */
    private final OYTransactionRecordListFragment[] mPages = new OYTransactionRecordListFragment[2];
    /**
     * Same index order as mPages; select indexes both arrays in one loop over mPages.length.
     */
    private TextView[] mTabs;

    public static OYTransactionRecordFragment1 newInstance(int tab) {
        OYTransactionRecordFragment1 fragment = new OYTransactionRecordFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_transaction_record;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_record_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("交易记录");
        mTabs = new TextView[]{findViewById(R.id.tv_tab_collect), findViewById(R.id.tv_tab_order)};
        for (int i = 0; i < mTabs.length; i++) {
            // Effectively final copy of i, so the lambda can capture it.
            int tab = i;
            mTabs[i].setOnClickListener(v -> select(tab));
        }
        // Without arguments or without a "tab" key, the first tab, 0, is shown.
        select(getArguments() == null ? 0 : getArguments().getInt("tab", 0));
    }

    /**
     * Shows the tab's list (type tab + 1) and hides the other; the chosen tab is bold #232323.
     */
    private void select(int tab) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            mTabs[i].setTypeface(Typeface.defaultFromStyle(i == tab ? Typeface.BOLD : Typeface.NORMAL));
            mTabs[i].setTextColor(Color.parseColor(i == tab ? "#232323" : "#999999"));
            // For example, tab 1 on its first selection gets a list of type 2.
            if (i == tab && mPages[i] == null) {
                mPages[i] = OYTransactionRecordListFragment.newInstance(i + 1);
                ft.add(R.id.fl_record_pages, mPages[i]);
            } else if (i == tab) {
                ft.show(mPages[i]);
            } else if (mPages[i] != null) {
                ft.hide(mPages[i]);
            }
        }
        ft.commit();
    }
}
