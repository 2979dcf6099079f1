/*
 * Handles a tap on a gift offer row. It logs a click tagged page_gift with the row position, opens
 * the gift detail screen for the bean's id in the owner's context with the flag set to false, then
 * reports the click to Sensors Data.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GiftOfferClickListener implements View.OnClickListener {
	private final int position;
	private final GiftOfferViewBean.GiftOfferAppViewBean bean;
	private final HomeListAdapter owner;

	GiftOfferClickListener(HomeListAdapter owner, int position, GiftOfferViewBean.GiftOfferAppViewBean bean) {
		this.owner = owner;
		this.position = position;
		this.bean = bean;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		Analytics.trackClick("page_gift", "pos_application", "position_" + position);
		Analytics.openGiftDetail(owner.context, bean.getId(), false);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
