package com.brasanix.circle.api;

import com.fensato.www.utils.config.ApiConfig;

/**
 * The web pages the settings and the VIP center open: the privacy policy and the VIP rules.
 */
public class WebUrls {
    public static final String PRIVACY_URL = ApiConfig.h5Url + "zmhh5/privacy";
    public static final String vipRules = ApiConfig.h5Url + "zmhh5/vipRules";
}
