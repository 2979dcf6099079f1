/*
 * Handles a tap on a channel row. When the adapter has a listener, that listener is cast to
 * ItemPickerPopup, its pick listener receives the channel and game ids, and the popup is
 * dismissed. The tap is then tracked by the Sensors SDK.
 */
package app.ui.adapter;

import android.view.View;

import app.dialog.ItemPickerPopup;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 渠道点击事件
 */
public class GameChannelClickListener implements View.OnClickListener {

    public final GameChannelAdapter dialog;
    public final AppDetailViewBean.GameChannelViewBean channel;

    public GameChannelClickListener(GameChannelAdapter dialog, AppDetailViewBean.GameChannelViewBean channel) {
        this.dialog = dialog;
        this.channel = channel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (dialog.listener != null) {
            long channelId = channel.getChannelId();
            long gameId = channel.getGameId();
            // The cast throws ClassCastException if the adapter's listener is of another type.
            ItemPickerPopup popup = (ItemPickerPopup) dialog.listener;
            if (popup.pickListener != null) {
                popup.pickListener.onItemPicked(channelId, gameId);
            }
            // The popup is dismissed even when no pick listener is set.
            popup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
