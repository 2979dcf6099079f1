/*
 * Parses the token endpoint's JSON reply and, when it holds a non-empty access_token, copies the
 * four token fields into a UserInfoEntity. It then posts access_token and openid to the manager's
 * baseUrl plus "api/user_info", and a UserInfoCallback built with the same manager and entity
 * handles the reply. An empty token, a JSON parse error and a transport failure each end in
 * Analytics.notifyLoginFailed with the manager cast to UserListener, so the manager must implement
 * that interface or the cast throws.
 */
package app.login;

import base.util.Analytics;
import app.install.HttpClient;
import app.install.UserInfoCallback;
import app.listener.HttpCallback;
import app.listener.UserListener;

import com.telvovex.appcenter.api.entities.UserInfoEntity;

import okhttp3.FormBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the token response: with an access token it posts a user info request, otherwise it
 * reports failure through Analytics.notifyLoginFailed on the manager.
 */
public class AccessTokenCallback implements HttpCallback {
  public final AccountManager accountManager;

  @Override public void onResponse(String string) {
    AccountManager manager = accountManager;
    try {
      JSONObject jsonObject = new JSONObject(string);
      String accessToken = jsonObject.optString("access_token");
      String refreshToken = jsonObject.optString("refresh_token");
      String openid = jsonObject.optString("openid");
      String expireIn = jsonObject.optString("expires_in");
      // optString returns an empty string for a missing key, so this one check covers both an
      // absent and a blank token, while the other three fields may still be empty.
      if (accessToken.length() > 0) {
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setAccessToken(accessToken);
        userInfo.setRefreshToken(refreshToken);
        userInfo.setOpenId(openid);
        userInfo.setExpiresIn(expireIn);
        UserInfoCallback callback = new UserInfoCallback(manager, userInfo);

        FormBody body = new FormBody.Builder().add("access_token", accessToken)
            .add("openid", openid)
            .build();

        HttpClient.getInstance()
            .postAsync(manager.baseUrl + "api/user_info", body, callback);
      } else {
        Analytics.notifyLoginFailed((UserListener) manager);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Analytics.notifyLoginFailed((UserListener) manager);
    }
  }

  public AccessTokenCallback(AccountManager manager){
    this.accountManager = manager;
  }

  @Override public void onFailure(IOException e) {
    Analytics.notifyLoginFailed((UserListener) accountManager);
  }
}
