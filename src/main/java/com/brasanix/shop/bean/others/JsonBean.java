/*
 * Holds one province entry for a region picker: a name plus a list of cities, and each city
 * carries its area names as plain strings. The outer object fills the first picker column through
 * getPickerViewText, and callers read the nested cities and areas to fill the further columns.
 */
package com.brasanix.shop.bean.others;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    /**
     * name : 省份
     * city : [{"name":"北京","area":["东城","西城","崇文","宣武","朝阳","丰台","石景山","海淀","门头沟","房山","通州","顺义","昌平","大兴","平谷","怀柔","密云","延庆"]},{"name":"广东","area":["广州","深圳","珠海","汕头","韶关","佛山","江门","湛江","茂名","肇庆","惠州","梅州","汕尾","河源","阳江","清远","东莞","中山","潮州","揭阳","云浮"]}]
     */

    private String name;
    /**
     * The accessors call this cityList, but the field itself is named city, which matches the key
     * in the sample data above.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    //实现 IPickerViewData 接口，
    //这个用来显示在PickerView上面的字符串，
    //PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        // Returns the name unchanged, so a province with no name shows null text in the picker.
        return this.name;
    }

    /**
     * A city entry with no picker text of its own; its areas are bare strings, not objects.
     */
    public static class CityBean {
        /**
         * name : 北京
         * area : ["东城","西城","崇文","宣武","朝阳","丰台","石景山","海淀","门头沟","房山","通州","顺义","昌平","大兴","平谷","怀柔","密云","延庆"]
         */

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
