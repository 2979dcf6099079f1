/*
 * Notified when a user session starts or ends, with that user.
 */
package app.listener;

import com.telvovex.appcenter.api.entities.UserRespEntity;

public interface SessionListener {

    void onSessionStart(UserRespEntity user);

    void onSessionEnd(UserRespEntity user);
}
