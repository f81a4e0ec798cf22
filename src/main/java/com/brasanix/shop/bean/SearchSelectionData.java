/*
 * Same shape as SearchBrandBean: a single result list of ZallalinTbkGood entries.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SearchSelectionData {

    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }
}
