/*
 * Final subclass of f_2 whose overrides forward to the superclass and cast the result back to
 * ImageRequestOptions, so option chains that start here keep this type. ImageRequestManager
 * converts any other options object into this class before storing it. Only two overrides,
 * a(c.e.a.p.f_2) and a(c.e.a.t.a_2), declare ImageRequestOptions as their return type; the rest
 * still declare c.e.a.t.a_2. Two overrides, e() and a(l), do not call their super version.
 */
package app.request;

import c.e.a.h_2;
import c.e.a.p.g_2;
import c.e.a.p.l;
import c.e.a.p.n.k;
import c.e.a.p.p.c.m;
import c.e.a.t.f_2;

/**
 * Request options whose overrides return this type, so chained calls keep it.
 */
public final class ImageRequestOptions extends f_2 implements Cloneable {

    @Override
    public c.e.a.t.a_2 a() {
        return (ImageRequestOptions) super.a();
    }

    @Override
    public c.e.a.t.a_2 b(int value) {
        return (ImageRequestOptions) super.b(value);
    }

    @Override
    public c.e.a.t.a_2 clone() {
        // The cast depends on the superclass clone producing an ImageRequestOptions, otherwise it
        // throws ClassCastException.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public c.e.a.t.a_2 e() {
        // Sets the inherited field u directly and returns this, without running the superclass
        // e().
        u = true;
        return this;
    }

    @Override
    public c.e.a.t.a_2 f() {
        return (ImageRequestOptions) super.f();
    }

    @Override
    public c.e.a.t.a_2 g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    public c.e.a.t.a_2 h() {
        return (ImageRequestOptions) super.h();
    }

    @Override
    public c.e.a.t.a_2 a(Class resourceClass) {
        return (ImageRequestOptions) super.a(resourceClass);
    }

    @Override
    public c.e.a.t.a_2 b(boolean flag) {
        return (ImageRequestOptions) super.b(flag);
    }

    @Override
    public c.e.a.t.a_2 a(k diskCacheStrategy) {
        return (ImageRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public c.e.a.t.a_2 a(m downsampleStrategy) {
        return (ImageRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public c.e.a.t.a_2 a(int value) {
        return (ImageRequestOptions) super.a(value);
    }

    @Override
    public c.e.a.t.a_2 a(int width, int height) {
        return (ImageRequestOptions) super.a(width, height);
    }

    @Override
    public c.e.a.t.a_2 a(h_2 priority) {
        return (ImageRequestOptions) super.a(priority);
    }

    @Override
    public c.e.a.t.a_2 a(g_2 option, Object value) {
        return (ImageRequestOptions) super.a(option, value);
    }

    @Override
    public c.e.a.t.a_2 a(float multiplier) {
        return (ImageRequestOptions) super.a(multiplier);
    }

    @Override
    public c.e.a.t.a_2 a(boolean flag) {
        return (ImageRequestOptions) super.a(flag);
    }

    @Override
    public c.e.a.t.a_2 a(l transform) {
        // Routes through the inherited two-argument overload with true as the second argument
        // instead of super.a(l), then casts the result.
        return (ImageRequestOptions) a(transform, true);
    }

    @Override
    public ImageRequestOptions a(c.e.a.p.f_2 key) {
        // Declares ImageRequestOptions as its return type, so callers of this overload need no
        // cast.
        return (ImageRequestOptions) super.a(key);
    }

    @Override
    public ImageRequestOptions a(c.e.a.t.a_2<?> options) {
        // ImageRequestManager.a(f_2) calls this on a fresh instance to bring in options of another
        // type.
        return (ImageRequestOptions) super.a(options);
    }
}
