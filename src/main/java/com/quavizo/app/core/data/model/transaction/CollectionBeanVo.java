package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of collecting or uncollecting a trade good.
 */
public class CollectionBeanVo extends BaseVo {
}
