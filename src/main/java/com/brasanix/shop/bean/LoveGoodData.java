/*
 * Wraps a list of ZallalinTbkGood items under result. The list stays null until setResult is
 * called, and getResult returns it without copying.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class LoveGoodData {

    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }

}
