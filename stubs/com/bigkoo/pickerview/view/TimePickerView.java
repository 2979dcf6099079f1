// Stand-in for Android-PickerView's (com.contrarywind, not served here) TimePickerView: NumberPicker wheels for the chosen
// columns between startDate and endDate; confirm hands the date to timeSelectListener, cancel calls cancelListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Button btnSubmit;
    private Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        if (mPickerOptions.startDate == null) {
            mPickerOptions.startDate = Calendar.getInstance();
            mPickerOptions.startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (mPickerOptions.endDate == null) {
            mPickerOptions.endDate = Calendar.getInstance();
            mPickerOptions.endDate.set(2100, 11, 31, 23, 59, 59);
        }
        initViews();

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button btnCancel = new Button(context);
        btnCancel.setText(mPickerOptions.textContentCancel);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        btnCancel.setOnClickListener(this);
        btnSubmit = new Button(context);
        btnSubmit.setText(mPickerOptions.textContentConfirm);
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnSubmit.setOnClickListener(this);
        bar.addView(btnCancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(btnSubmit);
        contentContainer.addView(bar);

        String[] labels = {mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds};
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mPickerOptions.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (FIELDS[i] == Calendar.MONTH) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + 1);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        contentContainer.addView(row);
        setDate(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance());
    }

    /** Shows the given date, held within startDate and endDate. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        current = (Calendar) date.clone();
        clampToRange();
        refreshWheels();
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
        } else {
            // a month or year with fewer days keeps the last day instead of rolling over
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clampToRange() {
        if (current.before(mPickerOptions.startDate)) {
            current = (Calendar) mPickerOptions.startDate.clone();
        } else if (current.after(mPickerOptions.endDate)) {
            current = (Calendar) mPickerOptions.endDate.clone();
        }
    }

    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            if (wheels[i] != null) {
                wheels[i].setMinValue(atStart ? mPickerOptions.startDate.get(field) : current.getActualMinimum(field));
                wheels[i].setMaxValue(atEnd ? mPickerOptions.endDate.get(field) : current.getActualMaximum(field));
                wheels[i].setWrapSelectorWheel(false);
                wheels[i].setValue(current.get(field));
            }
            atStart = atStart && current.get(field) == mPickerOptions.startDate.get(field);
            atEnd = atEnd && current.get(field) == mPickerOptions.endDate.get(field);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            if (mPickerOptions.timeSelectListener != null) {
                mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
            }
        } else if (mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }
}
