/*
 * Shows short toasts from any page. Every named variant, whatever style its name suggests, ends in
 * the same show(Context, CharSequence) call, so success, error and warning messages all look
 * alike. Calls without a Context use App.getInstance().
 */
package toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavizo.app.App;

/**
 * Short toasts. The plain, success, error and warning styles are each reached under the names the
 * pages use; a call without a Context shows on the application.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    /**
     * Null or empty text shows nothing. Otherwise the toast is built on
     * context.getApplicationContext(), so context must be non-null whenever the text is non-empty.
     * A null context with empty text returns quietly.
     */
    public static void show(Context context, CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Relies on App.getInstance() having been set before the first call; the text check happens in
     * the two-argument overload.
     */
    public static void show(CharSequence msg) {
        show(App.getInstance(), msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        show(msg);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg);
    }

    /**
     * Resolves the string resource before the text check, so an unknown id throws before any toast
     * and an empty resource string shows nothing.
     */
    public static void showSuccess(Context context, int stringRes) {
        show(context, context.getString(stringRes));
    }

    public static void success(CharSequence msg) {
        show(msg);
    }

    public static void success(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showError(Context context, String msg) {
        show(context, msg);
    }

    public static void showErrorMessage(String msg) {
        show(msg);
    }

    public static void error(Context context, String msg) {
        show(context, msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showWarning(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void warning(Context context, CharSequence msg) {
        show(context, msg);
    }
}
