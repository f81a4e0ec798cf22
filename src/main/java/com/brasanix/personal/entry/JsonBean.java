package com.brasanix.personal.entry;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region picker's data (assets/address_data.json), with its cities and each
 * city's districts.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
