/*
 * Funnels image loads through the generated GlideApp, adding placeholder and rounded-corner
 * variants. Each call starts its own request bound to the given context.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import glide.GlideApp;
import glide.GlideRequests;

/**
 * Loads network images into ImageViews through the app's Glide (glide.GlideApp).
 * load, loadImage and display are the same plain load under the names the pages use.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * The Glide request manager for the context, the same as GlideApp.with(context).
     */
    public static GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    public static void load(Context context, String url, ImageView iv) {
        GlideApp.with(context).load(url).into(iv);
    }

    /**
     * Loads the url, showing the placeholder while loading and when the load fails.
     */
    public static void load(Context context, String url, ImageView iv, int placeholder) {
        // The same drawable covers both the loading and failed states.
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        load(context, url, iv);
    }

    public static void display(Context context, String url, ImageView iv) {
        load(context, url, iv);
    }

    /**
     * Loads the url center-cropped with 8dp rounded corners.
     */
    public static void loadRoundImage(Context context, String url, ImageView iv) {
        // 8dp converted to pixels and truncated to int, as RoundedCorners takes.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        // Cropping comes first so the corners are rounded on the final cropped bitmap; in the
        // other order the crop could cut the rounded corners away.
        GlideApp.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(iv);
    }
}
