/*
 * Carries a list of shipping address entries through plain getters and setters, with no checks and
 * no copying. Each entry holds an id, a contact name and phone, the province, city and district,
 * the street address and a default flag.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The user's shipping addresses. defaultAddress 0 marks the default one, 1 the others.
 */
public class AddressListData {
    /**
     * Null until set. getResult hands back the same list reference setResult stored, so changes
     * made by a caller are seen by every other holder.
     */
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * The lower-case name is the element type of the list. It shares the name of the outer field,
     * which compiles because Java keeps type names and field names apart.
     */
    public static class result {
        /**
         * A primitive int, so an entry without an id reads as 0, not null.
         */
        private int id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * An int that was never set reads as 0, the same value the class comment gives to the
         * default address.
         */
        private int defaultAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(int defaultAddress) {
            this.defaultAddress = defaultAddress;
        }
    }
}
