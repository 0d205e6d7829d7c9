/*
 * Holders such as OyCardHolderItem call it with their simple class name as the tag.
 */
package com.quavizo.app.audit_ouyang.view.call;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A tap on a welfare row: the tag names the holder that was tapped, the bean is its item.
 */
public interface OyBaseVoClick {
    void onClickCall(String tag, BaseVo vo);
}
