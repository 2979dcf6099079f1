/*
 * Shows one promotional activity's details. The id comes from the "gameId" extra or a matching
 * deep link, and the screen observes ActivityDetailViewModel's LiveData for it. A non-null bean
 * fills the banner, title, date range, texts, participate button and related-game list, then fades
 * the content in. A null bean flags lists for reload, shows a hint toast and closes the screen.
 * System back is routed into the exit button's click handler, which also opens home for deep-link
 * launches, and onNewIntent parses the new intent and observes again.
 */
package com.telvovex.appcenter.ui.activities;

import base.util.Analytics;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ActivityDetailViewBean;
import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;
import com.telvovex.appcenter.ui.views.StateButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.ui.adapter.ActionClickListener;
import app.ui.adapter.RelatedGameAdapter;
import app.common.AppConstants;
import app.common.InstallState;
import app.ui.listener.ActivityDetailAlphaListener;
import app.ui.listener.ActivityDetailLayoutManager;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.viewmodel.ActivityDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener,
        Observer<ActivityDetailViewBean> {

    public ImageView            bannerImage;
    public ImageButton          backButton;
    public StateButton          participateButton;
    public ConstraintLayout     contentLayout;
    public RecyclerView         recyclerView;
    public TextView             descriptionText;
    public TextView             titleText;
    public TextView             introductionText;
    public TextView             timeText;
    public View                 loadingView;
    public ActivityDetailViewModel viewModel;
    public RelatedGameAdapter      relatedAdapter;
    public List<ActivityDetailViewBean.RelatedGameInfoBean> relatedGameInfos;
    public ActivityDetailViewBean activityDetail;
    /**
     * -1 means no id. A valid deep-link id overrides the intent extra.
     */
    public long    activityId;
    /**
     * Set only by parseIntent; when true, the exit button also opens the home screen.
     */
    public boolean fromDeepLink = false;

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // The extra is read first and parseIntent runs afterwards, so a valid deep-link id takes
        // precedence over the extra.
        activityId = getIntent().getLongExtra("gameId", -1);

        parseIntent();

        // finish() does not leave this method, so the view lookups below still run.
        if (activityId == -1) {
            finish();
        }

        bannerImage = findViewById(R.id.iv_banner);
        backButton = findViewById(R.id.btn_exit);
        participateButton = findViewById(R.id.state_button_participate);
        contentLayout = findViewById(R.id.view_content);
        recyclerView = findViewById(R.id.rv_items);
        descriptionText = findViewById(R.id.tv_play_method);
        titleText = findViewById(R.id.tv_title);
        introductionText = findViewById(R.id.tv_introduction);
        timeText = findViewById(R.id.tv_active_time);
        loadingView = findViewById(R.id.progress_loading);
        backButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this)
                .get(ActivityDetailViewModel.class);

        // The activity is its own observer, so every emitted bean arrives in onChanged while this
        // lifecycle is active.
        viewModel.getActivityDetailList(activityId).observe(this, this);

        recyclerView.setLayoutManager(new ActivityDetailLayoutManager(this, this));
        relatedAdapter = new RelatedGameAdapter(
                this, RelatedGameAdapter.RelatedType.ACTIVITY_RELATED);
        recyclerView.setAdapter(relatedAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void onChanged(@Nullable ActivityDetailViewBean info) {
        if (info != null) {
            // show content view.
            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Animates from 0.1 to 1 over 1000 ms. ActivityDetailAlphaListener receives each frame
            // and holds this activity.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);
            valueAnimator.setDuration(1000).addUpdateListener(new ActivityDetailAlphaListener(this));
            valueAnimator.start();

            // track page view event.
            String pageTitle = info.getTitle();
            try {
                JSONObject properties = new JSONObject();
                properties.put("page", "page_activity_detail");
                properties.put("name", pageTitle);
                Analytics.trackEvent("nox_page_view", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Kept in a field because the participate click handler reads the click URL, title and
            // image from it at click time.
            this.activityDetail = info;

            String image = info.getImage();
            String title = info.getTitle();
            String description = info.getDescription();
            String introduction = info.getIntroduction();
            long startTime = info.getStartTime();
            long endTime = info.getEndTime();
            int activityStatus = info.getStatus();
            int openType = info.getOpenType();
            int mIsDisplayButton = info.getIsDisplayButton();

            relatedGameInfos = info.getRelatedGameInfo();

            titleText.setText(title);

            String activityTimeNode = getResources().getString(R.string.tx_Activity_start_and_end_time);
            String mStartTime = TimeUtils.millis2String(startTime, "yyyy/MM/dd");
            String mEndTime = TimeUtils.millis2String(endTime, "yyyy/MM/dd");
            // Both times are formatted as yyyy/MM/dd and joined with "~" after the localized
            // label.
            timeText.setText(activityTimeNode + mStartTime + "~" + mEndTime);
            descriptionText.setText(description);
            introductionText.setText(introduction);
            Glide.with(this).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(bannerImage);

            // Status 1, 2 and 3 map to advance, open and over. Any other value leaves the button's
            // previous state unchanged.
            switch (activityStatus) {
                case 1:
                    participateButton.setState(InstallState.PARTICIPATE_ACTIVITY_ADVANCE);
                    break;

                case 2:
                    participateButton.setState(InstallState.PARTICIPATE_ACTIVITY);
                    break;

                case 3:
                    participateButton.setState(InstallState.PARTICIPATE_ACTIVITY_OVER);
                    break;
            }

            // Only the primary action is used; the secondary and tertiary callbacks below are
            // empty.
            participateButton.setSecondaryVisibility(View.GONE);

            participateButton.setStateOnClickListener(new ActionClickListener() {
                @Override
                public void onPrimaryClick(View actionButton) {
                    //主动作
                    Analytics.trackClick("page_activity_detail", "pos_btn_participate");
                    // openType is captured when the bean is bound. 1 opens the click URL through
                    // AppHelper, and 2 shows the loading dialog with URL, title and image. Any
                    // other value only records the click.
                    switch (openType) {

                        case 1:
                            AppHelper.notifyOpenUrl(
                                    ActivityDetailActivity.this, activityDetail.getClickUrl());
                            break;

                        case 2:
                            GooglePlayLoadingDialog googlePlayLoadingDialog = GooglePlayLoadingDialog.newInstance(
                                    activityDetail.getClickUrl(),
                                    activityDetail.getTitle(),
                                    activityDetail.getImage());
                            googlePlayLoadingDialog.show(getSupportFragmentManager(), "");
                            break;
                    }
                }

                @Override
                public void onSecondaryClick(View actionButton) {
                }

                @Override
                public void onTertiaryClick(View actionButton) {
                }

            });

            // show or hide participate area.
            switch (mIsDisplayButton) {
                // Values other than 0 and 1 leave the button's current visibility as it is.
                case 0:
                    participateButton.setVisibility(View.GONE);
                    break;
                case 1:
                    participateButton.setVisibility(View.VISIBLE);
                    break;
            }

            // A null or empty related list becomes an empty list, so the adapter always receives a
            // non-null list.
            relatedAdapter.setGames(convertRelatedGames(relatedGameInfos));
        } else {
            // A null bean is treated as a disabled activity: shared lists are flagged for reload
            // before the screen closes.
            AppConstants.listsNeedReload = true;
            // activity is disabled.
            Analytics.showToast(getResources().getString(R.string.tx_activity_disabled_hint));
            supportFinishAfterTransition();
        }
    }

    /**
     * 转换相关游戏数据类型
     */
    public List<RelatedGameAppViewBean> convertRelatedGames(List<ActivityDetailViewBean.RelatedGameInfoBean> infos) {
        // Copies each related-game field one by one into a new view bean, keeping the input order.
        // Null or empty input returns a new empty list, never null.
        List<RelatedGameAppViewBean> appViewBeans = new ArrayList<>();
        if (infos != null && infos.size() > 0) {
            for (ActivityDetailViewBean.RelatedGameInfoBean info : infos) {
                RelatedGameAppViewBean appViewBean = new RelatedGameAppViewBean();
                appViewBean.setId(info.getId());
                appViewBean.setTitle(info.getTitle());
                appViewBean.setIcon(info.getIcon());
                appViewBean.setImpressionUrl(info.getImpressionUrl());
                appViewBean.setClickUrl(info.getClickUrl());
                appViewBean.setScore(info.getScore());
                appViewBean.setPackageName(info.getPackageName());
                appViewBean.setApkTypeId(info.getApkTypeId());
                appViewBean.setGameType(info.getGameType());
                appViewBean.setApkTypeCode(info.getApkTypeCode());
                appViewBean.setCategoryCode(info.getCategoryCode());
                appViewBean.setDescription(info.getDescription());
                appViewBeans.add(appViewBean);
            }
        }
        return appViewBeans;
    }

    @Override
    public void onBackPressed() {
        //返回 退出activity
        backButton.performClick();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before parseIntent, which reads getIntent() rather than the
        // parameter.
        setIntent(intent);
        parseIntent();
        // If the new intent carries no valid deep-link id, activityId keeps its earlier value and
        // that id is observed again.
        if (activityId != -1) {
            viewModel.getActivityDetailList(activityId).observe(this, this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // The screen is finished first, then home is opened for deep-link launches.
                supportFinishAfterTransition();
                if (fromDeepLink) {
                    // opened from a deep link: open the home screen.
                    Analytics.openHome(this);
                }
                break;
            case R.id.btn_play_back:
                // open the app manager.
                Analytics.openAppsManager(this);
                break;
            case R.id.tv_play_introduce:
                // open search.
                Analytics.openSearch(this);
                break;
        }
        // Reports the click to the analytics SDK after handling, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void parseIntent() {
        // Intents without a data URI leave both activityId and fromDeepLink unchanged.
        Uri deeplinkUri = getIntent().getData();
        if (deeplinkUri != null) {
            // Calling from deeplink.
            if (deeplinkUri.toString().startsWith("gamehub://home/activitydetailpage")) {
                fromDeepLink = true;
                String id = deeplinkUri.getQueryParameter("activityid");
                if (id != null && !id.isEmpty()) {
                    try {
                        // Non-numeric or out-of-int-range text throws NumberFormatException, which
                        // is logged, and the previous id is kept. A parsed value of -1 is also
                        // ignored.
                        int parsedId = Integer.valueOf(id);
                        if (parsedId != -1) {
                            activityId = parsedId;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                fromDeepLink = false;
            }
        }
    }
}
