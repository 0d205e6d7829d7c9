/*
 * Same shape as OyHomeClick, but the item is a DataBean1.
 */
package com.quavizo.app.audit_ouyang.view.call;

import com.quavizo.app.audit_ouyang.data.DataBean1;

/**
 * A tap on an item of the trade-home modules.
 */
public interface OyHomeClick1 {
    void onClickCall(String flag, DataBean1 data);
}
