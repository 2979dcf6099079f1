/*
 * Drives the account screen: it shows whether the user is logged in, counts finished installs for
 * a badge and, when remote config turns points on, shows level, experience and daily check-in
 * state. getLayoutId sets pointsEnabled while choosing the layout, and bindViews reads it to
 * decide whether to look up the points-only views, so getLayoutId must run first and points views
 * stay null otherwise. Login and logout go through the AccountManager singleton, whose callbacks
 * (this class is its listener) refresh the views through updateLoginViews. Opening via the
 * personal center deep link while logged out starts login at once, and a successful login then
 * closes the screen.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.remote.store.RemoteConfig;
import app.App2;
import app.login.AccountManager;
import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;
import app.listener.RequestCallback;
import app.listener.UserListener;
import app.resource.ResourceRegistry;
import app.common.InstallState;
import app.dialog.PrivacyDialog;
import app.ui.listener.PersonalCenterCheckInCallback;
import app.ui.listener.PersonalCenterInfoCallback;
import app.install.AppHelper;
import app.viewmodel.UserCheckInViewModel;
import app.image.loader.GlideLoader;
import app.request.ImageRequestBuilder;

import androidx.lifecycle.ViewModelProviders;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.IBaseRespEntity;
import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;
import com.telvovex.appcenter.api.entities.UserRespEntity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener, AccountManager.AccountListener, UserListener {
    public TextView logoutButton;
    public ImageView backButton;
    public TextView loginButton;
    public TextView appsManagerButton;
    public TextView giftButton;
    public TextView updateButton;
    public TextView installBadge;
    public ImageView avatarImage;
    public ImageView levelIcon;
    public TextView nicknameText;
    public TextView loginHint;

    public TextView editInfoButton;
    public TextView emailText;
    public ProgressBar levelProgress;
    public TextView experienceText;
    public TextView levelUpText;
    public TextView rewardsButton;
    public ConstraintLayout dailyMissionPanel;
    public ConstraintLayout pointsMarketPanel;
    public TextView signInButton;
    public TextView dailyMissionButton;
    public TextView pointsMarketButton;
    public TextView myMessagesButton;
    public TextView settingsButton;

    public UserPointsBaseInfoBean pointsInfo;
    public UserCheckInViewModel viewModel;
    public DownloadManager taskManager;
    /**
     * Set only by parseIntentData; when true, the screen starts login on open if logged out and
     * finishes itself after a successful login.
     */
    public boolean openedFromDeepLink = false;
    /**
     * Decided in getLayoutId; every points-only view field is null unless this is true, so code
     * touching those views must check it first.
     */
    public boolean pointsEnabled = false;
    /**
     * Last check-in state seen by bindUserInfo; used so the mission impression fires only when the
     * state changes, and sent with the sign-in click event.
     */
    public boolean signedIn = false;

    // Remembers whether the activity was opened through the personal center deep link.
    public final void parseIntentData() {
        // With no data URI the flag keeps its previous value, so a later intent without data does
        // not clear an earlier deep-link match.
        Uri uri = getIntent().getData();
        if (uri != null) {
            openedFromDeepLink = uri.toString().startsWith("noxappcenter://appcenter/personcenterpage");
        }
    }

    /**
     * Fills the points views from a user points response; any exception, such as missing data or
     * an unbound view, is caught and printed, leaving the views partly updated.
     */
    public final void bindUserInfo(UserPointsBaseInfoBean response) {
        try {
            ImageRequestBuilder<Drawable> request = GlideLoader.with(this).load(response.getData().getAvatar()).circleCrop();
            request.into(avatarImage);
            // A level with no registered icon, or a non-positive id, falls through to resource 0,
            // which sets no image.
            Integer levelRes = ResourceRegistry.getInstance().levelIconIds.get(response.getData().getLevel());
            levelIcon.setImageResource(levelRes != null && levelRes > 0 ? levelRes : 0);
            nicknameText.setText(response.getData().getNickName());
            emailText.setText(response.getData().getEmail() == null ? "" : String.format("(%s)", response.getData().getEmail()));
            experienceText.setText(String.valueOf(response.getData().getExperience()));
            levelUpText.setText("/" + response.getData().getLevelUpExperience());
            float totalExp = (float) response.getData().getExperience();
            float allExp = response.getData().getLevelUpExperience();
            // Percent of the way to the next level, e.g. 30 experience of 120 gives 0.25 * 100 =
            // 25; a level-up value of 0 makes the quotient infinite or NaN, which the int cast
            // turns into Integer.MAX_VALUE or 0.
            levelProgress.setProgress((int) ((totalExp / allExp) * 100));
            if (response.getData().getIsSignIn() == 1) {
                signInButton.setText(R.string.daily_mission_complete);
                signInButton.setBackground(getResources().getDrawable(R.drawable.daily_mission_sign_bg_complete));
                // Reports a completed impression only on a change from not signed to signed,
                // including the first bind; a first bind that is not signed in reports nothing.
                if (!signedIn) {
                    Analytics.trackMissionImpression("page_my_account", "pos_btn_sign_in", "", true);
                }
                signedIn = true;
            } else {
                signInButton.setText(R.string.daily_mission_sign_in);
                signInButton.setBackground(getResources().getDrawable(R.drawable.daily_mission_sign_bg_normal));
                if (signedIn) {
                    Analytics.trackMissionImpression("page_my_account", "pos_btn_sign_in", "", false);
                }
                signedIn = false;
            }
            // Posts a logged-in update carrying the avatar URL so other listeners of account
            // events can refresh.
            AccountManager.AccountUpdateEvent event = new AccountManager.AccountUpdateEvent();
            event.loggedIn = true;
            event.avatarUrl = response.getData().getAvatar();
            event.post();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge shows the number of finished installs that are still flagged.
        int count = 0;
        // E.g. three entries with the finished-install status, one of them not visible, give a
        // badge of "2"; a count of 0 hides the badge.
        for (Map.Entry<String, DownloadInfo> entry : taskManager.downloadInfos.entrySet()) {
            if (entry.getValue().status == InstallState.INSTALL_FINISH.code && entry.getValue().visible) {
                count++;
            }
        }
        if (count == 0) {
            installBadge.setVisibility(View.GONE);
        } else {
            installBadge.setVisibility(View.VISIBLE);
            installBadge.setText(String.valueOf(count));
        }
        // Recomputed on every resume so returning from login or other screens shows the current
        // account state.
        updateLoginViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer started in setupViews and unregisters from AccountManager so it stops
        // calling back into this destroyed activity.
        Analytics.endPageTimer("page_my_account");
        AccountManager.getInstance().removeListener(this);
        viewModel = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one treated here as a Google sign-in result; the resulting task
        // is handed to AccountManager to finish login.
        if (requestCode == 11) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            AccountManager.getInstance().handleSignInResult(task);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed first so parseIntentData reads the new intent instead of the one
        // that first created the activity.
        setIntent(intent);
        parseIntentData();
        if (openedFromDeepLink && !AccountManager.getInstance().isLoggedIn()) {
            loginButton.performClick();
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Parsed here, before setupViews, which reads openedFromDeepLink to decide on auto login.
        parseIntentData();
        avatarImage = findViewById(R.id.account_avatar);
        levelIcon = findViewById(R.id.account_level);
        nicknameText = findViewById(R.id.account_nickname);
        loginHint = findViewById(R.id.account_login_hint);
        logoutButton = findViewById(R.id.account_logged_in_panel);
        loginButton = findViewById(R.id.button_login);
        appsManagerButton = findViewById(R.id.button_manager);
        giftButton = findViewById(R.id.button_gift);
        updateButton = findViewById(R.id.update_self);
        installBadge = findViewById(R.id.count_installed);
        backButton = findViewById(R.id.back_button);

        AppHelper.setStatusBarDark(this, true);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        appsManagerButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        // The points views exist only in the points layout, so they are looked up and wired only
        // when getLayoutId picked it.
        if (pointsEnabled) {
            emailText = findViewById(R.id.account_email);
            editInfoButton = findViewById(R.id.account_edit_info);
            levelProgress = findViewById(R.id.level_progress);
            experienceText = findViewById(R.id.account_experience);
            levelUpText = findViewById(R.id.account_level_up);
            rewardsButton = findViewById(R.id.rewards_btn);
            dailyMissionPanel = findViewById(R.id.daily_mission_panel);
            pointsMarketPanel = findViewById(R.id.points_market_panel);
            signInButton = findViewById(R.id.daily_mission_sign_in);
            dailyMissionButton = findViewById(R.id.daily_mission_btn);
            pointsMarketButton = findViewById(R.id.points_market_btn);
            myMessagesButton = findViewById(R.id.my_message_btn);
            settingsButton = findViewById(R.id.settings_btn);
            editInfoButton.setOnClickListener(this);
            rewardsButton.setOnClickListener(this);
            signInButton.setOnClickListener(this);
            dailyMissionButton.setOnClickListener(this);
            pointsMarketButton.setOnClickListener(this);
            myMessagesButton.setOnClickListener(this);
            dailyMissionPanel.setOnClickListener(this);
            pointsMarketPanel.setOnClickListener(this);
            settingsButton.setOnClickListener(this);
        }
    }

    @Override
    public void setupViews() {
        // The view model serves the user points and check-in requests; it is dropped in onDestroy.
        viewModel = ViewModelProviders.of(this).get(UserCheckInViewModel.class);
        AccountManager.getInstance().addListener(this);
        taskManager = DownloadManager.getInstance();
        // Page view event carries the login state and points flag as they are at setup.
        boolean loginState = AccountManager.getInstance().isLoggedIn();
        boolean pointsFlag  = pointsEnabled;
        try {
            JSONObject json = new JSONObject();
            json.put("page", "page_my_account");
            json.put("login_status", loginState);
            json.put("points_open", pointsFlag);
            Analytics.trackEvent("nox_page_view", json);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        Analytics.startPageTimer("page_my_account");
        // loginButton is bound in bindViews, so this auto login depends on bindViews having run.
        if (openedFromDeepLink && !AccountManager.getInstance().isLoggedIn()) {
            loginButton.performClick();
        }
    }

    @Override
    public int getLayoutId() {
        // Side effect: this is where pointsEnabled is set, before any view is bound.
        if (RemoteConfig.getInstance().isEnabled("pointsEnable")) {
            pointsEnabled = true;
            return R.layout.activity_personal_center;
        }
        pointsEnabled = false;
        return R.layout.activity_personal_center_pointsdisabled;
    }

    /**
     * Switches every login-dependent view between its logged-in and logged-out form, then
     * broadcasts the state change.
     */
    public final void updateLoginViews() {
        if (AccountManager.getInstance().isLoggedIn()) {
            loginButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
            loginHint.setVisibility(View.GONE);
            if (pointsEnabled) {
                signInButton.setVisibility(View.VISIBLE);
                levelProgress.setVisibility(View.VISIBLE);
                editInfoButton.setVisibility(View.VISIBLE);
                emailText.setVisibility(View.VISIBLE);
                experienceText.setVisibility(View.VISIBLE);
                levelUpText.setVisibility(View.VISIBLE);
                rewardsButton.setVisibility(View.VISIBLE);
                levelIcon.setVisibility(View.VISIBLE);
                if (pointsEnabled) {
                    // In points mode the avatar, nickname and stats come from the user points
                    // request, delivered to PersonalCenterInfoCallback, rather than from
                    // AccountManager.
                    viewModel.getUserPoints().observe(this, new PersonalCenterInfoCallback(this));
                }
            } else {
                // Without points, avatar and nickname are taken straight from AccountManager.
                ImageRequestBuilder<Drawable> request = GlideLoader.with(this).load(AccountManager.getInstance().getAvatarUrl()).circleCrop();
                request.into(avatarImage);
                nicknameText.setText(AccountManager.getInstance().getNickName());
            }
        } else {
            loginButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
            loginHint.setVisibility(View.VISIBLE);
            // The plain default avatar is set first and then replaced by the shadow variant when
            // the points layout is in use.
            avatarImage.setImageResource(R.drawable.avatar_default);
            nicknameText.setText(R.string.not_login);
            if (pointsEnabled) {
                avatarImage.setImageResource(R.drawable.avatar_default_shadow);
                levelIcon.setVisibility(View.GONE);
                signInButton.setVisibility(View.GONE);
                levelProgress.setVisibility(View.GONE);
                editInfoButton.setVisibility(View.GONE);
                emailText.setVisibility(View.GONE);
                experienceText.setVisibility(View.GONE);
                levelUpText.setVisibility(View.GONE);
                rewardsButton.setVisibility(View.GONE);
            }
        }
        // Tell other components that the login state may have changed.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.telvovex.appcenter.USER_STATE_CAHNGE");
        sendBroadcast(intent);
    }

    @Override
    public void onAccountStateChanged(boolean isLogin) {
        // Posting to the main looper keeps view updates on the UI thread whatever thread delivers
        // the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                updateLoginViews();
            }
        });
    }

    @Override
    public void onLogin(UserRespEntity entity) {
        Analytics.trackLoginResult("page_my_account", "login_success");
        if (openedFromDeepLink) {
            // A deep-link visit exists only to log in, so the screen closes once login succeeds.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    supportFinishAfterTransition();
                }
            });
        }
    }

    @Override
    public void onLoginFailed(UserRespEntity entity) {
        Analytics.trackLoginResult("page_my_account", "login_fail");
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                supportFinishAfterTransition();
                break;
            case R.id.update_self:
                Analytics.trackClick("page_my_account", "pos_btn_check_to_update");
                App2.getInstance().updateManager.checkUpdate(this, true);
                break;
            case R.id.button_login:
                Analytics.trackClick("page_my_account", "pos_btn_login");
                // With a Japanese language tag and points on, a privacy dialog appears first and
                // login starts only from its continue button.
                if (AppHelper.getLanguageTag().equalsIgnoreCase("ja") && pointsEnabled) {
                    View.OnClickListener continueClickListener = new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            AccountManager.getInstance().login(PersonalCenterActivity.this, PersonalCenterActivity.this);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    };
                    PrivacyDialog dialog = new PrivacyDialog(this, continueClickListener);
                    dialog.show();
                } else {
                    AccountManager.getInstance().login(this, this);
                }
                break;
            case R.id.account_logged_in_panel:
                Analytics.trackClick("page_my_account", "pos_btn_log_out");
                // Server logout needs both uid and access token; on success a logged-out event is
                // posted, on failure nothing changes, and without credentials the logged-out event
                // is posted locally at once.
                if (AccountManager.getInstance().getUid() != null && AccountManager.getInstance().getAccessToken() != null) {
                    AccountManager.getInstance().logout(AccountManager.getInstance().getUid(), AccountManager.getInstance().getAccessToken(), new RequestCallback<IBaseRespEntity>() {
                        @Override
                        public void onSuccess(IBaseRespEntity result) {
                            AccountManager.AccountUpdateEvent event = new AccountManager.AccountUpdateEvent();
                            event.loggedIn = false;
                            event.post();
                        }

                        @Override
                        public void onFailure(IBaseRespEntity error) {

                        }
                    });
                } else {
                    AccountManager.AccountUpdateEvent event = new AccountManager.AccountUpdateEvent();
                    event.loggedIn = false;
                    event.post();
                }

                break;
            case R.id.button_manager:
                Analytics.trackClick("page_my_account", "pos_btn_apps_manager");
                Analytics.openAppsManager(this);
                break;
            case R.id.button_gift: {
                // Gift packs, daily mission, points market and messages all need login; when
                // logged out they reuse the login click path, privacy dialog included.
                if (AccountManager.getInstance().isLoggedIn()) {
                    Analytics.trackClick("page_my_account", "pos_btn_gift_packs");

                    Intent intent = new Intent(this, GiftManagerActivity.class);
                    startActivity(intent);
                } else {
                    loginButton.performClick();
                }
                break;
            }
            case R.id.account_avatar:
                // Tapping the avatar opens the profile editor only in points mode.
                if (pointsEnabled) {
                    Analytics.openPersonalInfoEdit(this);
                }
                break;
            case R.id.account_edit_info:
                Analytics.trackClick("page_my_account", "pos_btn_edit_personal_info");
                Analytics.openPersonalInfoEdit(this);
                break;
            case R.id.rewards_btn:
                Analytics.openHelpPage(this, 4);
                break;
            case R.id.daily_mission_sign_in: {
                // Sends the check-in state from before this click, then requests check-in through
                // the view model with the result going to PersonalCenterCheckInCallback.
                boolean isSignIn = signedIn;
                try {
                    JSONObject json = new JSONObject();
                    json.put("page", "page_my_account");
                    json.put("pos", "pos_btn_sign_in");
                    json.put("ele", "");
                    json.put("isSignIn", isSignIn);
                    Analytics.trackEvent("nox_click", json);
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
                viewModel.getCheckInStatus().observe(this, new PersonalCenterCheckInCallback(this));
                break;
            }
            case R.id.daily_mission_btn: {
                Analytics.trackClick("page_my_account", "pos_btn_daily_mission");
                if (AccountManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, DailyMissionActivity.class);
                    startActivity(intent);
                } else {
                    loginButton.performClick();
                }
                break;
            }
            case R.id.points_market_btn: {
                Analytics.trackClick("page_my_account", "pos_btn_points_market");
                if (AccountManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, PointsMarketActivity.class);
                    startActivity(intent);
                } else {
                    loginButton.performClick();
                }
                break;
            }
            case R.id.my_message_btn: {
                Analytics.trackClick("page_my_account", "pos_btn_my_messages");
                if (AccountManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, MessageDetailActivity.class);
                    startActivity(intent);
                } else {
                    loginButton.performClick();
                }
                break;
            }
            case R.id.settings_btn:
                Analytics.openHelpPage(this, 1);
                break;
            // Panel taps forward to their buttons so they share the same login check and click
            // tracking.
            case R.id.daily_mission_panel:
                dailyMissionButton.performClick();
                break;
            case R.id.points_market_panel:
                pointsMarketButton.performClick();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
