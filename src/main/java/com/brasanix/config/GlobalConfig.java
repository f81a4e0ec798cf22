/*
 * Holds app-wide static settings. init stores the environment name and context before calling
 * EnvironmentSetup.setup, so that call already sees the new values.
 */
package com.brasanix.config;

import android.content.Context;

public class GlobalConfig {

    public static int defaultSize ;
    public static String environment="debug";
    public static Context appContext;

    public static void init(Context context,String env){
        environment = env;
        appContext = context;
        EnvironmentSetup.setup();
    }

    public static void setDefaultSize(int size){
        defaultSize = size;
    }
}
