package app.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.RequestBody;
import com.telvovex.appcenter.api.entities.RomUpdateCheckBean;

import app.App2;
import app.api.services.MainApiService;
import app.install.AppHelper;
import app.install.DeviceInfo;
import app.install.ScreenInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service of the app center API, built on the base URL of the setting
 * api_base_url, and makes the request body each call sends: the device record and the call's
 * arguments (see {@link RequestBody}).
 */
public class ApiManager {

    public static volatile ApiManager instance;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final MainApiService apiService;
    public final RomService romService = new RomService();
    /**
     * The device record, read once on the first request.
     */
    public RequestBody.RequestParams requestParams;

    public ApiManager() {
        Context context = App2.getInstance().application;
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(MainApiService.class);
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    public MainApiService getApiService() {
        return apiService;
    }

    public RomService getRomService() {
        return romService;
    }

    /**
     * The JSON body of one call: the device record (logRecord), with screen size, orientation and
     * network type read now, and the call's arguments (queries).
     */
    public okhttp3.RequestBody createRequestBody(HashMap<String, Object> queries) {
        Context context = App2.getInstance().application;
        if (requestParams == null) {
            requestParams = readDeviceRecord(context);
        }
        RequestBody body = new RequestBody(requestParams);
        body.updateLogRecord(ScreenInfo.getScreenResolution(context),
                ScreenInfo.getOrientation(context), DeviceInfo.getNetworkType(context));
        body.setQueries(queries);
        return okhttp3.RequestBody.create(JSON, body.toString());
    }

    public static RequestBody.RequestParams readDeviceRecord(Context context) {
        RequestBody.RequestParams params = new RequestBody.RequestParams(
                DeviceInfo.getSimulationVersion(context),
                DeviceInfo.getAndroidId(),
                DeviceInfo.getUniqueId(context),
                DeviceInfo.getMacAddress());
        params.imsi = DeviceInfo.getSubscriberId(context);
        params.imei = DeviceInfo.getDeviceId(context);
        params.mnc = DeviceInfo.getMobileNetworkCode(context);
        params.mcc = DeviceInfo.getMobileCountryCode(context);
        params.timezone = DeviceInfo.getTimeZoneName();
        params.language = DeviceInfo.getLanguageCode(context);
        params.useragent = DeviceInfo.getUserAgent(context);
        params.clientVersion = AppHelper.getVersionCode(context);
        params.model = Build.MODEL;
        params.token = DeviceInfo.getToken(context);
        params.osVersion = Build.VERSION.RELEASE;
        params.devicePpi = context.getResources().getDisplayMetrics().densityDpi;
        params.deviceHwv = Build.HARDWARE;
        params.deviceMake = Build.MANUFACTURER;
        params.deviceCarrier = DeviceInfo.getSimOperatorName(context);
        return params;
    }

    /**
     * The ROM check: asks the address of the setting rom_check_url whether a game needs a newer
     * ROM or another OS bitness.
     */
    public class RomService {

        public Observable<RomUpdateCheckBean> checkRomUpdate(final String packageName) {
            return Observable.defer(() -> {
                HashMap<String, Object> queries = new HashMap<>();
                queries.put("packageName", packageName);
                String url = App2.getInstance().application.getString(R.string.rom_check_url);
                return apiService.checkRomUpdate(url, createRequestBody(queries));
            });
        }
    }
}
