/*
 * Shows one gift's details and lets a logged-in user claim it. bindViews reads the gift id from
 * the intent extras or a matching deep link and finds the views. setupViews creates the view model
 * and starts observing the detail, so each emission lands in onChanged, which fills the screen and
 * wires the receive button. A claim runs from requireLoginThenReceive through handleReceiveGift,
 * then either straight to receiveGift or through a dialog whose choice callbacks call receiveGift,
 * and every non-null claim result reloads the detail. giftId, relatedGameInfo and giftTipDialog
 * are shared across these steps.
 */
package com.telvovex.appcenter.ui.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import base.util.Analytics;

import app.ui.adapter.RelatedGameAdapter;
import app.ui.adapter.ActionClickListener;
import app.listener.UserListener;
import app.ui.listener.SubscribeDetailLayoutManager;
import app.ui.listener.SubscribeDetailAlphaListener;
import app.install.AppHelper;
import app.viewmodel.GiftViewModel;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.GiftReceiveResultBean;
import com.telvovex.appcenter.api.entities.UserRespEntity;
import com.telvovex.appcenter.ui.entities.GiftDetailViewBean;
import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.telvovex.appcenter.ui.views.StateButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppConstants;
import app.common.InstallState;
import app.dialog.GiftDetailDialog;
import app.listener.GiftReceiveChoiceListener;
import app.login.AccountManager;

public class SubscribeDetailActivity extends BaseActivity implements View.OnClickListener, Observer<GiftDetailViewBean>, GiftReceiveChoiceListener, UserListener {


    /**
     * Stays -1 when neither the "giftId" extra nor the deep link gives an id. loadGift and
     * receiveGift both send it to the view model.
     */
    public long giftId;

    public ImageButton backButton;
    public RoundImageView iconImage;
    public StateButton receiveButton;
    public ImageView giftImage;
    public ConstraintLayout contentLayout;
    public RecyclerView relatedList;
    public TextView descriptionText,titleText,introductionLabel,introductionText,periodText,activeMethodText,
            invitationCodeText,copyCodeText;

    public View loadingView;

    public AccountManager loginManager;
    public RelatedGameAdapter adapter;

    public GiftViewModel viewModel;

    /**
     * Assigned only in handleReceiveGift when the related game is not installed.
     * onDownloadAndReceive and onReceiveOnly dismiss it, so those callbacks rely on that dialog
     * having been shown.
     */
    public GiftDetailDialog giftTipDialog;
    /**
     * Holds the related game from the latest detail emission, so the receive button listener and
     * onLogin act on current data rather than on a captured argument.
     */
    public GiftDetailViewBean.RelatedGameInfoBean relatedGameInfo;

    /**
     * Taken from the "giftClickReceive" extra. The first emission with isBind 0 starts a claim and
     * then resets the flag, so later reloads do not claim again.
     */
    public boolean clickReceiveOnOpen =  false;
    /**
     * Set by parseDeepLinkGiftId. Closing through the back button then also opens home.
     */
    public boolean fromDeepLink = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_detail;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // -1 is the default when the extra is absent, and it matches the sentinel checked below.
        giftId = intent.getLongExtra("giftId",-1);
        clickReceiveOnOpen = intent.getBooleanExtra("giftClickReceive",false);
        // Runs after the extras are read, so a deep link carrying a usable id replaces the extra's
        // id.
        parseDeepLinkGiftId();

        if(giftId ==-1) finish();

        giftImage = findViewById(R.id.gift_image);
        backButton = findViewById(R.id.btn_back);
        iconImage =findViewById(R.id.specific_icon);
        receiveButton = findViewById(R.id.btn_receive);
        contentLayout = findViewById(R.id.content_layout);
        relatedList  = findViewById(R.id.related_list);
        descriptionText = findViewById(R.id.description_text);
        titleText = findViewById(R.id.title_text);
        introductionLabel = findViewById(R.id.introduction_label);
        introductionText = findViewById(R.id.introduction_text);
        periodText = findViewById(R.id.period_text);
        activeMethodText = findViewById(R.id.active_method_text);
        loadingView = findViewById(R.id.loading_view);
        invitationCodeText = findViewById(R.id.invitation_code_text);
        copyCodeText = findViewById(R.id.copy_code_text);
        backButton.setOnClickListener(this);
    }

    @Override
    public void setupViews(){
        // The view model must exist before loadGift, which calls it.
        viewModel = ViewModelProviders.of(this).get(GiftViewModel.class);
        loginManager = AccountManager.getInstance();
        // Starts observing the gift detail. The adapter assigned below is used by onChanged when
        // it fills the related list.
        loadGift();

        relatedList.setLayoutManager(new SubscribeDetailLayoutManager(this,this));
        adapter = new RelatedGameAdapter(this, RelatedGameAdapter.RelatedType.GIFT_RELATED);
        relatedList.setAdapter(adapter);
        relatedList.setFocusable(false);
    }

    @Override
    public void onChanged(GiftDetailViewBean detail){
        // A null detail means the gift can't be shown. The else branch flags lists for reload,
        // shows a hint and closes the screen.
        if(detail != null){

            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // Fades the content in from alpha 0.1 to 1.0 over 1000 ms, with
            // SubscribeDetailAlphaListener applying each animated value.
            ValueAnimator animator = ValueAnimator.ofFloat(0.1f,1.0f);
            animator.setDuration(1000).addUpdateListener(new SubscribeDetailAlphaListener(this));
            animator.start();


            String packageName = detail.getRelatedGameInfo().getPackageName();
            String appName = detail.getRelatedGameInfo().getTitle();
            String giftName = detail.getTitle();
            try {
                JSONObject object = new JSONObject();
                object.put("page", "page_gift_detail");
                object.put("packageName", packageName);
                object.put("appName", appName);
                object.put("giftName", giftName);
                Analytics.trackEvent("nox_page_view", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String image = detail.getImage();
            String icon = detail.getIcon();
            String title = detail.getTitle();
            String description = detail.getDescription();
            String introduction = detail.getIntroduction();
            long startTime = detail.getStartTime();
            long endTime = detail.getEndTime();
            int surplusTimesPercent = detail.getSurplusTimesPercent();
            String activeMethod = detail.getActiveMethod();
            String invitationCode = detail.getInvitationCode();
            // Any other status value falls to the default case of the switch below and leaves the
            // button state as it was.
            int status = detail.getStatus(); // 1: not started yet, 2: receivable, 3: over
            int isBind = detail.getIsBind(); // 0: show receive button, 1: show invitation code
            relatedGameInfo = detail.getRelatedGameInfo();

            titleText.setText(title);

            String periodStart = getResources().getString(R.string.gift_period);
            String startTimeString = TimeUtils.millis2String(startTime,"yyyy/MM/dd");
            String endTimeString = TimeUtils.millis2String(endTime,"yyyy/MM/dd");
            // Builds the period label: the gift_period string, then the start and end dates in
            // yyyy/MM/dd form joined by '~'.
            String periodRange = periodStart + startTimeString+'~'+endTimeString;

            periodText.setText(periodRange);
            descriptionText.setText(description);

            // The introduction label and text are shown only for a non-null, non-empty
            // introduction, and are hidden otherwise.
            if(introduction != null && !introduction.isEmpty()){
                introductionLabel.setVisibility(View.VISIBLE);
                introductionText.setVisibility(View.VISIBLE);
                introductionText.setText(introduction);
            }else{
                introductionLabel.setVisibility(View.GONE);
                introductionText.setVisibility(View.GONE);
            }

            activeMethodText.setText(activeMethod);

            // 0 shows the receive button and 1 shows the code with its copy action. Any other
            // value leaves all three views' visibility unchanged.
            if(isBind == 0){
                copyCodeText.setVisibility(View.GONE);
                invitationCodeText.setVisibility(View.GONE);
                receiveButton.setVisibility(View.VISIBLE);

            }else if(isBind == 1){
                copyCodeText.setVisibility(View.VISIBLE);
                invitationCodeText.setVisibility(View.VISIBLE);
                receiveButton.setVisibility(View.GONE);
                // A null code keeps whatever text the view already had.
                if(invitationCode != null){
                    invitationCodeText.setText(invitationCode);
                }
                // Set again on each emission, replacing the earlier listener, so the copy action
                // uses the latest code.
                copyCodeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        AppHelper.copyToClipboard(SubscribeDetailActivity.this,invitationCode);
                        Analytics.showToast(getResources().getString(R.string.copy_success));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            Glide.with(this).load(image)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(giftImage);

            Glide.with(this).load(icon)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(iconImage);

            // Status 2 with 0 percent remaining shows the empty state instead of the receivable
            // state.
            switch (status) {
                case 1:
                    receiveButton.setState(InstallState.RECEIVE_GIFT_ADVENCE);
                    break;
                case 2:
                    receiveButton.setState(surplusTimesPercent == 0 ?
                            InstallState.RECEIVE_GIFT_EMPTY : InstallState.RECEIVE_GIFT);
                    break;
                case 3:
                    receiveButton.setState(InstallState.RECEIVE_GIFT_OVER);
                    break;
                default:
                    break;
            }
            // The description shows the remaining percentage with a "%" sign, except at zero. For
            // example 35 becomes "35%" and 0 becomes "0".
            receiveButton .setLabel(getResources().getString(R.string.gift_remaining)).setLabelColor(R.color.label_text_secondary)
                    .setDescription(surplusTimesPercent+(surplusTimesPercent == 0 ?"":"%")).setDescriptionColor(R.color.label_text_welfare);
            // Auto-claims only when the gift has not been bound yet (isBind 0). The flag is
            // cleared so this fires once per launch.
            if(clickReceiveOnOpen && isBind ==0 ) {
                requireLoginThenReceive(relatedGameInfo);
                clickReceiveOnOpen = false;
            }
            // Only the receive action is handled. The download, open and update callbacks do
            // nothing on this screen.
            receiveButton.setStateOnClickListener(new ActionClickListener() {
                @Override
                public void onReceiveClick(View view) {
                    requireLoginThenReceive(relatedGameInfo);
                    Analytics.trackClick("page_gift_detail", "pos_receive_gift");
                }

                @Override
                public void onDownloadClick(View view) {}

                @Override
                public void onOpenClick(View view) {}

                @Override
                public void onUpdateClick(View view) {}
            });

            // The adapter takes a list, so the single related game is wrapped in a one-element
            // list.
            List<GiftDetailViewBean.RelatedGameInfoBean> games = new ArrayList<>();
            games.add(relatedGameInfo);
            adapter.setGames(convertToAppViewBeans(games));
        }else{
            // Marks other lists for reload, so they can refresh after this gift turned out to be
            // unavailable.
            AppConstants.listsNeedReload =true;
            Analytics.showToast(getResources().getString(R.string.gift_disabled_hint));
            supportFinishAfterTransition();
        }

    }

    /**
     * Copies each related-game field into a new view bean one by one. A null or empty input yields
     * an empty list.
     */
    public List<RelatedGameAppViewBean> convertToAppViewBeans(List<GiftDetailViewBean.RelatedGameInfoBean> games){
        List<RelatedGameAppViewBean> beans = new ArrayList<>();
        if(games != null &&games.size()>0){
            for(GiftDetailViewBean.RelatedGameInfoBean game : games){
                RelatedGameAppViewBean bean = new RelatedGameAppViewBean();
                bean.setId(game.getId());
                bean.setTitle(game.getTitle());
                bean.setIcon(game.getIcon());
                bean.setImpressionUrl(game.getImpressionUrl());
                bean.setClickUrl(game.getClickUrl());
                bean.setScore(game.getScore());
                bean.setPackageName(game.getPackageName());
                bean.setApkTypeId(game.getApkTypeId());
                bean.setGameType(game.getGameType());
                bean.setApkTypeCode(game.getApkTypeCode());
                bean.setCategoryCode(game.getCategoryCode());
                bean.setDescription(game.getDescription());

                beans.add(bean);
            }
        }

        return beans;
    }

    public void requireLoginThenReceive(GiftDetailViewBean.RelatedGameInfoBean gameInfoBean){
        // When logged in the claim proceeds at once. Otherwise a toast appears, and login starts
        // 1500 ms later on the main looper, so the toast is seen first. onLogin then resumes the
        // claim.
        if(loginManager.isLoggedIn()){
            handleReceiveGift(gameInfoBean);
        }else {
            String toastTip = getResources().getString(R.string.gift_login_first);
            Analytics.showToast(toastTip);
            Handler handler  = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    loginManager.login(SubscribeDetailActivity.this, SubscribeDetailActivity.this);
                }
            };
            handler.postDelayed(runnable,1500);

        }
    }

    public void handleReceiveGift(GiftDetailViewBean.RelatedGameInfoBean gameInfoBean){
        // A null game or an empty package name makes the call do nothing.
        if(gameInfoBean !=null && !gameInfoBean.getPackageName().isEmpty()){
            // If the game is already installed, the gift is claimed directly. Otherwise a dialog
            // offers download-and-receive or receive-only, with this activity as its listener.
            boolean isInstalled = AppHelper.isPackageInstalled(this,gameInfoBean.getPackageName());
            if(isInstalled){
                receiveGift();
            }else {

                GiftDetailDialog giftDetailDialog = new GiftDetailDialog();
                giftDetailDialog.gameInfo = gameInfoBean;
                // Kept in a field so the listener callbacks can dismiss this dialog later.
                giftTipDialog = giftDetailDialog;
                giftTipDialog.setListener(this);
                giftTipDialog.showDialog(getSupportFragmentManager(),"GiftTipDialog");
            }
        }

    }

    // Receives the gift and starts downloading the related game if it is not downloading yet.
    @Override
    public void onDownloadAndReceive() {
        giftTipDialog.dismissDialog();
        receiveGift();
        // Starts the download by clicking the first list item's download button. The click is
        // skipped when that button already shows the DOWNLOADING state.
        if(adapter != null && adapter.getItemCount()>0){
            if(adapter.firstHolder !=null
                    && adapter.firstHolder.downloadButton.getButtonState().code != InstallState.DOWNLOADING.code){
                adapter.firstHolder.downloadButton.performClick();
            }
        }
    }

    @Override
    public void onReceiveOnly() {
        // Same claim as onDownloadAndReceive, without starting a download.
        receiveGift();
        giftTipDialog.dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 11 are read as a Google sign-in result and handed to
        // AccountManager.
        if (requestCode == 11) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            AccountManager.getInstance().handleSignInResult(task);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through onClick, so a deep-link launch still opens home on the way out.
        backButton.performClick();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_back:
                supportFinishAfterTransition();
                // Opened from a deep link, closing additionally calls Analytics.openHome.
                if(fromDeepLink){
                    // Runs after supportFinishAfterTransition, so home opens as this screen
                    // closes.
                    Analytics.openHome(this);
                }
                break;
            case R.id.btn_cs:
                Analytics.openAppsManager(this);
                break;
            case R.id.btn_search:
                Analytics.openSearch(this);
                break;
            default:
                break;
        }
        // Every click is reported to the tracking helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void loadGift() {
        // This activity is both the lifecycle owner and the observer, so results arrive in
        // onChanged only while it is active.
        viewModel.getGiftDetail(giftId).observe(this, this);
    }

    public final void receiveGift() {
        // The request token is computed from this context, the gift id and the current access
        // token.
        String token = AppHelper.computeToken(this, giftId, loginManager.getAccessToken());
        viewModel.receiveGift(giftId, token).observe(this, new Observer<GiftReceiveResultBean>() {
            @Override
            public void onChanged(GiftReceiveResultBean result) {
                if(result != null){
                    // Each known result code shows its own message. Unlisted codes show nothing,
                    // but the reload below still runs.
                    switch (result.getCode()){
                        case  0:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_success));break;
                        case -1:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_failed));break;
                        case 1000117:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_unavailable));break;
                        case 1000116:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_not_started));break;
                        case 1000115:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_ended));break;
                        case 1000113:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_already));break;
                        case 1000114:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_no_codes));break;
                        case 1004:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_unknown));break;
                        case 1005:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_bad_sign));break;
                        case 1000000:
                            Analytics.showToast(getResources().getString(R.string.gift_receive_server_error));break;
                        default:
                            break;
                    }
                    // Reloads the detail after any non-null result, so the status, the remaining
                    // percentage and the bind state refresh.
                    reloadGift(SubscribeDetailActivity.this);
                }
            }
        });

    }

    /**
     * Calls loadGift on the given activity. Its only caller is the claim observer.
     */
    public static void reloadGift(SubscribeDetailActivity activity) {
        activity.loadGift();
    }

    public final void parseDeepLinkGiftId() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String giftUrl = data.toString();
            // Only URIs with this prefix count as a deep link. Intents without data leave both
            // fromDeepLink and giftId untouched.
            if (giftUrl.startsWith("noxappcenter://appcenter/giftdetailpage")) {
                fromDeepLink = true;
                // For example, a giftid of "42" sets giftId to 42. A missing or empty value, "-1",
                // or text that is not an int (including numbers beyond int range) leaves giftId as
                // it was. Any matching link still sets fromDeepLink.
                String idStr = data.getQueryParameter("giftid");
                if (idStr != null && !idStr.isEmpty()) {
                    try {
                        int id = Integer.valueOf(idStr);
                        if (id != -1) {
                            giftId = id;
                        }
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            }else{
                fromDeepLink = false;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so parseDeepLinkGiftId reads the new data rather than the
        // launch intent.
        setIntent(intent);
        parseDeepLinkGiftId();
        // If the new intent gives no usable id, giftId keeps its previous value, and that gift is
        // reloaded.
        if(giftId != -1){
            loadGift();
        }

    }

    @Override
    public void onLogin(UserRespEntity entity) {
        // The claim is posted to the main looper, so the view work and dialog in handleReceiveGift
        // run on the UI thread. It uses the stored relatedGameInfo, so the install check is made
        // again.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleReceiveGift(relatedGameInfo);
            }
        });
        Analytics.trackLoginResult("page_gift_detail","login_success");
    }

    @Override
    public void onLoginFailed(UserRespEntity entity) {
        // A failed login is only tracked, and no claim is attempted.
        Analytics.trackLoginResult("page_gift_detail","login_fail");
    }
}
