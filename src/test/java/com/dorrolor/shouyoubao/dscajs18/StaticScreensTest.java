/*
 * Launches each listed activity with Robolectric and compares the tag on the root view of its
 * content with a name built from the class name.
 */
package com.dorrolor.shouyoubao.dscajs18;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts each of the 18 static screens and checks that it shows its own layout. */
@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {
    /**
     * Adding a screen here requires its layout root to carry the matching tag.
     */
    private static final Class<?>[] SCREENS = {
        Bcueuo14Activity.class, Edelvd3Activity.class, Ekxcrk10Activity.class, Fncuaj9Activity.class,
        Hjanxh7Activity.class, Hwebyc2Activity.class, Hxjpxe4Activity.class, Kanqor17Activity.class,
        Kqjlfl11Activity.class, Nbmwwg6Activity.class, Nlgvdn13Activity.class, Pgveti8Activity.class,
        Plfxkp15Activity.class, Pugczb1Activity.class, Qjaqom12Activity.class, Vafzgf5Activity.class,
        Vrzdmq16Activity.class, Zvripa0Activity.class,
    };

    @Test
    public void eachScreenShowsItsOwnLayout() {
        for (Class<?> screen : SCREENS) {
            // The array holds Class<?>, hence the unchecked cast.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) screen);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Zvripa0Activity becomes zvripa0, and the expected tag ends in that name.
            String name = screen.getSimpleName().replace("Activity", "").toLowerCase();
            assertEquals("res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_" + name,
                    content.getChildAt(0).getTag());
        }
    }
}
