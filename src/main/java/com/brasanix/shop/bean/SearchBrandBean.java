/*
 * Carries a list of ZallalinTbkGood entries under result, with no other state.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SearchBrandBean {

    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }
}
