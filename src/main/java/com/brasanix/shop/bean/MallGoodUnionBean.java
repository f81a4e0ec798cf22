package com.brasanix.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class MallGoodUnionBean {

    /**
     * Starts as an empty list, and the setter only appends, so the getter never returns null.
     */
    private List<ZallalinTbkGood> zallalinTbkGoods = new ArrayList<>();

    public List<ZallalinTbkGood> getZallalinTbkGoods() {
        return zallalinTbkGoods;
    }

    // Appends to the existing list instead of replacing it.
    public void setZallalinTbkGoods(List<ZallalinTbkGood> zallalinTbkGoods) {
        // Passing null throws NullPointerException. Passing the same list twice duplicates every
        // entry.
        this.zallalinTbkGoods.addAll(zallalinTbkGoods);
    }

}
