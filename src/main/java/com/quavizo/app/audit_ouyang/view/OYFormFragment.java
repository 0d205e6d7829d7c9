/*
 * Gives the account forms one shared flow. initView shows the content at once, sets the title from
 * getTitle and wires the submit button to submit(). Subclasses check fields with filled, read them
 * with text and pass a SubmitCallback, which wraps the request in a loading dialog and then either
 * closes the page or toasts the error.
 */
package com.quavizo.app.audit_ouyang.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.BaseVo;

import account.UserManager;
import callback.HttpCallback;
import toast.ToastUtil;

/**
 * Base of the account form pages: text fields and a submit button (R.id.btn_submit) under the
 * title getTitle(). A submit's reply shows a loading dialog while it runs; a reply the server
 * accepts shows its message and closes the page, any other shows its message as an error.
 */
public abstract class OYFormFragment<VM extends BaseViewModel> extends BaseFragment<VM> {

    protected abstract String getTitle();

    protected abstract void submit();

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // There is nothing to fetch before the form appears, so the content shows at once.
        showSuccess();
        initActionBackBarAndTitle(getTitle());
        // Each subclass layout must contain R.id.btn_submit for this listener to be set.
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * True when every field holds text; otherwise the first empty one's hint is the warning.
     */
    protected boolean filled(AppCompatEditText... fields) {
        // Stops at the first empty field, so only one warning shows; with no fields passed it
        // returns true.
        for (AppCompatEditText field : fields) {
            if (TextUtils.isEmpty(text(field))) {
                ToastUtil.warning(_mActivity, field.getHint());
                return false;
            }
        }
        return true;
    }

    protected static String text(AppCompatEditText field) {
        // Trimmed, so a field holding only spaces counts as empty.
        return field.getText().toString().trim();
    }

    /**
     * A submit's reply. Made as a subclass (an anonymous one will do) whose type argument names
     * the reply's class, which the view model parses the reply into.
     */
    protected abstract class SubmitCallback<T extends BaseVo> extends HttpCallback<T> {
        @Override
        public void onBefore() {
            loading("提交中...");
        }

        @Override
        public void onAfter() {
            loadingComplete();
        }

        @Override
        public void onSuccess(T data) {
            if (accepted(data)) {
                // Runs before pop(), so a result set in onAccepted is in place when the page
                // closes.
                onAccepted(data);
                ToastUtil.success(data.getMsg());
                pop();
            } else {
                // A refused reply keeps the page open with what the user typed.
                ToastUtil.error(_mActivity, data.getMsg());
            }
        }

        protected boolean accepted(T data) {
            return data.isStateOK();
        }

        /**
         * Runs before the page closes on an accepted reply.
         */
        protected void onAccepted(T data) {
        }
    }

    /**
     * A submit whose reply is the changed user: the cached user takes it and the page closes with
     * RESULT_OK, so the page that started it redraws.
     */
    protected class UserSubmitCallback extends SubmitCallback<LhhUserInfoVo> {
        @Override
        protected boolean accepted(LhhUserInfoVo data) {
            // A reply marked OK but carrying no user counts as refused, and its message shows as
            // an error.
            return data.isStateOK() && data.getData() != null;
        }

        @Override
        protected void onAccepted(LhhUserInfoVo data) {
            // Stored before the result is set, so the page that redraws reads the new user.
            UserManager.getInstance().saveUserInfo(data.getData());
            setFragmentResult(RESULT_OK, null);
        }
    }
}
