package com.fensato.www.config;

import com.fensato.www.utils.config.ApiConfig;

/**
 * The web pages the point exchange screens open; each ends in "?" for the parameters the screens
 * append.
 */
public class H5AddressValues {
    public static final String POINT_CHANGE = ApiConfig.h5Url + "zmhh5/pointChange?";
    public static final String POINT_SHOP_CHANGE = ApiConfig.h5Url + "zmhh5/pointShopChange?";
}
