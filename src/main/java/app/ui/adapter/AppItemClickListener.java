/*
 * Forwards the bound row's App and position to the adapter's listener, then records the click with
 * SensorsDataAutoTrackHelper; the listener is read at click time, so one set after binding still
 * receives the event and a null one only skips the forward.
 */
package app.ui.adapter;

import android.view.View;

import com.telvovex.appcenter.api.entities.App;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AppItemClickListener implements View.OnClickListener {
  public final App app;
  public final int position;
  public final AppListAdapter holder;

  public AppItemClickListener(AppListAdapter holder, App app, int position) {
    this.holder = holder;
    this.app = app;
    this.position = position;
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    if (this.holder.listener != null) {
      this.holder.listener.onItemClick(app, position);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
