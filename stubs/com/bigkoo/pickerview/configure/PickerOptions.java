/*
 * Stand-in for PickerOptions of Android-PickerView 4.1 (not served by the registry): what the
 * builders set and the picker views read.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Holds, as public fields with starting values, what the builders set and the picker views read.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public boolean cancelable = true;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] cyclic = new boolean[3];
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
