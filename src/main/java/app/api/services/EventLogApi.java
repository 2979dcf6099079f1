/*
 * Declares one endpoint that posts a RequestEventBody to the event log route and returns a call
 * yielding an ApiResponse.
 */
package app.api.services;

import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.api.entities.RequestEventBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventLogApi {

    @POST("/log/v1/event")
    Call<ApiResponse> postEvent(@Body RequestEventBody requestEventBody);
}
