/*
 * Subclass of j whose overrides each forward to inherited code and hand back this builder typed as
 * ImageRequestBuilder, so chained option calls keep this type instead of widening to j or
 * c.e.a.t.a_2. Most overrides cast the superclass result, which depends on that result being this
 * object or another ImageRequestBuilder. Four of them ignore the superclass result and return
 * this: the e_2, Object, String and c.e.a.l overloads. The constructor and clone add no state of
 * their own.
 */
package app.request;

import android.content.Context;

import c.e.a.h_2;
import c.e.a.j;
import c.e.a.p.f_2;
import c.e.a.p.g_2;
import c.e.a.p.l;
import c.e.a.p.n.k;
import c.e.a.p.p.c.m;
import c.e.a.t.e_2;

public class ImageRequestBuilder<TranscodeType> extends j implements Cloneable {

    /**
     * Passes all four arguments unchanged to j; ImageRequestManager.a(Class) supplies them.
     */
    public ImageRequestBuilder(c.e.a.c_2 glide, c.e.a.k requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast depends on the superclass clone producing an ImageRequestBuilder; any other
        // runtime type would throw ClassCastException here.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Not marked as an override, and it declares ImageRequestBuilder as its return type, so
     * callers need no cast, unlike the overrides below that declare c.e.a.t.a_2.
     */
    public ImageRequestBuilder<TranscodeType> a(c.e.a.t.a_2<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public j a(e_2 listener) {
        // The superclass return value is discarded, so the caller always gets this same instance
        // back.
        super.a(listener);
        return this;
    }

    @Override
    public c.e.a.t.a_2 b() {
        // The declared return type is still c.e.a.t.a_2, so a caller must cast to reach
        // builder-only methods; the cast here only checks the runtime type.
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public c.e.a.t.a_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public c.e.a.t.a_2 f() {
        return (ImageRequestBuilder) super.f();
    }

    @Override
    public c.e.a.t.a_2 g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public c.e.a.t.a_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public c.e.a.t.a_2 a(Class resourceClass) {
        return (ImageRequestBuilder) super.a(resourceClass);
    }

    @Override
    public c.e.a.t.a_2 b(int value) {
        return (ImageRequestBuilder) super.b(value);
    }

    @Override
    public c.e.a.t.a_2 a(k diskCacheStrategy) {
        return (ImageRequestBuilder) super.a(diskCacheStrategy);
    }

    @Override
    public c.e.a.t.a_2 b(boolean flag) {
        return (ImageRequestBuilder) super.b(flag);
    }

    @Override
    public c.e.a.t.a_2 a(m downsampleStrategy) {
        return (ImageRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public c.e.a.t.a_2 a(int value) {
        return (ImageRequestBuilder) super.a(value);
    }

    @Override
    public j a(Object model) {
        // As with the listener overload, this returns this, not the superclass result.
        super.a(model);
        return this;
    }

    @Override
    public j a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public c.e.a.t.a_2 a(int width, int height) {
        return (ImageRequestBuilder) super.a(width, height);
    }

    @Override
    public c.e.a.t.a_2 a(h_2 priority) {
        return (ImageRequestBuilder) super.a(priority);
    }

    @Override
    public c.e.a.t.a_2 a(g_2 option, Object value) {
        return (ImageRequestBuilder) super.a(option, value);
    }

    @Override
    public c.e.a.t.a_2 a(f_2 key) {
        return (ImageRequestBuilder) super.a(key);
    }

    @Override
    public c.e.a.t.a_2 a(float multiplier) {
        return (ImageRequestBuilder) super.a(multiplier);
    }

    @Override
    public c.e.a.t.a_2 a(boolean flag) {
        return (ImageRequestBuilder) super.a(flag);
    }

    @Override
    public c.e.a.t.a_2 a(l transform) {
        // Goes through the inherited two-argument overload with true as its second argument, not
        // through super.a(l), and casts that result back to this type.
        return (ImageRequestBuilder) a(transform, true);
    }

    @Override
    public j a(c.e.a.l transitionOptions) {
        // Returns this instead of the superclass result, so the chain stays on this builder.
        super.a(transitionOptions);
        return this;
    }
}
