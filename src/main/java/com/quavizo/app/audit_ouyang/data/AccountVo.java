/*
 * Gson reads the reply's data as a plain string, which is null when the reply has none.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of the "get an account" call: data is the account name handed out.
 */
public class AccountVo extends BaseVo {
    private String data;

    public String getData() {
        return data;
    }
}
