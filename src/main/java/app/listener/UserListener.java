/*
 * Login result: the user response entity, on success or failure.
 */
package app.listener;

import com.telvovex.appcenter.api.entities.UserRespEntity;

public interface UserListener {

    void onLogin(UserRespEntity user);

    void onLoginFailed(UserRespEntity user);

}
