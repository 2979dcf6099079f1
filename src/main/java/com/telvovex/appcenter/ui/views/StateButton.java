package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.InstallState;
import app.ui.adapter.ActionClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * A state button with a label and a description on the left (the secondary part) and a
 * DownloadButton on the right that shows the state and the progress.
 */
public class StateButton extends LinearLayout implements View.OnClickListener {

    public LinearLayout secondaryLayout;
    public TextView labelText;
    public TextView descriptionText;
    public DownloadButton stateView;

    public InstallState state = InstallState.INSTALL;
    public ActionClickListener stateListener;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        secondaryLayout = new LinearLayout(context);
        secondaryLayout.setOrientation(VERTICAL);
        secondaryLayout.setGravity(Gravity.CENTER);
        labelText = new TextView(context);
        descriptionText = new TextView(context);
        secondaryLayout.addView(labelText);
        secondaryLayout.addView(descriptionText);
        secondaryLayout.setOnClickListener(this);
        addView(secondaryLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Built without attributes, so the filled style and the corner radius are set here.
        stateView = new DownloadButton(context);
        stateView.state = stateView.stateActive;
        stateView.cornerRadius = AutoSizeUtils.dp2px(context, 5);
        stateView.strokeInset = stateView.cornerRadius / 6;
        // replaces the button's own click handling; onClick below dispatches by state
        stateView.setOnClickListener(this);
        addView(stateView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }

    public StateButton setLabel(String label) {
        labelText.setText(label);
        return this;
    }

    /**
     * colorId is a colour resource id.
     */
    public StateButton setLabelColor(int colorId) {
        labelText.setTextColor(getResources().getColor(colorId));
        return this;
    }

    public StateButton setDescription(String description) {
        descriptionText.setText(description);
        return this;
    }

    /**
     * colorId is a colour resource id.
     */
    public StateButton setDescriptionColor(int colorId) {
        descriptionText.setTextColor(getResources().getColor(colorId));
        return this;
    }

    public void setSecondaryVisibility(int visibility) {
        secondaryLayout.setVisibility(visibility);
    }

    public void setState(InstallState state) {
        this.state = state;
        stateView.setButtonState(state);
    }

    public void setProgress(int progress) {
        stateView.setProgress(progress);
    }

    public void setStateOnClickListener(ActionClickListener listener) {
        stateListener = listener;
        stateView.setStateOnClickListener(listener);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (stateListener != null && v == secondaryLayout) {
            stateListener.onSecondaryClick(v);
        } else if (stateListener != null) {
            switch (state) {
                case INSTALL:
                    stateListener.onInstallClick(v);
                    break;
                case DOWNLOADING:
                    stateListener.onDownloadingClick(v);
                    break;
                case DOWNLOAD_PAUSE:
                    stateListener.onPauseClick(v);
                    break;
                case INSTALL_FINISH:
                    stateListener.onInstallFinishClick(v);
                    break;
                case UPGRADE:
                    stateListener.onUpdateClick(v);
                    break;
                case OPEN:
                    stateListener.onOpenClick(v);
                    break;
                case RECEIVE_GIFT_ADVENCE:
                case RECEIVE_GIFT:
                    stateListener.onReceiveClick(v);
                    break;
                case PARTICIPATE_ACTIVITY_ADVANCE:
                case PARTICIPATE_ACTIVITY:
                    stateListener.onPrimaryClick(v);
                    break;
                default:
                    // the other states keep DownloadButton's dispatch, which also tracks the click
                    stateView.onClick(v);
                    return;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
