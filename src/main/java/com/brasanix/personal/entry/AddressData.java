/*
 * Wrapper holding a single result object whose type is the nested result class of AddressListData.
 */
package com.brasanix.personal.entry;

public class AddressData {
    public AddressListData.result result;

    public AddressListData.result getResult() {
        return result;
    }

    public void setResult(AddressListData.result result) {
        this.result = result;
    }
}
