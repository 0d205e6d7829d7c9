/*
 * Shows a short message in a bubble popup beside an anchor view. The constructor inflates the
 * layout once and caches the bubble and text views. showNear then sets the text, measures the
 * content and picks a side. An anchor low on the screen gets the bubble above it, with one
 * background; any other anchor gets it below, with another. The location array is reused across
 * calls.
 */
package app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavizo.app.R;
import util.DensityUtil;

public class TipPopupWindow extends PopupWindow {
    private View contentView;

    /**
     * Reused buffer for getLocationOnScreen: x lands in [0], y in [1].
     */
    int[] location = new int[2];

    private Context context;

    private FrameLayout bubbleLayout;
    private TextView messageView;

    public TipPopupWindow(Context context) {
        this.context = context;
        setup();
    }

    private void setup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the root's layout_ attributes are not applied; size comes from the
        // WRAP_CONTENT values set below.
        contentView = inflater.inflate(2131493733, null);

        setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bubbleLayout = contentView.findViewById(R.id.bubble_layout);
        messageView = contentView.findViewById(R.id.tv_content);
    }


    public void showNear(View anchor, String message) {

        messageView.setText(message);

        anchor.getLocationOnScreen(location);

        // The popup is not laid out yet, so it is measured here to get the height used for placing
        // it above the anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int screenHeight = DensityUtil.getScreenHeight(context);

        // 锚点在屏幕下半部分时显示在其上方，否则显示在其下方
        if (location[1] > (screenHeight / 2) + 100) {
            bubbleLayout.setBackgroundResource(2131231237);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - contentView.getMeasuredHeight());
        } else {
            bubbleLayout.setBackgroundResource(2131231236);
            showAsDropDown(anchor, 0, 0);
        }
    }
}
