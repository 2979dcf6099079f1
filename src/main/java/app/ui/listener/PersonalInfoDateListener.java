/*
 * Listens for changes to the date picker's selection; the handler is empty, so these changes
 * trigger nothing.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import java.util.Date;

public class PersonalInfoDateListener implements OnTimeSelectChangeListener {
    public PersonalInfoDateListener(PersonalInfoEditActivity activity) {
    }

    @Override
    public void onTimeSelectChanged(Date date) {
    }
}
