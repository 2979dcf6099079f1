/*
 * Subclass of k whose builders come back as ImageRequestBuilder, either created directly in
 * a(Class) or cast from the superclass result. Before handing options to the superclass, it turns
 * any options object that is not an ImageRequestOptions into one.
 */
package app.request;

import android.content.Context;

import c.e.a.j;
import c.e.a.k;
import c.e.a.q.h_2;
import c.e.a.q.m;
import c.e.a.t.f_2;

/**
 * Request manager that hands out {@link ImageRequestBuilder} instances and
 * wraps applied options in {@link ImageRequestOptions}.
 */
public class ImageRequestManager extends k {

    public ImageRequestManager(c.e.a.c_2 glide, h_2 connectivityMonitor, m treeNode, Context context) {
        super(glide, connectivityMonitor, treeNode, context);
    }

    @Override
    public void a(f_2 requestOptions) {
        // Other option types are passed to a new ImageRequestOptions through its a(a_2) method, so
        // the superclass only receives that type.
        if (!(requestOptions instanceof ImageRequestOptions))
            requestOptions = new ImageRequestOptions().a(requestOptions);
        super.a(requestOptions);
    }

    @Override
    public j a(Class resourceClass) {
        // Uses the inherited fields b and c_4 with this manager as the request manager.
        return new ImageRequestBuilder<>(b, this, resourceClass, c_4);
    }

    @Override
    public j e() {
        return (ImageRequestBuilder) super.e();
    }

    @Override
    public j f() {
        return (ImageRequestBuilder) super.f();
    }

    @Override
    public j a(String string) {
        // Starts from the builder returned by f() and applies the string to it.
        return (ImageRequestBuilder) f().a(string);
    }
}
