package app.image.loader;

import android.app.Activity;

import app.request.ImageRequestManager;

import com.bumptech.glide.Glide;

/**
 * Entry of the generated Glide API (GlideApp-style): request managers for a screen, as
 * ImageRequestManager.
 */
public final class GlideLoader {
    private GlideLoader() {
    }

    public static ImageRequestManager with(Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }
}
