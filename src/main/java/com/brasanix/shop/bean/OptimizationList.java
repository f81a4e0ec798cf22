/*
 * Wraps a list of ZallalinTbkGood as result; it is null until set and is stored and returned by
 * reference.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class OptimizationList {

    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }

}
