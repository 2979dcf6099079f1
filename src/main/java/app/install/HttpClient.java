/*
 * Shares one OkHttpClient through a lazily created singleton and offers three ways to send a
 * request. get sends a GET whose result is ignored. post sends a blocking form POST and returns
 * the body text. postAsync sends an asynchronous form POST and reports the result to an
 * HttpCallback. All three use the same client, so they share its connection pool and dispatcher
 * threads.
 */
package app.install;

import base.util.Analytics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import app.listener.HttpCallback;

public class HttpClient {
    /**
     * The field is volatile so that the double-checked locking in getInstance cannot hand another
     * thread a partly constructed instance.
     */
    public static volatile HttpClient instance;
    public final OkHttpClient client = new OkHttpClient();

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
     * Returns at once for an empty URL. The request itself is fire-and-forget: failures are
     * dropped, and onResponse only closes the response to release its connection.
     */
    public void get(final String urlStr) {
        if (Analytics.isEmpty(urlStr))
            return;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("GET", null);
        requestBuilder.url(urlStr);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }


    /**
     * Runs on the calling thread through execute, so Android rejects it on the main thread. A
     * non-2xx status still returns its body text. Only an IOException makes this return null.
     * Reading the body with string() also closes it.
     */
    public String post(String urlStr, FormBody body) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlStr);
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Both callbacks run on an OkHttp dispatcher thread, not the main thread, so the listener must
     * move any UI work to the main thread itself. onResponse passes on the body text whatever the
     * HTTP status code.
     */
    public void postAsync(String urlStr, FormBody body, HttpCallback listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlStr);
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                listener.onResponse(response.body().string());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }
        });
    }

}
