/*
 * Wraps a caller-built view in a bare dialog window and sizes and places that window from the
 * constructor's arguments.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows the given content view at the given size and gravity, with no title and
 * no frame of its own: the content view draws the whole dialog.
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, View content, int width, int height, int gravity) {
        super(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the content view's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width and height can be pixel sizes or the LayoutParams constants MATCH_PARENT and
            // WRAP_CONTENT.
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }
}
