/*
 * Wraps a list of ZallalinTbkGood items that starts as an empty ArrayList, so getZallalinTbkGoods
 * returns null only if null was passed to the setter.
 */
package com.zallalin.shop.bean;

import com.brasanix.shop.bean.ZallalinTbkGood;
import java.util.ArrayList;
import java.util.List;

public class MallGoodUnionBean {
    private List<ZallalinTbkGood> zallalinTbkGoods = new ArrayList<>();

    public List<ZallalinTbkGood> getZallalinTbkGoods() {
        return zallalinTbkGoods;
    }

    /**
     * Replaces the existing list with the given one.
     */
    public void setZallalinTbkGoods(List<ZallalinTbkGood> zallalinTbkGoods) {
        this.zallalinTbkGoods = zallalinTbkGoods;
    }
}
