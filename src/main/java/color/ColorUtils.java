/*
 * Turns a color resource id into its ARGB value through ContextCompat, which resolves it the same
 * way on old and new Android versions.
 */
package color;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
