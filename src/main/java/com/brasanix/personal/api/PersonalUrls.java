package com.brasanix.personal.api;

import com.fensato.www.utils.config.ApiConfig;

/**
 * The H5 pages the personal pages open.
 */
public class PersonalUrls {

    /** 资质证照 */
    public static final String QUALIFICATIONS_URL = ApiConfig.h5Url + "zmhh5/qualifications";
}
