/*
 * Sends offer action events to an event log service through Retrofit, using one static
 * RequestEventBody that holds device, network, locale and app version details. If the body is
 * missing, it is built on a four-thread pool. reportOfferAction either waits for that build by
 * passing its ActionEvent in as the builder's callback, or fills and sends at once. Sending goes
 * through RequestExecutor.enqueueRequest on the same pool. getInstance creates the single instance
 * lazily with double-checked locking.
 */
package app.promo.sync;

import base.util.Analytics;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.api.entities.RequestEventBody;

import app.App2;
import app.api.services.EventLogApi;
import app.install.AppHelper;
import app.install.DeviceInfo;
import app.install.RequestExecutor;
import app.install.ScreenInfo;
import app.listener.DoneCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportManager {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed object.
     */
    public static volatile ReportManager instance;
    /**
     * Four worker threads shared by body building and request sending.
     */
    public final Executor executor = Executors.newFixedThreadPool(4);
    /**
     * Null until an EventBodyBuilder finishes; after that, ActionEvent overwrites its per-event
     * fields for each report.
     */
    public static RequestEventBody eventBody;

    public final EventLogApi api;
    public RequestExecutor store;

    /**
     * If no body exists yet, starts building one in the background with no callback, then sets up
     * the HTTP client.
     */
    public ReportManager() {
        if (eventBody == null) {
            executor.execute(new EventBodyBuilder(this,null));
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs no request or response data.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The event log's address is the setting event_log_url.
        retrofitBuilder.baseUrl(App2.getInstance().application.getString(R.string.event_log_url));
        retrofitBuilder.client(client);
        // Gson turns the event body into JSON and parses the ApiResponse.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        retrofitBuilder.addConverterFactory(converterFactory);
        api = retrofitBuilder.build().create(EventLogApi.class);

        // Requests run on the same four-thread pool used for body building.
        store = new RequestExecutor(null, executor);
    }

    /**
     * Sending is chained as builder, then ActionEvent, then the callback below, so a post never
     * goes out before the body exists and is filled.
     */
    public void reportOfferAction(
            int action,
            String appName,
            String packageName,
            String sensorPosition) {

        DoneCallback callback = new DoneCallback() {
            @Override
            public void onDone() {
                // Reads the body after ActionEvent has filled it, since this only runs as that
                // task's next step.
                Call<ApiResponse> call = api.postEvent(eventBody);

                store.enqueueRequest(call);
            }
        };

        // The application context is used so the task keeps no activity alive.
        Context context = App2.getInstance().application.getApplicationContext();

        ActionEvent task = new ActionEvent(
                this,
                action,
                packageName,
                appName,
                sensorPosition,
                context,
                callback);

        // While eventBody is null, a new builder is queued and calls task.onDone once the body
        // exists; otherwise the body is filled on the calling thread right away.
        if (eventBody == null) {
            prepareEventBody(task);

        } else {
            task.onDone();
        }
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            // The second null check stops two threads that both saw null from each constructing an
            // instance.
            synchronized (ImpressionReporter.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues a builder only while eventBody is null; if a body already exists, the callback is not
     * run at all.
     */
    public final void prepareEventBody(DoneCallback callback) {
        if (eventBody == null) {
            executor.execute(new EventBodyBuilder(this,callback));
        }
    }

    /**
     * Runs on the pool: it gathers device details into the static eventBody, then runs the
     * callback, if there is one.
     */
    public class EventBodyBuilder implements Runnable
    {
        public final DoneCallback callback;
        public EventBodyBuilder(ReportManager owner,DoneCallback callback){
            this.callback = callback;
        }
        @Override
        public void run() {
            Context ctx = App2.getInstance().application.getApplicationContext();
            RequestEventBody.Builder builder = new RequestEventBody.Builder(
                    DeviceInfo.getSimulationVersion(ctx),
                    DeviceInfo.getAndroidId(),
                    DeviceInfo.getUniqueId(App2.getInstance().application.getApplicationContext()),
                    DeviceInfo.getMacAddress()
            )
                    .setImsi(DeviceInfo.getSubscriberId(ctx))
                    .setImei(DeviceInfo.getDeviceId(ctx))
                    .setMnc(DeviceInfo.getMobileNetworkCode(ctx))
                    .setMcc(DeviceInfo.getMobileCountryCode(ctx))
                    .setTimezone(DeviceInfo.getTimeZoneName())
                    .setLanguage(DeviceInfo.getLanguageCode(ctx))
                    .setScreenSize(ScreenInfo.getScreenResolution(ctx))
                    .setOrientation(ctx.getResources().getConfiguration().orientation)
                    .setNetworkType(DeviceInfo.getNetworkType(ctx))
                    .setUseragent(DeviceInfo.getUserAgent(ctx))
                    .setClientVersion(AppHelper.getVersionCode(ctx))
                    .setClientVersionName(AppHelper.getVersionName(ctx));
            // Empty cached DeviceInfo fields fall back to Build values, which are written back so
            // later builds reuse them.
            if (Analytics.isEmpty(DeviceInfo.model)) DeviceInfo.model = Build.MODEL;
            builder = builder.setModel(DeviceInfo.model).setToken(DeviceInfo.getToken(ctx));
            // DeviceInfo.brand holds Build.VERSION.RELEASE here and is sent as the OS version.
            if (Analytics.isEmpty(DeviceInfo.brand)) DeviceInfo.brand = Build.VERSION.RELEASE;
            builder = builder.setOsVersion(DeviceInfo.brand);
            if (Analytics.isEmpty(DeviceInfo.manufacturer))
                DeviceInfo.manufacturer = Build.MANUFACTURER;
            builder = builder.setManufacturer(DeviceInfo.manufacturer);
            // ScreenInfo.orientation caches densityDpi and is sent as dpi; 0 means it is not set
            // yet.
            if (ScreenInfo.orientation == 0)
                ScreenInfo.orientation = ctx.getResources().getDisplayMetrics().densityDpi;
            builder = builder.setDpi(ScreenInfo.orientation)
                    .setSimOperatorName(DeviceInfo.getSimOperatorName(ctx));
            // DeviceInfo.osVersion holds Build.HARDWARE and is sent as the hardware.
            if (Analytics.isEmpty(DeviceInfo.osVersion))
                DeviceInfo.osVersion = Build.HARDWARE;
            builder = builder.setHardware(DeviceInfo.osVersion);

            // The body is published before the callback runs, so an ActionEvent callback always
            // finds a body to fill.
            eventBody = builder.build();
            String msg = new StringBuilder()
                    .append("RequestEventBody:")
                    .append(eventBody.toString())
                    .toString();
            // The callback runs on this pool thread, so the ActionEvent fills and sends from the
            // pool.
            if(callback!=null){
                callback.onDone();
                msg = new StringBuilder()
                        .append("after callback requestEventBody:")
                        .append(eventBody.toString())
                        .toString();
            }


        }

    }
}
