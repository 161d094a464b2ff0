/*
 * Sets Glide's app-wide default request options so that loaded images are neither kept in the
 * memory cache nor stored in the disk cache.
 */
package ir.lorlevio.hokm.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class CustomGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Individual requests can still override these defaults with their own options.
        builder.setDefaultRequestOptions(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }
}
