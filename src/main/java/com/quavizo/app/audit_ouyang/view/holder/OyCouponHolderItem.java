/*
 * Reuses OyCouponHolderItem1 unchanged, passing the context and callback straight to its
 * constructor; only the runtime class differs.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;

import com.quavizo.app.audit_ouyang.view.call.OyBaseVoClick;

/**
 * The coupon row of the welfare page: OyCouponHolderItem1's row, whose taps reach the callback
 * with this class's name, "OyCouponHolderItem".
 */
public class OyCouponHolderItem extends OyCouponHolderItem1 {

    public OyCouponHolderItem(Context context, OyBaseVoClick call) {
        super(context, call);
    }
}
