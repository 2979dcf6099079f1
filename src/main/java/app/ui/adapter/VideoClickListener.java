/*
 * Plays an app's video when its media item is tapped. It logs the click under page_app_detail with
 * the item's position, then starts VideoActivity with the video URL in the videoUrl extra, using
 * the adapter's context. Finally it passes the view to the Sensors Data auto-track helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.telvovex.appcenter.ui.activities.VideoActivity;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoClickListener implements View.OnClickListener {

  public final AppDetailMediaAdapter detailAdapter;
  public final int position;
  public final AppDetailViewBean.VideoViewBean video;

  public VideoClickListener(AppDetailMediaAdapter detailAdapter, int position, AppDetailViewBean.VideoViewBean video) {
    this.detailAdapter = detailAdapter;
    this.position = position;
    this.video = video;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    Analytics.trackClick(
        "page_app_detail", "pos_video", new StringBuilder("position_").append(position).toString());
    Context context = detailAdapter.context;
    String videoUrl = video.getVideoUrl();
    Intent intent = new Intent(context, VideoActivity.class);
    // videoUrl is the only extra set, and the URL is passed exactly as the bean returns it.
    intent.putExtra("videoUrl", videoUrl);
    context.startActivity(intent);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
