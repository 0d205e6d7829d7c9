/*
 * Gives the order pages a shared pay step. A subclass states what the order pays for through
 * getPayAction and keeps the chosen method in PAY_TYPE. Once the server returns an order, it calls
 * doPay to open that order's pay page.
 */
package com.quavizo.app.core.view;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.transaction.PayBeanVo;
import com.quavizo.app.core.view.browser.BrowserActivity;

/**
 * Base of the order pages: the chosen pay type and the pay step.
 */
public abstract class BaseVmFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    /** 1 Alipay, 2 WeChat. */
    protected int PAY_TYPE = 1;

    /** What the order pays for; 1 is a purchase. */
    protected abstract int getPayAction();

    /**
     * Opens the pay page of the order the server created.
     */
    protected void doPay(PayBeanVo.DataBean order, float amount) {
        BrowserActivity.launch(_mActivity, order.getPay_url(), false, true);
    }
}
