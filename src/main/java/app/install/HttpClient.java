/*
 * Wraps one shared client object, held by a lazily created instance. GET requests are sent with
 * their result discarded. POST requests run either synchronously, returning the body string or
 * null, or asynchronously, reporting to an ErrorListener such as LoginCallback.
 */
package app.install;

import b.v.v;

import e.a0;
import e.b0;
import e.g0;
import e.r;
import e.y;

import java.io.IOException;

import app.listener.ErrorListener;

public class HttpClient {
    /**
     * The volatile modifier supports the double-checked locking in getInstance, so another thread
     * never sees a partly constructed instance.
     */
    public static volatile HttpClient instance;
    public final y client = new y();

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget: returns at once when v.a accepts the URL, otherwise enqueues the request.
     * Failures are ignored, and a response is only closed.
     */
    public void get(final String urlStr) {
        if (v.a((CharSequence) urlStr))
            return;
        b0.a_2 requestBuilder = new b0.a_2();
        requestBuilder.a("GET", null);
        requestBuilder.a(urlStr);
        b0 request = requestBuilder.a();
        e.e_2 call = client.a(request);
        ((a0) call).a(new e.f_2() {
            @Override
            public void a(e.e_2 call, IOException e) {
            }

            @Override
            public void a(e.e_2 call, g0 response) {
                response.close();
            }
        });
    }


    /**
     * Returns the string from response.h.m(), or null when the call throws IOException.
     */
    public String post(String urlStr, r body) {
        b0.a_2 requestBuilder = new b0.a_2();
        requestBuilder.a(urlStr);
        requestBuilder.a("POST", body);
        b0 request = requestBuilder.a();
        a0 call = (a0) client.a(request);
        try {
            g0 response = call.b();
            return response.h.m();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The listener gets onMessage with the string from response.h.m(), or onError with the
     * IOException; nothing else is reported.
     */
    public void postAsync(String urlStr, r body, ErrorListener listener) {
        b0.a_2 requestBuilder = new b0.a_2();
        requestBuilder.a(urlStr);
        requestBuilder.a("POST", body);
        b0 request = requestBuilder.a();
        e.e_2 call = client.a(request);
        ((a0) call).a(new e.f_2() {
            @Override
            public void a(e.e_2 call, g0 response) {
                listener.onMessage(response.h.m());
            }

            @Override
            public void a(e.e_2 call, IOException e) {
                listener.onError(e);
            }
        });
    }

}
