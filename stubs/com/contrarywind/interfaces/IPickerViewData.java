/*
 * Stand-in for IPickerViewData of Android-PickerView 4.1 (com.contrarywind), which the registry
 * does not serve: an option that names its own label in a picker wheel.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
