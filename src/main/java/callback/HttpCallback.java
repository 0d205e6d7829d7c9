/*
 * Request callback in which every hook except onSuccess is optional; the default onFailure shows
 * the message as an error toast, so a caller overrides it to handle failures some other way.
 */
package callback;

import toast.ToastUtil;

/**
 * Callback of one view-model request. BaseViewModel calls onBefore, then onSuccess with the reply
 * parsed into T (or onFailure when no reply could be read), then onAfter, all on the main thread.
 * A raw callback receives the reply as a BaseVo.
 */
public abstract class HttpCallback<T> {

    public void onBefore() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
        ToastUtil.showError(msg);
    }

    public void onAfter() {
    }
}
