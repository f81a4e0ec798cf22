/*
 * Wrapper around an optional default delivery address, so callers check getResult for null before
 * reading any field. Every field of the nested address, including the default flag, is kept as a
 * String, which leaves any numeric or boolean meaning to the reader.
 */
package com.zallalin.shop.bean;

/**
 * 默认收货地址（没有时 result 为空）
 */
public class AddressData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One address record. Province, city, district and address are separate strings, and each
     * stays null until it is set, for example when the reply omits it.
     */
    public static class ResultBean {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * The default flag is stored as text, not as a boolean, so callers compare its string
         * value.
         */
        private String defaultAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
        }
    }
}
