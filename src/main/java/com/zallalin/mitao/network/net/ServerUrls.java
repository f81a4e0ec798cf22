package com.zallalin.mitao.network.net;

/**
 * The backend's base addresses, one per "base_type" header (BaseUrlInterceptor). When the system
 * property zimeihui.server is set (http://127.0.0.1:port/), every one of them is that address.
 */
public class ServerUrls {

    private static final String SERVER = System.getProperty("zimeihui.server");

    public static String serverUrl = at("https://api.example/");
    public static String fxUrl = at("https://fx.api.example/");
    public static String h5Url = at("https://h5.example/");
    public static String mallUrl = at("https://share.example/");
    public static String sitUrl = at("https://zmh.api.example/");
    public static String liveUrl = at("https://live.api.example/");
    public static String manyouUrl = at("https://im.api.example/");
    public static String reviewUrl = at("https://data.api.example/");
    public static String oauthUrl = at("https://oauth.api.example/");

    private static String at(String url) {
        return SERVER != null ? SERVER : url;
    }
}
