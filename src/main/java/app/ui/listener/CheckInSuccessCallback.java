/*
 * Receives check-in view data for the check-in screen. It logs a sign-in-success event with the
 * consecutive-day count only while the activity's checkInSuccess flag is set, and then always
 * passes the data to updateCheckInInfo.
 */
package app.ui.listener;

import com.telvovex.appcenter.ui.activities.CheckInActivity;
import com.telvovex.appcenter.ui.entities.UserCheckInViewBean;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.Observer;
import base.util.Analytics;

public class CheckInSuccessCallback implements Observer {
    public final CheckInActivity activity;

    public CheckInSuccessCallback(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        UserCheckInViewBean data = (UserCheckInViewBean) o;
        if(activity.checkInSuccess){
            int continueDays = data.getContinueDays();
            try {
                JSONObject properties = new JSONObject();
                properties.put("continueDays", continueDays);
                Analytics.trackEvent("nox_event_sign_in_success", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.updateCheckInInfo(data);
    }
}
