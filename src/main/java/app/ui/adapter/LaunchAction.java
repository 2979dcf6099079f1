/*
 * Opens a URL from a HomeListAdapter row for three ActionClickListener callbacks: cancel, wait and
 * finish. All three dispatch the same way: actionType 1 goes to AppHelper.notifyOpenUrl, 2 goes to
 * AppHelper.openUrl, and any other value does nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.install.AppHelper;

public class LaunchAction extends ActionClickListener{
    public final HomeListAdapter owner;
    public final int actionType;
    public final String url;
    public LaunchAction(HomeListAdapter owner, int actionType, String url) {
        this.owner = owner;
        this.actionType = actionType;
        this.url = url;
    }
    @Override
    public void onCancelClick(View v) {
        // Same branching as onWaitClick and onFinishClick; any change to the rule has to be made
        // in all three.
        if (this.actionType == 1) {
            AppHelper.notifyOpenUrl(this.owner.context, this.url);
        } else if (this.actionType == 2) {
            AppHelper.openUrl(this.owner.context, this.url);
        }
    }
    @Override
    public void onWaitClick(View v) {
        if (this.actionType == 1) {
            AppHelper.notifyOpenUrl(this.owner.context, this.url);
        } else if (this.actionType == 2) {
            AppHelper.openUrl(this.owner.context, this.url);
        }
    }
    @Override
    public void onFinishClick(View v) {
        if(this.actionType == 1) {
            AppHelper.notifyOpenUrl(this.owner.context, this.url);
        } else if (this.actionType == 2) {
            AppHelper.openUrl(this.owner.context, this.url);
        }
    }
}
