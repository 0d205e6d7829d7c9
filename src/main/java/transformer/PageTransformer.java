/*
 * Scales each banner page vertically by its distance from the centre.
 */
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Banner page transformer: the centred page is full size, its neighbours shrink towards
 * MIN_SCALE as they move away.
 */
public class PageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 gives 1, 0.5 gives 0.925, and any |position| of 1 or more is floored at 0.85;
        // the width is never changed.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleY(scale);
    }
}
