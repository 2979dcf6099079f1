/*
 * Turns the JSON body of a user-info request into a login result for a UserListener. A reply with
 * code 0 and a data object has its profile fields copied into the given UserInfoEntity, and a
 * success UserRespEntity is passed to onLogin. Any other code, a missing data object, malformed
 * JSON or a transport failure goes to Analytics.notifyLoginFailed instead.
 */
package app.install;

import base.util.Analytics;

import app.common.ResultCode;
import app.listener.HttpCallback;
import app.listener.UserListener;

import com.telvovex.appcenter.api.entities.UserInfoEntity;
import com.telvovex.appcenter.api.entities.UserRespEntity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoCallback implements HttpCallback {
    public final UserListener callback;
    public final UserInfoEntity userInfo;

    public UserInfoCallback(UserListener callback, UserInfoEntity userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }

    @Override
    public void onResponse(String msg) {
        final UserInfoEntity info = userInfo;
        final UserListener callback = this.callback;

        try {
            JSONObject object = new JSONObject(msg);
            // The default of -1 means a missing or non-numeric code counts as a failure, never as
            // success.
            int code = object.optInt("code", -1);
            JSONObject data = object.optJSONObject("data");
            if (code == 0 && data != null) {
                // optString never returns null. An absent key therefore stores an empty string in
                // the entity.
                String nameStr = data.optString("nickName");
                String idstr = data.optString("unionid");
                String sex = data.optString("gender");
                String avator = data.optString("avatar");
                // The entity passed to the constructor is changed in place, so whoever holds that
                // reference sees the new profile values as well.
                info.setNickName(nameStr);
                info.setUnionId(idstr);
                info.setGender(sex);
                info.setAvatar(avator);
                UserRespEntity response = new UserRespEntity.Builder(ResultCode.SUCCESS.code)
                        .setMessage("登录成功")
                        .setUserInfoEntity(info)
                        .build();

                callback.onLogin(response);
            } else {
                Analytics.notifyLoginFailed(callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Analytics.notifyLoginFailed(callback);
        }

    }

    @Override
    public void onFailure(IOException exception) {
        Analytics.notifyLoginFailed(callback);
    }
}
