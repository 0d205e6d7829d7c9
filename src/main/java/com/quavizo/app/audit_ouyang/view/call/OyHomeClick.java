/*
 * OyBannerHolder6 receives an implementation and passes it to its BImageAdapter6.
 */
package com.quavizo.app.audit_ouyang.view.call;

import com.quavizo.app.audit_ouyang.data.DataBean;

/**
 * A tap on a market module's item; the flag says what kind of tap it was ("ToMe" opens the user tab).
 */
public interface OyHomeClick {
    void onClickCall(String flag, DataBean data);
}
