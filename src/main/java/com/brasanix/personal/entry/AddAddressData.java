package com.brasanix.personal.entry;

/**
 * The address the server saved.
 */
public class AddAddressData {
    private AddressListData.result result;

    public AddressListData.result getResult() {
        return result;
    }

    public void setResult(AddressListData.result result) {
        this.result = result;
    }
}
