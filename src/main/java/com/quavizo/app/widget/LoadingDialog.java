/*
 * Builds its spinner-and-text layout in code with no XML. The Builder collects options and applies
 * them in build(), and setMessage can change the text later, even while the dialog is showing.
 */
package com.quavizo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A blocking dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24dp converted to pixels and truncated; at density 2.0 that is 48px on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        content.addView(tvMessage);
        setContentView(content);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public static class Builder {
        private final Context context;
        /**
         * These defaults give an empty message and a dialog dismissed by back press or an outside
         * tap unless the caller changes them.
         */
        private String message = "";
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            // Android's setCanceledOnTouchOutside(true) also turns cancelable on. With
            // setCancelable(false), the dialog only stays uncancelable when cancelOutside is false
            // as well.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
