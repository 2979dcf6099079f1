package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.ResultCode;
import app.install.HttpClient;
import app.listener.HttpCallback;
import app.listener.RequestCallback;
import app.listener.UserListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.IBaseRespEntity;
import com.telvovex.appcenter.api.entities.UserInfoEntity;
import com.telvovex.appcenter.api.entities.UserRespEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;

/**
 * The signed-in account: Google sign-in, the account server's tokens and profile (kept in the
 * app's preferences), and the listeners told when the login state changes.
 */
public class AccountManager implements UserListener {
    /** Request code of the Google sign-in screen; the activities pass its result to handleSignInResult. */
    public static final int REQUEST_SIGN_IN = 11;
    public static final String KEY_USER = "account_user";

    public static volatile AccountManager instance;
    public static final List<AccountListener> listeners = new CopyOnWriteArrayList<>();

    public Context context;
    public SharedPreferences preferences;
    /** The account server's base URL, the setting account_base_url. */
    public String baseUrl;
    public volatile UserInfoEntity userInfo;
    /** Told the outcome of the login started last: onLogin on success, onLoginFailed on failure. */
    public UserListener loginListener;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /** Loads the stored account. The provider and the Application both call it. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        baseUrl = context.getString(R.string.account_base_url);
        preferences = context.getSharedPreferences("com.telvovex.appcenter.prefs", Context.MODE_PRIVATE);
        userInfo = new Gson().fromJson(preferences.getString(KEY_USER, null), UserInfoEntity.class);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void addListener(AccountListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AccountListener listener) {
        listeners.remove(listener);
    }

    /** Opens Google sign-in; the result comes back to the activity under request code 11. */
    public void login(Activity activity, UserListener listener) {
        loginListener = listener;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(context.getString(R.string.account_client_id))
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), REQUEST_SIGN_IN);
    }

    /**
     * Exchanges the Google server auth code for the account server's tokens; AccessTokenCallback then
     * fetches the profile and UserInfoCallback reports the result to onLogin.
     */
    public void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            FormBody body = new FormBody.Builder().add("code", account.getServerAuthCode()).build();
            HttpClient.getInstance().postAsync(baseUrl + "api/access_token", body, new AccessTokenCallback(this));
        } catch (ApiException e) {
            ResultCode result = e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ? ResultCode.LOGIN_CANCEL : ResultCode.FAIL;
            onLogin(new UserRespEntity.Builder(result.code).setMessage(result.message).build());
        }
    }

    /** The end of a login: success stores the account, any other code goes to onLoginFailed. */
    @Override
    public void onLogin(UserRespEntity user) {
        if (user.getCode() != ResultCode.SUCCESS.code) {
            onLoginFailed(user);
            return;
        }
        userInfo = user.getUserInfoEntity();
        save();
        notifyListeners();
        UserListener listener = loginListener;
        loginListener = null;
        if (listener != null) {
            listener.onLogin(user);
        }
    }

    /** A failed login; the stored account stays as it was. */
    @Override
    public void onLoginFailed(UserRespEntity user) {
        UserListener listener = loginListener;
        loginListener = null;
        if (listener != null) {
            listener.onLoginFailed(user);
        }
    }

    /**
     * Asks the account server for new tokens. Blocks, so it runs off the main thread (the provider's
     * query). The account is changed by the AccountUpdateEvent the caller posts.
     */
    public UserRespEntity refreshToken(String refreshToken) {
        FormBody body = new FormBody.Builder().add("refresh_token", refreshToken).build();
        String text = HttpClient.getInstance().post(baseUrl + "api/refresh_token", body);
        try {
            JSONObject json = new JSONObject(text == null ? "" : text);
            String accessToken = json.optString("access_token");
            if (accessToken.length() > 0) {
                UserInfoEntity info = new UserInfoEntity();
                info.setAccessToken(accessToken);
                info.setRefreshToken(json.optString("refresh_token"));
                info.setOpenId(json.optString("openid"));
                info.setExpiresIn(json.optString("expires_in"));
                return new UserRespEntity.Builder(ResultCode.SUCCESS.code).setMessage(ResultCode.SUCCESS.message).setUserInfoEntity(info).build();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new UserRespEntity.Builder(ResultCode.FAIL.code).setMessage(ResultCode.FAIL.message).build();
    }

    /** Ends the session on the account server; the callback hears its code and message. */
    public void logout(String userId, String token, final RequestCallback<IBaseRespEntity> callback) {
        FormBody body = new FormBody.Builder().add("uid", userId).add("access_token", token).build();
        HttpClient.getInstance().postAsync(baseUrl + "api/logout", body, new HttpCallback() {
            @Override
            public void onResponse(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    UserRespEntity result = new UserRespEntity.Builder(json.optInt("code", ResultCode.FAIL.code))
                            .setMessage(json.optString("message")).build();
                    if (result.getCode() == ResultCode.SUCCESS.code) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(new IOException(e));
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(new UserRespEntity.Builder(ResultCode.FAIL.code).setMessage(ResultCode.FAIL.message).build());
            }
        });
    }

    /** Logged out clears the account; otherwise a new access token or avatar replaces the stored one. */
    @Subscribe
    public void onAccountUpdate(AccountUpdateEvent event) {
        boolean wasLoggedIn = isLoggedIn();
        String avatarUrl = getAvatarUrl();
        UserInfoEntity info = userInfo;
        if (!event.loggedIn || info == null) {
            userInfo = null;
        } else {
            if (event.accessToken != null) {
                info.setAccessToken(event.accessToken);
            }
            if (event.avatarUrl != null) {
                info.setAvatar(event.avatarUrl);
            }
        }
        save();
        // Only a change the screens show is passed on, so a screen that posts the avatar it has
        // just loaded is not asked to load it again.
        if (wasLoggedIn != isLoggedIn() || !TextUtils.equals(avatarUrl, getAvatarUrl())) {
            notifyListeners();
        }
    }

    public void save() {
        UserInfoEntity info = userInfo;
        preferences.edit().putString(KEY_USER, info == null ? null : new Gson().toJson(info)).apply();
    }

    public void notifyListeners() {
        boolean loggedIn = isLoggedIn();
        for (AccountListener listener : listeners) {
            listener.onAccountStateChanged(loggedIn);
        }
    }

    public boolean isLoggedIn() {
        UserInfoEntity info = userInfo;
        return info != null && !TextUtils.isEmpty(info.getAccessToken());
    }

    /** The account server's id of the user (its unionid). */
    public String getUid() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getUnionId();
    }

    public String getAccessToken() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getAccessToken();
    }

    public String getRefreshToken() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getRefreshToken();
    }

    public String getOpenId() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getOpenId();
    }

    public String getNickName() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getNickName();
    }

    public String getAvatarUrl() {
        UserInfoEntity info = userInfo;
        return info == null ? null : info.getAvatar();
    }

    /** Told when the login state or the avatar changes, on the thread that changed it. */
    public interface AccountListener {
        void onAccountStateChanged(boolean isLoggedIn);
    }

    /** Posted on EventBus to change the account: logged out, a new access token or a new avatar. */
    public static class AccountUpdateEvent {
        public boolean loggedIn;
        public String accessToken;
        public String avatarUrl;

        public void post() {
            EventBus.getDefault().post(this);
        }
    }
}
