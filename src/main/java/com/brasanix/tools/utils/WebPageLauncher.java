package com.brasanix.tools.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the web page screen (route /app/url) with the bundle's "url" and other extras.
 */
public class WebPageLauncher {

    public static void start(Context context, Bundle extras) {
        ARouter.getInstance().build("/app/url").with(extras).navigation(context);
    }
}
