/*
 * Wraps one list of ZallalinTbkGood as result, which can be reached both through the public field
 * and through its accessors.
 */
package com.brasanix.shop.bean;

import java.io.Serializable;
import java.util.List;

public class BrandBean implements Serializable {
    public List<ZallalinTbkGood> result;


    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }
}
