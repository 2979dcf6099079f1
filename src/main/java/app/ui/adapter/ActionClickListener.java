package app.ui.adapter;

import android.view.View;

import com.telvovex.appcenter.ui.views.DownloadButton;

/**
 * A no-op StateClickListener for download buttons that need no handling; every callback but
 * onFinishClick ignores the view. The last seven are the extra callbacks of StateButton.
 */
public class ActionClickListener implements DownloadButton.StateClickListener {
    @Override
    public void onAgainClick(View view) {

    }

    @Override
    public void onCancelClick(View view) {

    }

    @Override
    public void onCheckClick(View view) {

    }

    @Override
    public void onCompleteClick(View view) {

    }

    @Override
    public void onCustomClick(View view) {

    }

    @Override
    public void onDeleteClick(View view) {

    }

    @Override
    public void onDownloadBusy(View view) {

    }

    @Override
    public void onDownloadClick(View view) {

    }

    @Override
    public void onDownloadIdle(View view) {

    }

    /**
     * A game that has just installed shows "open" in the finished state, as in the open state, so
     * its click goes to the open handler.
     */
    @Override
    public void onFinishClick(View view) {
        onSkipClick(view);
    }

    @Override
    public void onInstallClick(View view) {

    }

    @Override
    public void onOpenAppClick(View view) {

    }

    @Override
    public void onOpenClick(View view) {

    }

    @Override
    public void onPauseDownloadClick(View view) {

    }

    @Override
    public void onReserveClick(View view) {

    }

    @Override
    public void onResumeClick(View view) {

    }

    @Override
    public void onRetryClick(View view) {

    }

    @Override
    public void onSkipClick(View view) {

    }

    @Override
    public void onStartClick(View view) {

    }

    public void onUpdateClick(View view) {

    }

    public void onWaitClick(View view) {

    }

    public void onPauseClick(View view) {

    }

    public void onDownloadingClick(View view) {

    }

    public void onInstallFinishClick(View view) {

    }

    public void onReceiveClick(View view) {

    }

    public void onPrimaryClick(View view) {

    }

    public void onSecondaryClick(View view) {

    }

    public void onTertiaryClick(View view) {

    }
}
