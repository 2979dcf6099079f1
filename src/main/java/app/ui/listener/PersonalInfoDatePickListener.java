/*
 * Saves a date picked in the date picker. The date is formatted as yyyy-MM-dd and sent as the
 * third argument of updateUserInfo, and the LiveData result is observed for as long as the
 * activity lives.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfoDatePickListener implements OnTimeSelectListener {
    public final PersonalInfoEditActivity activity;

    public PersonalInfoDatePickListener(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Formats in the device's default time zone, so picking 5 March 1990 sends "1990-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String value = format.format(date);
        // Only the date argument has a value here; the others are null or -1.
        activity.viewModel
                .updateUserInfo(null, -1, value, null, null)
                .observe(activity, new PersonalInfoUpdateResultCallback(activity));
    }
}
