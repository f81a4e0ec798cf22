package com.fensato.www.utils.config;

import com.zallalin.mitao.network.net.ServerUrls;

/**
 * The hosts of the app's web pages: baseUrl for the share pages and short links, h5Url for the
 * pages the app opens. They come from ServerUrls, so the zimeihui.server setting points them at
 * this machine. The other names are the same addresses as some callers spell them.
 */
public class ApiConfig {
    public static String baseUrl = ServerUrls.mallUrl;
    public static String h5Url = ServerUrls.h5Url;

    public static String BASE_URL = baseUrl;
    public static String shortUrlHost = baseUrl;
    public static String shortUrlPrefix = baseUrl;
    public static String WEB_BASE_URL = h5Url;
}
