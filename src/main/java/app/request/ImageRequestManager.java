package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link ImageRequestBuilder} instances and
 * wraps applied options in {@link ImageRequestOptions}.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are not already ImageRequestOptions are copied into a new ImageRequestOptions
     * first, so the stored options always have that type.
     */
    @Override
    protected synchronized void setRequestOptions(RequestOptions requestOptions) {
        if (!(requestOptions instanceof ImageRequestOptions))
            requestOptions = new ImageRequestOptions().apply(requestOptions);
        super.setRequestOptions(requestOptions);
    }

    /**
     * Always builds an ImageRequestBuilder, which the casts in asBitmap() and asDrawable() depend on.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Goes through asDrawable(), so string loads use whatever resource class asDrawable() sets up.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(String string) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(string);
    }
}
