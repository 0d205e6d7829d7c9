/*
 * Reads the display metrics of the given context's resources for the density, the screen size and
 * the status bar height.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp-to-pixel conversion. The pages reach the dp conversion under three names
 * (dip2px, dp2px, dpToPx); all round to the nearest pixel.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10dp at density 2.75
        // is 27.5, giving 28. Negative values truncate toward zero, so -1dp at 2.75 gives -2.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The system status bar's height in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, and the check turns that
        // into a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
