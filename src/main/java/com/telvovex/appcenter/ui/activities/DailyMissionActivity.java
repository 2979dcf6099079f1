/*
 * Shows the daily mission page, with its views bound in bindViews and its data from
 * MissionViewModel. setupViews creates the view model and starts page tracking. onResume
 * subscribes DailyMissionListCallback to the mission list. observeCheckInResult is a static hook
 * that subscribes DailyMissionCheckInCallback to the user's check-in info, so it needs setupViews
 * to have run first. onClick handles back and the more text, and onDestroy closes the page timer.
 */
package com.telvovex.appcenter.ui.activities;

import base.util.Analytics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.ui.listener.DailyMissionCheckInCallback;
import app.ui.listener.DailyMissionListCallback;
import app.viewmodel.MissionViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DailyMissionActivity extends BaseActivity implements View.OnClickListener {
    public ImageButton backButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView moreText;

    /**
     * The task, sign-in and share controls are all typed DownloadButton.
     */
    public DownloadButton firstTaskButton;
    public TextView firstTaskTitleText;
    public TextView firstTaskDescText;
    public DownloadButton secondTaskButton;

    public TextView signInButtonText;
    public TextView signInDescText;
    public DownloadButton signInButton;

    public TextView shareTitleText;
    public TextView shareDescText;
    public DownloadButton shareButton;

    public ConstraintLayout rootLayout;
    public MissionViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_mission;
    }

    @Override
    public void bindViews(Bundle bundle) {
        titleText = findViewById(R.id.text_title);
        subtitleText = findViewById(R.id.text_sub_title);

        firstTaskButton = findViewById(R.id.btn_first_task);
        firstTaskTitleText = findViewById(R.id.text_first_task_title);
        firstTaskDescText = findViewById(R.id.text_first_task_desc);
        secondTaskButton = findViewById(R.id.btn_second_task);

        signInDescText = findViewById(R.id.text_sign_in_desc);
        signInButtonText = findViewById(R.id.text_sign_in_btn);
        signInButton = findViewById(R.id.btn_sign_in);

        shareTitleText = findViewById(R.id.text_share_title);
        shareDescText = findViewById(R.id.text_share_desc);
        shareButton = findViewById(R.id.btn_share);

        moreText = findViewById(R.id.text_more);
        rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.btn_back);

        // Only back and the more text get this activity as click listener here; the task, sign-in
        // and share buttons get none in this class.
        backButton.setOnClickListener(this);
        moreText.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // The view model is scoped to the activity, and onResume and observeCheckInResult both
        // read it.
        viewModel = ViewModelProviders.of(this).get(MissionViewModel.class);
        Analytics.trackPageView("page_daily_mission");
        Analytics.startPageTimer("page_daily_mission");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing with the activity as lifecycle owner delivers mission updates only while the
        // page is at least started.
        viewModel.getMissions().observe(this, new DailyMissionListCallback(this));
    }

    public static void observeCheckInResult(DailyMissionActivity activity) {
        // viewModel must already be set by setupViews, or this throws a NullPointerException.
        activity.viewModel.getUserCheckInInfo().observe(activity, new DailyMissionCheckInCallback(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the timer started in setupViews.
        Analytics.endPageTimer("page_daily_mission");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            supportFinishAfterTransition();
        } else if (id == R.id.text_more) {
            // The more text opens a help page through Analytics.openHelpPage with the argument 5.
            Analytics.openHelpPage(this, 5);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
