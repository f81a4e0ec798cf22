package com.brasanix.zimeihui.im;

/**
 * Exposes the IM app id from ImSdkConfig, copied when this class is initialised.
 */
public class ImConstants {
    //IM 的 app id
    public static final int sdkAppId = ImSdkConfig.sdkAppId;

}
