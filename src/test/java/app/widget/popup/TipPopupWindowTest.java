/*
 * Checks that the tip popup picks its bubble art by the anchor's place on screen: a bubble above
 * an anchor near the bottom, and one below an anchor at the top.
 */
package app.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class TipPopupWindowTest {

    /** Shows the tip near an anchor at the given height and gives the bubble's art. */
    private static int bubbleFor(MainActivity activity, float anchorY) {
        // Each call adds a new 100 by 40 anchor to the activity's container; the translation moves
        // it without changing its layout.
        View anchor = new View(activity);
        ((FrameLayout) activity.findViewById(R.id.fl_container)).addView(anchor, new FrameLayout.LayoutParams(100, 40));
        anchor.setTranslationY(anchorY);
        TipPopupWindow tip = new TipPopupWindow(activity);
        tip.showNear(anchor, "每日限领一次");
        assertTrue(tip.isShowing());
        assertEquals("每日限领一次", ((TextView) tip.getContentView().findViewById(R.id.tv_content)).getText().toString());
        // The resource id the bubble's background drawable was created from, read through
        // Robolectric's shadow.
        int art = shadowOf(tip.getContentView().findViewById(R.id.bubble_layout).getBackground()).getCreatedFromResId();
        // Dismissed before returning so the next call starts with no popup showing.
        tip.dismiss();
        return art;
    }

    @Test
    public void theTipShowsItsMessageAboveALowAnchorAndBelowAHighOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.bg_tip_popup_above, bubbleFor(activity, DensityUtil.getScreenHeight(activity) - 50));
        assertEquals(R.drawable.bg_tip_popup_below, bubbleFor(activity, 0));
    }
}
