/*
 * Stand-in for OptionsPickerView of Android-PickerView 4.1 (com.bigkoo.pickerview), which the
 * registry does not serve: one to three wheels of options, linked (each column lists the options
 * under the choice on its left) or independent, reporting the chosen index of each.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Shows each column on an android.widget.NumberPicker rather than on the library's WheelView. A
 * column given no options holds one blank entry at index 0 and is hidden, so returnData reports 0
 * for it.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 3; i++) {
            columns[i] = addWheel(pickerOptions.cyclic[i]);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked columns: column 2 lists options2Items[column 1], column 3 options3Items[1][2]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(columns[0], options1Items);
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns());
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns());
        linkColumns();
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        fill(columns[0], options1Items);
        fill(columns[1], options2Items);
        fill(columns[2], options3Items);
    }

    private void linkColumns() {
        int option1 = columns[0].getValue();
        int option2 = columns[1].getValue();
        List<T> column2 = options2Items == null ? null : options2Items.get(option1);
        if (column2 == null || option2 >= column2.size()) {
            option2 = 0;
        }
        fill(columns[1], column2);
        columns[1].setValue(option2);
        fill(columns[2], options3Items == null || column2 == null || column2.isEmpty() ? null
                : options3Items.get(option1).get(option2));
    }

    /** Shows the items' labels in the wheel, which is hidden when there are none. */
    private void fill(NumberPicker wheel, List<T> items) {
        List<T> shown = items == null ? Collections.<T>emptyList() : items;
        String[] labels = new String[Math.max(1, shown.size())];
        labels[0] = "";
        for (int i = 0; i < shown.size(); i++) {
            T item = shown.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                    columns[2].getValue(), clickView);
        }
    }
}
