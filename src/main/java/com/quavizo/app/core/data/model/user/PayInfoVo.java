package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.transaction.PayBeanVo;

/**
 * Reply of renting a game account: the page that takes the payment, as PayBeanVo carries it.
 */
public class PayInfoVo extends PayBeanVo {
}
