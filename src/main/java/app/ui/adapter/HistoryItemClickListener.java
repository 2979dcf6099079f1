/*
 * Handles a tap on a history entry. When the owning adapter has a listener, it casts that listener
 * to HistoryCard and passes on the entry's key and position, then reports the click to Sensors
 * Data. A non-null listener that is not a HistoryCard makes the cast throw.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.home.HistoryCard;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HistoryItemClickListener implements View.OnClickListener {
    private final HistoryAdapter owner;
    private final String key;
    private final int position;

    HistoryItemClickListener(HistoryAdapter owner, String key, int position) {
        this.owner = owner;
        this.key = key;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (owner.listener != null) {
            ((HistoryCard) owner.listener).onItemClick(key, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
