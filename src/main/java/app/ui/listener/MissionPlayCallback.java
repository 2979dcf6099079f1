/*
 * Handles the reply to accepting a play mission. A zero code records an analytics event, reloads
 * the game list and opens the stored url. Code 1100003 reloads the list and shows an error toast.
 * Any other code or a null reply does nothing.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.MissionDailyGamePlayAcceptRetBean;
import com.telvovex.appcenter.ui.activities.MissionGamePlayActivity;

import org.json.JSONObject;

import base.util.Analytics;

import app.install.AppHelper;

public class MissionPlayCallback implements Observer {
    public final MissionGamePlayActivity activity;
    public final String url;

    public MissionPlayCallback(MissionGamePlayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onChanged(Object o) {
        MissionDailyGamePlayAcceptRetBean bean = (MissionDailyGamePlayAcceptRetBean) o;
        if (null != bean) {
            // On success the analytics event is sent with an empty payload. Then the list is
            // reloaded and url is opened.
            if (bean.getCode() == 0) {
                // The broad catch keeps a tracking failure from stopping the reload and the url
                // opening that follow.
                try {
                    JSONObject object = new JSONObject();
                    Analytics.trackEvent("nox_event_receive_mission_play_success", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MissionGamePlayActivity.reloadGames(activity);
                AppHelper.openUrl(activity, url);
            } else if (bean.getCode() == 1100003) {
                // This branch also reloads the list but does not open url.
                MissionGamePlayActivity.reloadGames(activity);
                String errorMsg = activity.getResources().getString(R.string.msg_error_mission_accepted);
                Analytics.showToast(errorMsg);
            }
        }
    }
}
