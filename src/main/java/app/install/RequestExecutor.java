/*
 * Hands a Retrofit call to enqueue so it runs asynchronously. The response and failure handlers
 * have empty bodies and the constructor keeps neither argument, so callers get no result back from
 * this class.
 */
package app.install;

import app.data.dao.AppCacheDao;

import com.telvovex.appcenter.api.entities.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.Executor;

public class RequestExecutor {

    public RequestExecutor(AppCacheDao appCacheDao, Executor executor) {
    }

    public void enqueueRequest(Call<ApiResponse> call) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

}
