package com.fensato.www.listener;

/**
 * Told which goods code was checked.
 */
public interface ItemCheckListener {
    void onItemCheck(String goodsCode);
}
