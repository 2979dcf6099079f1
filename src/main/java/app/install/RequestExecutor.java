package app.install;

import app.data.dao.AppCacheDao;

import com.telvovex.appcenter.api.entities.ApiResponse;

import h.b_2;
import h.d_2;
import h.n;

import java.util.concurrent.Executor;

public class RequestExecutor {

    public RequestExecutor(AppCacheDao appCacheDao, Executor executor) {
    }

    /**
     * Both callbacks are empty, so enqueueing only sends the request and discards its outcome. The
     * constructor's arguments are not stored.
     */
    public void enqueueRequest(b_2<ApiResponse> call) {
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, n<ApiResponse> response) {

            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
            }
        });
    }

}
