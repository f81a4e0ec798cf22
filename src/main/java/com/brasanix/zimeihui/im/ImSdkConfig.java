package com.brasanix.zimeihui.im;

import com.brasanix.zimeihui.base.JGBaseApplication;

/**
 * The value is computed once at class load from the build type reported by JGBaseApplication at
 * that moment.
 */
public class ImSdkConfig {
    //按构建类型选择 IM 的 app id
    public static final int sdkAppId = "release".equals(JGBaseApplication.getBuildType()) ? 0 : 0;

}
