package app.api.services;

import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.api.entities.RequestEventBody;

import h.t.l;

/**
 * Retrofit interface for sending event logs.
 */
public interface EventLogApi {

    /**
     * POSTs the body to a fixed path on the base URL of the Retrofit instance that builds this
     * interface.
     */
    @l("/log/v1/event")
    h.b_2<ApiResponse> postEvent(@h.t.a_2 RequestEventBody requestEventBody);
}
