package app.ui.adapter;

import base.util.Analytics;
import androidx.fragment.app.FragmentActivity;

import android.view.View;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;
import com.telvovex.appcenter.ui.entities.PopularTopChartViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click on a top chart row: sends an analytics event for the position, then runs a ROM update
 * check before opening the loading dialog.
 */
public class TopChartClickListener implements View.OnClickListener {

    public final PopularTopChartAdapter adapter;
    public final PopularTopChartViewBean.PopularTopChartAppViewBean bean;
    public final int position;

    public TopChartClickListener(PopularTopChartAdapter adapter, PopularTopChartViewBean.PopularTopChartAppViewBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReportManager reportManager = ReportManager.getInstance();
        int actionCode = AppConstants.offerActionClick;
        String name = bean.getName();
        String packageName = bean.getPackageName();
        // The offer action is reported with the page and slot prefix plus the row position; the
        // click event carries "position_" plus the row position.
        reportManager.reportOfferAction(actionCode, name,
                packageName, new StringBuilder("page_popular;pos_top_charts;position_").append(position).toString());
        Analytics.trackClick("page_popular", "pos_top_charts",
                new StringBuilder().append("position_").append(position).toString());
        // The dialog opens only when checkRomUpdate calls onFinish.
        AppHelper.checkRomUpdate(adapter.context, bean.getPackageName(), new FinishCallback() {
            @Override
            public void onFinish() {
                GooglePlayLoadingDialog dialog = GooglePlayLoadingDialog.newInstance(bean.getTurnGameUrl(), bean.getName(), bean.getLogo());
                // Casts the adapter's context to FragmentActivity to show the dialog. The cast throws if
                // the context is not that type.
                dialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
