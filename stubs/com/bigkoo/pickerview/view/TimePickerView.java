/*
 * Stand-in for TimePickerView of Android-PickerView 4.1 (com.bigkoo.pickerview), which the
 * registry does not serve: a wheel for each of year, month, day, hours, minutes and seconds that
 * the builder's type turns on, within its date range, reporting the chosen date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The wheels cover whole years, months 1 to 12 and every day of the month. Unlike the library,
 * they do not narrow the months and days in the first and last year of the range; instead
 * returnData moves a date outside the start and end dates to the nearer bound.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : yearStart(1900);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : yearStart(2100);
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            columns[i] = addWheel(false);
            columns[i].setMinValue(ranges[i][0]);
            columns[i].setMaxValue(ranges[i][1]);
            columns[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            columns[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener monthLength = (picker, oldVal, newVal) -> fitDays();
        columns[0].setOnValueChangedListener(monthLength);
        columns[1].setOnValueChangedListener(monthLength);
        fitDays();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private void fitDays() {
        Calendar month = yearStart(columns[0].getValue());
        month.set(Calendar.MONTH, columns[1].getValue() - 1);
        columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' date, kept within the range; a field without a wheel counts from its start. */
    @Override
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        for (int i = 0; i < 6; i++) {
            int value = columns[i].getVisibility() == View.VISIBLE ? columns[i].getValue() : columns[i].getMinValue();
            chosen.set(FIELDS[i], value - (i == 1 ? 1 : 0));
        }
        if (chosen.before(start)) {
            chosen.setTime(start.getTime());
        } else if (chosen.after(end)) {
            chosen.setTime(end.getTime());
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
        }
    }
}
