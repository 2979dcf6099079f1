// Stand-in for Android-PickerView's (com.contrarywind, not served here) OnTimeSelectChangeListener: each change of a wheel.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
