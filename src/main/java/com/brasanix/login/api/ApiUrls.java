package com.brasanix.login.api;

import com.fensato.www.utils.config.ApiConfig;

/**
 * The login pages' web pages: the user agreement and the privacy policy.
 */
public class ApiUrls {
    public static final String agreementUrl = ApiConfig.h5Url + "zmhh5/agreement";
    public static final String privacyUrl = ApiConfig.h5Url + "zmhh5/privacy";
}
