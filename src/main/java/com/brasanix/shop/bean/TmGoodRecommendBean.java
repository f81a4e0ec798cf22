package com.brasanix.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 第三方商品参数
 */

public class TmGoodRecommendBean implements Serializable {


    /**
     * Serializing this bean requires every ZallalinTbkGood element to be serializable too.
     */
    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getResult() {
        return result;
    }

    public void setResult(List<ZallalinTbkGood> result) {
        this.result = result;
    }

}
