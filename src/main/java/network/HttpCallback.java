/*
 * Narrows the parent callback's type to BaseVo subclasses. It declares onSuccess abstract again,
 * so every subclass must implement it.
 */
package network;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The request callback for callers that take the reply as a BaseVo when used raw.
 */
public abstract class HttpCallback<T extends BaseVo> extends callback.HttpCallback<T> {

    @Override
    public abstract void onSuccess(T data);
}
