/*
 * Handles a tap on a related-gift row. It opens that gift's detail screen by its id, then sends a
 * nox_click event with the same page, pos and element values the adapter uses for the row's
 * impression, plus the gift title. Finally it notifies the Sensors Data auto-track helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.api.entities.App;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedGiftClickListener implements View.OnClickListener {
    public final RelatedGiftAdapter adapter;
    public final App.PeriPheralVo gift;
    public final int position;

    public RelatedGiftClickListener(RelatedGiftAdapter adapter, App.PeriPheralVo gift, int position) {
        this.adapter = adapter;
        this.gift = gift;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.openGiftDetail(adapter.context, gift.getId(), false);
        reportClick(gift.getTitle());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void reportClick(String giftName) {
        try {
            String pos = "position_"+ position;

            JSONObject property = new JSONObject();
            property.put("page", "page_search_result");
            property.put("pos", "pos_related_gift");
            property.put("ele", pos);
            property.put("giftName", giftName);

            Analytics.trackEvent("nox_click", property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
