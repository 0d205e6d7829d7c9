package glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide generate GlideApp / GlideRequests in this package.
 */
@GlideModule
public final class AppGlide extends AppGlideModule {
}
