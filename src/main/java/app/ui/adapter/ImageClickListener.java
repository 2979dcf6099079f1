/*
 * Opens the full-screen image viewer from a tapped image in the app detail media list. On each tap
 * it rebuilds the owner's imageUrls from every image item in list order. It converts the tapped
 * adapter position into an index within that image-only list, then starts HDImageActivity with
 * both values in a bundle under the extra key "bundle".
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvovex.appcenter.ui.activities.AppDetailActivity;
import com.telvovex.appcenter.ui.activities.HDImageActivity;
import com.telvovex.appcenter.ui.entities.AppDetailMediaType;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImageClickListener implements View.OnClickListener {
	private final int position;
	private final AppDetailMediaAdapter owner;

	ImageClickListener(AppDetailMediaAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		int nonImagesBefore = 0;
		// Cleared first so repeated taps do not append the same URLs again.
		owner.imageUrls.clear();
		for (int i = 0; i < owner.media.size(); i++) {
			AppDetailMediaType mediaType = owner.media.get(i);
			if (mediaType.getMediaType() == AppDetailActivity.MediaType.IMAGE.code) {
				owner.imageUrls.add(((AppDetailViewBean.ImageViewBean) mediaType).getPoster());
			} else if (i < this.position) {
				nonImagesBefore++;
			}
		}
		// Only non-image items before the tapped one are counted. For example, 1
		// video followed by images gives position 3 an image index of 2.
		int imageIndex = this.position - nonImagesBefore;
		// The intent is built from owner.context, but the start itself goes through ActivityUtils.
		Intent intent = new Intent(owner.context, HDImageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("ImageUrls", owner.imageUrls);
		bundle.putInt("Position", imageIndex);
		intent.putExtra("bundle", bundle);
		ActivityUtils.startActivity(intent);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
