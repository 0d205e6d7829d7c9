package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the account rental log.
 */
public class OYRentListVo extends BaseVo {
    private List<OYRentItemVo> data;

    public List<OYRentItemVo> getData() {
        return data;
    }

    /** One rental log entry. */
    public static class OYRentItemVo {
    }
}
