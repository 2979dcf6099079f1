/*
 * Handles the participate action on an activity row. It logs a click tagged with the row position,
 * then branches on the bean's open type to either show a loading dialog or pass the click URL to
 * AppHelper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import androidx.fragment.app.FragmentActivity;

import com.telvovex.appcenter.ui.entities.ActivityListViewBean;

/**
 * Handles the participate button on an activity row by the bean's open type. DownloadButton calls
 * onOpenAppClick in the ongoing activity's state.
 */
public class ActivityItemHandler extends ActionClickListener {
    private final ActivityListViewBean.ActivityListAppViewBean bean;
    private final HomeListAdapter owner;
    private final int position;

    ActivityItemHandler(HomeListAdapter owner, int position, ActivityListViewBean.ActivityListAppViewBean bean) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onOpenAppClick(View view) {
        Analytics.trackClick("page_activity", "pos_participate", "position_" + position);
        int openType = bean.getOpenType();
        // Type 2 shows the dialog and type 1 passes the click URL on; any other open type logs the
        // click but does nothing else.
        switch (openType) {
            case 2:
                // The dialog is built from the bean's click URL, title and image. The owner's
                // context must be a FragmentActivity, since the cast supplies the fragment manager
                // the dialog is shown in, under an empty tag.
                GooglePlayLoadingDialog.newInstance(bean.getClickUrl(), bean.getTitle(), bean.getImage())
                        .show(((FragmentActivity) owner.context).getSupportFragmentManager(), "");
                break;
            case 1:
                //open
                AppHelper.notifyOpenUrl(owner.context, bean.getClickUrl());
                break;
        }
    }
}
